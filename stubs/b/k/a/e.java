/*
 * Stand-in for the support library's DialogFragment (shrunk name b.k.a.e): its view is shown
 * in its own Dialog instead of a container.
 */
package b.k.a;

import android.app.Dialog;

/**
 * Start does not show the dialog here, unlike the library's DialogFragment, which shows it in
 * onStart.
 */
public class e extends h {

    /** The dialog that shows this fragment's view. */
    public Dialog da;
    /** The view has been destroyed. */
    public boolean ea;
    /** Dismissed. */
    public boolean fa;
    /** Shown by this fragment. */
    public boolean ga;

    /** Dismisses the dialog and removes this fragment from its manager. */
    public void a(boolean allowStateLoss, boolean fromOnDismiss) {
        if (fa) {
            return;
        }
        fa = true;
        ga = false;
        if (da != null) {
            da.dismiss();
        }
        ea = true;
        if (manager != null) {
            manager.remove(this);
        }
    }
}
