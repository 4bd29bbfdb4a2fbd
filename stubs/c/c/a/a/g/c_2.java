/* Stand-in for the shrunk task-completion listener (c.c.a.a.g.c_2). */
package c.c.a.a.g;

public interface c_2<T> {

    void a(g<T> task);
}
