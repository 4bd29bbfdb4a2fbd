/*
 * Stand-in for the support library's AppCompatActivity (shrunk name b.b.a.m): a plain Activity
 * with a fragment manager that follows its start, resume, pause and destroy.
 */
package b.b.a;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import b.k.a.n;

public class m extends Activity {

    private n fragments;

    /** The fragment manager of this activity. */
    public n g() {
        if (fragments == null) {
            fragments = new n(this, null, n.CREATED);
        }
        return fragments;
    }

    /** Makes the toolbar this activity's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    @Override
    protected void onStart() {
        super.onStart();
        g().moveTo(n.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        g().moveTo(n.RESUMED);
    }

    /**
     * There is no onStop override, so fragments stay started after the activity stops. The
     * library's FragmentActivity stops them.
     */
    @Override
    protected void onPause() {
        g().moveTo(n.STARTED);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        g().moveTo(0);
        super.onDestroy();
    }
}
