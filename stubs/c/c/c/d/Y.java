/* Stand-in for the shrunk instance-id result (c.c.c.d.Y): holds the token. */
package c.c.c.d;

public class Y implements a_2 {

    /** The token. */
    public final String a;

    public Y(String token) {
        a = token;
    }
}
