package app.dam;

import android.view.View;

import com.evromex.enumdam.MainActivity;

public class ButtonListener implements View.OnClickListener{

    public final DamFragment4 host ;

    public ButtonListener(DamFragment4 host) {
        this.host = host;
    }

    @Override
    public void onClick(View view)
    {
        //Travel to Home page
        ((MainActivity)host.g()).showHomeFragment();
    }
}
