/*
 * Stand-in for the support library's FragmentManager (shrunk name b.k.a.n): keeps the added
 * fragments, puts their views in their containers and moves them with the host's state.
 */
package b.k.a;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

public class n {

    public static final int CREATED = 1;
    public static final int STARTED = 2;
    public static final int RESUMED = 3;

    final Activity host;
    /** The fragment whose children these are, or null for the activity's own fragments. */
    final h parent;
    final ArrayList<h> fragments = new ArrayList<>();
    int state;

    public n(Activity host, h parent, int state) {
        this.host = host;
        this.parent = parent;
        this.state = state;
    }

    /** Begins a transaction. */
    public D a() {
        return new D(this);
    }

    ViewGroup container(int id) {
        if (id == 0) {
            return null;
        }
        return (ViewGroup) (parent == null ? host.findViewById(id) : parent.view.findViewById(id));
    }

    void replace(int containerId, h fragment) {
        for (h old : new ArrayList<>(fragments)) {
            if (old.containerId == containerId) {
                remove(old);
            }
        }
        add(fragment, containerId, container(containerId));
    }

    void add(h fragment, int containerId, ViewGroup container) {
        fragment.manager = this;
        fragment.containerId = containerId;
        fragments.add(fragment);
        fragment.b(null);
        // The dialog is built directly, so an overridden onCreateDialog is never called, unlike in
        // the library.
        if (fragment instanceof e) {
            ((e) fragment).da = new Dialog(host);
        }
        fragment.view = fragment.a(LayoutInflater.from(host), container, null);
        if (fragment.view != null) {
            if (fragment instanceof e) {
                ((e) fragment).da.setContentView(fragment.view);
            } else if (container != null) {
                container.addView(fragment.view);
            }
        }
        fragment.a((Bundle) null);
        if (state >= STARTED) {
            start(fragment);
        }
        if (state >= RESUMED) {
            resume(fragment);
        }
    }

    void remove(h fragment) {
        if (!fragments.remove(fragment)) {
            return;
        }
        if (state >= RESUMED) {
            pause(fragment);
        }
        destroy(fragment);
        if (fragment.view != null && fragment.view.getParent() instanceof ViewGroup
                && !(fragment instanceof e)) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
        fragment.view = null;
        fragment.manager = null;
    }

    /** Moves every fragment to the host's new state. */
    public void moveTo(int newState) {
        for (h fragment : new ArrayList<>(fragments)) {
            if (state < STARTED && newState >= STARTED) {
                start(fragment);
            }
            if (state < RESUMED && newState >= RESUMED) {
                resume(fragment);
            }
            if (state >= RESUMED && newState < RESUMED) {
                pause(fragment);
            }
            if (newState == 0) {
                destroy(fragment);
            }
        }
        state = newState;
    }

    private void start(h fragment) {
        fragment.D();
        if (fragment.children != null) {
            fragment.children.moveTo(STARTED);
        }
    }

    private void resume(h fragment) {
        fragment.C();
        if (fragment.children != null) {
            fragment.children.moveTo(RESUMED);
        }
    }

    private void pause(h fragment) {
        if (fragment.children != null) {
            fragment.children.moveTo(STARTED);
        }
        fragment.B();
    }

    /**
     * Unlike the library's FragmentManager, no stop or destroy-view call comes before destroy and
     * detach.
     */
    private void destroy(h fragment) {
        if (fragment.children != null) {
            fragment.children.moveTo(0);
        }
        fragment.x();
        fragment.A();
    }
}
