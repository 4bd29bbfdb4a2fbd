/* Stand-in for the push delivery service (com.google.firebase.messaging.FirebaseMessagingService):
 * a started intent carrying a "token" extra is a new token, any other is a message made of the
 * intent's extras. */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import app.bundle.BundleHolder;

public class FirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // a() and b() run on the main thread here; the real service calls its handlers on a
        // background thread.
        if (intent.hasExtra("token")) {
            b(intent.getStringExtra("token"));
        } else {
            Bundle extras = intent.getExtras();
            a(new BundleHolder(extras != null ? extras : new Bundle()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A message has arrived. */
    public void a(BundleHolder message) {
    }

    /** A new token has been issued. */
    public void b(String token) {
    }
}
