package app.dam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * Dialog fragment asking the user to confirm leaving the app with a yes and a no button.
 */
public class ExitDialogFragment extends b.k.a.e {

    public Button btnYes, btnNo;

    // Shows the dialog and stretches it to the full screen width.
    @Override
    public void D() {
        E = true;
        if(da != null){
            ea = false;
            da.show();
            // Set after show() so the full width lands on the window now on screen.
            da.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself;
        // attaching it here as well would add it twice.
        View v = inflater.inflate(hemanth.com.enumdam.R.layout.message_dialog_exit,container,false);
        btnYes = v.findViewById(hemanth.com.enumdam.R.id.btn_yes);
        btnYes.setOnClickListener(new FinishClickListener(this));
        btnNo = v.findViewById(hemanth.com.enumdam.R.id.btn_no);
        btnNo.setOnClickListener(new CancelExitClickListener(this));
        return v;
    }
}
