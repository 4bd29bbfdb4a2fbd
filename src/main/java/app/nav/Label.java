/*
 * Holds one mutable text string, set at construction.
 */
package app.nav;

public class Label {

    public String text;

    public Label(final String text){
        this.text = text;
    }
}
