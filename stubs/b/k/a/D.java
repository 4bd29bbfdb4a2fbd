/*
 * Stand-in for the support library's FragmentTransaction (shrunk name b.k.a.D): replace and
 * add, carried out by the commit.
 */
package b.k.a;

import java.util.ArrayList;

public class D {

    private final n manager;
    private final ArrayList<Runnable> operations = new ArrayList<>();

    D(n manager) {
        this.manager = manager;
    }

    /** Puts the fragment in the container in place of the fragments there. */
    public D a(final int containerViewId, final h fragment) {
        operations.add(new Runnable() {
            @Override
            public void run() {
                manager.replace(containerViewId, fragment);
            }
        });
        return this;
    }

    /** Adds the fragment; op 1 is add, and container 0 means the fragment gets no container. */
    public D a(final int containerViewId, final h fragment, String tag, int op) {
        operations.add(new Runnable() {
            @Override
            public void run() {
                manager.add(fragment, containerViewId, manager.container(containerViewId));
            }
        });
        return this;
    }

    /** Commit. */
    public void a() {
        for (Runnable operation : operations) {
            operation.run();
        }
        operations.clear();
    }
}
