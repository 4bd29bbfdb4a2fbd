/*
 * A click handler that leaves a GraphActivity for MainActivity, starting it with flags that clear
 * the activities stacked above it.
 */
package app.nav;

import android.content.Intent;
import android.view.View;

import com.evromex.enumdam.MainActivity;
import com.evromex.enumdam.garphactivity.GraphActivity;

public class HomeClickListener implements View.OnClickListener {

    public final GraphActivity activity;

    public HomeClickListener(final GraphActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, MainActivity.class);
        // With CLEAR_TOP, an existing MainActivity is reused and the activities above it are
        // finished, instead of another copy being added.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
    }

}
