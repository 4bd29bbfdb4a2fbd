/* Stand-in for the shrunk task class (c.c.a.a.g.g) of the instance-id service: a task that is
 * complete from the start, either with a result or with an exception. */
package c.c.a.a.g;

public class g<T> {

    private final T result;
    private final Exception exception;

    /** A completed task: failed when exception is not null, else successful with result. */
    public g(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** True when the task succeeded. */
    public boolean d() {
        return exception == null;
    }

    /** The exception the task failed with, or null. */
    public Exception a() {
        return exception;
    }

    /** The task's result. */
    public T b() {
        return result;
    }

    /** Adds a completion listener; the task is already complete, so it is called at once. */
    public g<T> a(c_2<T> listener) {
        // Runs on the calling thread before returning; a completed Task posts its listeners to the
        // main thread.
        listener.a(this);
        return this;
    }
}
