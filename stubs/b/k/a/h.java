/*
 * Stand-in for the support library's Fragment (shrunk name b.k.a.h): the members this app
 * overrides or calls. A fragment manager (b.k.a.n) drives the lifecycle members.
 */
package b.k.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class h {

    /** Set by each lifecycle member: the base call was made. */
    public boolean E;

    n manager;
    n children;
    View view;
    int containerId;

    /** The activity that hosts this fragment. */
    public Activity g() {
        return manager == null ? null : manager.host;
    }

    /** The context of the hosting activity. */
    public Context k() {
        return g();
    }

    /** The manager of the fragments placed inside this fragment's view. */
    public n j() {
        // Before the fragment is added, manager is null and this throws a NullPointerException.
        // The library throws IllegalStateException instead.
        if (children == null) {
            children = new n(manager.host, this, n.CREATED);
        }
        return children;
    }

    /** Create. */
    public void b(Bundle savedInstanceState) {
        E = true;
    }

    /** Create view; null means the fragment has no view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Activity created. */
    public void a(Bundle savedInstanceState) {
        E = true;
    }

    /** Start. */
    public void D() {
        E = true;
    }

    /** Resume. */
    public void C() {
        E = true;
    }

    /** Pause. */
    public void B() {
        E = true;
    }

    /** Destroy. */
    public void x() {
        E = true;
    }

    /** Detach. */
    public void A() {
        E = true;
    }
}
