/*
 * Stand-in for the support library's AlertDialog (shrunk name b.b.a.l) and its Builder (l.a_2),
 * built on the platform's AlertDialog.
 */
package b.b.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class l extends AlertDialog {

    l(Context context) {
        super(context);
    }

    public static class a_2 {

        /** What the dialog is built from. */
        public final AlertController.a_2 a;

        public a_2(Context context) {
            a = new AlertController.a_2(context);
        }

        /** Creates the dialog: title, custom view and negative button. */
        public l a() {
            l dialog = new l(a.context);
            dialog.setTitle(a.f);
            if (a.z != null) {
                dialog.setView(a.z);
            }
            if (a.l != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, a.l, a.n);
            }
            return dialog;
        }
    }
}
