/*
 * Click listener that calls finish on the object its owning ExitDialogFragment returns from g(),
 * ignoring the clicked view.
 */
package app.dam;

import android.view.View;

public class FinishClickListener implements View.OnClickListener {
    public final ExitDialogFragment owner;

    public FinishClickListener(ExitDialogFragment exitDialogFragment) {
        this.owner = exitDialogFragment;
    }

    @Override
    public void onClick(View view) {
        owner.g().finish();
    }
}
