/*
 * The main screen. onCreate sets up a notification channel on newer Android versions, logs any
 * launch extras, passes an InstanceIdListener to FirebaseInstanceId, shows a HomeTabFragment in
 * containerView and hands over the toolbar. Menu items either show the home fragment again, open
 * GraphActivity with a numeric string under the "keyName" extra, or show a dialog holding a
 * privacy policy WebView. Back presses show an ExitDialogFragment instead of leaving the activity.
 * The two fragment fields hold whatever the most recent home-fragment step used.
 */
package com.evromex.enumdam;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import b.b.a.l;
import b.b.a.m;
import b.k.a.D;
import b.k.a.e;
import b.k.a.n;

import app.dam.CustomWebViewClient;
import app.dam.DismissClickListener;
import app.dam.ExitDialogFragment;
import app.dam.HomeTabFragment;
import app.dam.InstanceIdListener;
import app.dam.data.Logger;

import com.google.firebase.iid.FirebaseInstanceId;
import com.evromex.enumdam.garphactivity.GraphActivity;

import hemanth.com.enumdam.R;

public class MainActivity extends m {

    public n supportFragmentManager;
    public D fragmentTransaction;


    /**
     * super.onBackPressed() is never called, so back does not finish the activity here. Each press
     * builds a new ExitDialogFragment and passes it through a transaction from g() under the tag
     * "Exit Task".
     */
    @Override
    public void onBackPressed() {
        n fragmentManager = g();
        e exitDialog = new ExitDialogFragment();
        exitDialog.fa = false;
        exitDialog.ga = true;
        D transaction = fragmentManager.a();
        transaction.a(0, exitDialog, "Exit Task", 1);
        transaction.a();
    }


    /**
     * Each of thirteen menu ids opens GraphActivity with its own "keyName" value from "1" to "13",
     * each value used once; for example R.id.krs sends "6". Ids that match no branch do nothing
     * here, and every path ends by returning super's result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        if (id == R.id.nav_item_home) {
            supportFragmentManager = g();
            fragmentTransaction = supportFragmentManager.a();
            // These are the same steps as showHomeFragment, and a new HomeTabFragment is made on
            // each selection.
            fragmentTransaction.a(R.id.containerView, new HomeTabFragment());
            fragmentTransaction.a();
        }
        else   if (id == R.id.al) {
            Intent intent = new Intent(this, GraphActivity.class);
            intent.putExtra("keyName", "12");
            startActivity(intent);
        } else   if (id == R.id.ba) {
            Intent intent = new Intent(this, GraphActivity.class);
            intent.putExtra("keyName", "8");
            startActivity(intent);
        } else   if (id == R.id.ga) {
            Intent intent = new Intent(this, GraphActivity.class);
            intent.putExtra("keyName", "10");
            startActivity(intent);
        } else   if (id==R.id.ha) {
            Intent intent = new Intent(this, GraphActivity.class);
            intent.putExtra("keyName", "4");
            startActivity(intent);
        } else   if (id==R.id.he) {
            Intent intent = new Intent(this, GraphActivity.class);
            intent.putExtra("keyName", "5");
            startActivity(intent);
        } else   if (id==R.id.ka) {
            Intent intent = new Intent(this, GraphActivity.class);
            intent.putExtra("keyName", "7");
            startActivity(intent);
        } else if (id==R.id.krs) {
            Intent intent = new Intent(this, GraphActivity.class);
            intent.putExtra("keyName", "6");
            startActivity(intent);
        } else   if (id==R.id.li) {
            Intent intent = new Intent(this, GraphActivity.class);
            intent.putExtra("keyName", "1");
            startActivity(intent);
        } else   if (id==R.id.ma) {
            Intent intent = new Intent(this, GraphActivity.class);
            intent.putExtra("keyName", "11");
            startActivity(intent);
        } else   if (id==R.id.na) {
            Intent intent = new Intent(this, GraphActivity.class);
            intent.putExtra("keyName", "13");
            startActivity(intent);
        } else   if (id==R.id.su) {
            Intent intent = new Intent(this, GraphActivity.class);
            intent.putExtra("keyName", "2");
            startActivity(intent);
        } else   if (id==R.id.tu) {
            Intent intent = new Intent(this, GraphActivity.class);
            intent.putExtra("keyName", "9");
            startActivity(intent);
        } else   if (id==R.id.va) {
            Intent intent = new Intent(this, GraphActivity.class);
            intent.putExtra("keyName", "3");
            startActivity(intent);
        } else  if (id == R.id.pri) {
            // A dialog builder for this activity gets the "Privacy and Policy" text, a WebView
            // loading the policy page, a "Close" label and a DismissClickListener. Then the built
            // dialog is shown.
            l.a_2 builder = new l.a_2(this);
            builder.a.f = "Privacy and Policy";
                // WebView showing the privacy policy inside the dialog
                final WebView webView = new WebView(this);
                webView.loadUrl("http://www.policy-host.example/privacy/privacy_policy_dams.html");
                // The WebView uses a CustomWebViewClient bound to this activity.
                webView.setWebViewClient(new CustomWebViewClient(this));
                builder.a.z = webView;
                builder.a.y = 0;
                builder.a.E = false;

                DismissClickListener dismissListener = new DismissClickListener(this);
                //Associating the Listener with the dialog's "Close" button
                builder.a.l = "Close";
                builder.a.n = dismissListener;

                builder.a().show();



        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Puts a new HomeTabFragment into containerView through a fresh transaction. The same sequence
     * appears in onCreate and in the home menu branch, so all three must change together.
     */
    public void showHomeFragment() {
        supportFragmentManager = g();
        fragmentTransaction = supportFragmentManager.a();
        fragmentTransaction.a(R.id.containerView, new HomeTabFragment());
        fragmentTransaction.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dam_layout);

        // Notification channels exist only from API 26, so older versions skip this step. Creating
        // the IMPORTANCE_LOW channel again on later launches with the same id does not add a
        // second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = getString(R.string.default_notification_channel_id);
            String channelName = getString(R.string.default_notification_channel_name);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);

            NotificationChannel adminChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(adminChannel);

        }


        // Logs each launch extra as a key and a value. Logger strips some characters from these
        // lines.
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                Logger.logDebug("MainActivity", "Key: " + key + " Value: " + getIntent().getExtras().get(key));
            }
        }

        // An InstanceIdListener bound to this activity is passed to the last call of this
        // FirebaseInstanceId chain.
        FirebaseInstanceId.a().b().a(new InstanceIdListener(this));


        // Display the HomeTabFragment by default
        supportFragmentManager = g();
        fragmentTransaction = supportFragmentManager.a();
        fragmentTransaction.a(R.id.containerView, new HomeTabFragment());
        fragmentTransaction.a();

        //Getting the Toolbar Object
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Passes the toolbar found in dam_layout to a(). If the layout lacks R.id.toolbar, null is
        // passed.
        a(toolbar);
    }

    /**
     * Inflates navigation_drawer_menu so that its items reach onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.navigation_drawer_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }




}
