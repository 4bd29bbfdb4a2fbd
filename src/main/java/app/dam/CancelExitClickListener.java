/*
 * Click listener whose only state is the final owner set in its constructor; every click, whatever
 * view it comes from, makes the same call on that owner.
 */
package app.dam;

import android.view.View;

/**
 * Holds its ExitDialogFragment and forwards each click to a(false, false) on it.
 */
public class CancelExitClickListener implements View.OnClickListener {
    public final ExitDialogFragment owner ;
    @Override
    public void onClick(View view) {
        owner.a(false, false);
    }

    public CancelExitClickListener(ExitDialogFragment owner) {
        this.owner = owner;
    }
}
