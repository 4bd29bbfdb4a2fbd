/*
 * Stand-in for the support library's AlertController: only its parameters (AlertController.a_2),
 * which the alert dialog builder (b.b.a.l.a_2) fills.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    public static class a_2 {

        public final Context context;
        /** Title. */
        public CharSequence f;
        /** Custom view. */
        public View z;
        /** Custom view layout id, 0 for none. */
        public int y;
        /** Custom view spacing given. */
        public boolean E;
        /** Negative button text. */
        public CharSequence l;
        /** Negative button listener. */
        public DialogInterface.OnClickListener n;

        public a_2(Context context) {
            this.context = context;
        }
    }
}
