/*
 * Handles incoming Firebase Cloud Messaging messages. a(...) logs the sender and, when the data
 * payload is not empty, enqueues a one-time MyWorker request through WorkManager; a notification
 * payload only has its body logged. b(...) only logs that a token arrived and ignores its
 * argument.
 */
package com.evromex.enumdam;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import b.y.a.c.n;
import b.y.a.d.b.d;
import b.y.a.f;
import b.y.a.m;
import b.y.h;
import b.y.j;

import app.bundle.BundleHolder;

import app.dam.data.Logger;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";


    @Override
    public void a(BundleHolder message) {

        Log.d(TAG, "From: " + message.a.getString("from"));

        // Check if message contains a data payload.
        if (message.b().size() > 0) {
            Logger.logDebug(TAG, "Message data payload: " + message.b());

            // Build a one-time work request for MyWorker and enqueue it
            j.a_2 builder = new j.a_2(MyWorker.class);
            // Throws before anything is built when the combination named in the exception message
            // is set on API 23 or above.
            if (builder.a && Build.VERSION.SDK_INT >= 23 && builder.c.j.d) {
                throw new IllegalArgumentException("Cannot set backoff criteria on an idle mode job");
            }
            j work = new j(builder);
            builder.b = UUID.randomUUID();
            builder.c = new n(builder.c);
            builder.c.a = builder.b.toString();

            // A null from m.a() ends the method with an IllegalStateException, so the notification
            // part below is not logged either.
            m workManager = m.a();
            if (workManager == null) {
                throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
            }
            List list = Collections.singletonList(work);
            if (list.isEmpty()) {
                throw new IllegalArgumentException("beginWith needs at least one OneTimeWorkRequest.");
            }
            f continuation = new f(workManager, list);
            // When continuation.i is false, a c_2 built from the continuation runs on the executor
            // taken from continuation.b_4, and continuation.j takes that runnable's c. Otherwise
            // only the ids already enqueued are logged.
            if (!continuation.i) {
                b.y.a.d.c_2 enqueueRunnable = new b.y.a.d.c_2(continuation);
                ((d) continuation.b_4.b()).e.execute(enqueueRunnable);
                continuation.j = enqueueRunnable.c;
            } else {
                h.a().d(f.a, String.format("Already enqueued work ids (%s)", TextUtils.join(", ", continuation.f_3)));
            }

        }

        // Check if message contains a notification payload.
        if (message.c() != null) {
            Log.d(TAG, "Message Notification Body: " + message.c().a);
        }

    }

    @Override
    public void b(String token) {
        Log.d(TAG, "Refreshed token received");
    }


}
