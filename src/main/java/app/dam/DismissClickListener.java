/*
 * Dialog button listener that only dismisses the dialog it belongs to, whichever button index
 * arrives.
 */
package app.dam;

import android.content.DialogInterface;

import com.evromex.enumdam.MainActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
