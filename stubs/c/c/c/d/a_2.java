/* Stand-in for the shrunk instance-id result type (c.c.c.d.a_2). */
package c.c.c.d;

public interface a_2 {
}
