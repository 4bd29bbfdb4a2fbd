// Stand-in for the chart library's entry class (shrunk name c.b.a.a.e.i): one value at an x index.
package c.b.a.a.e;

public class i {

    public final float value;
    public final int x;

    public i(float value, int x) {
        this.value = value;
        this.x = x;
    }
}
