/*
 * A WorkManager worker whose work method only logs one line and returns at once with a result
 * built from e.b_4. It is the job that MyFirebaseMessagingService enqueues for data messages.
 */
package com.evromex.enumdam;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import b.y.e;

public class MyWorker extends Worker {

    public MyWorker(
            Context context,
            WorkerParameters params) {
        super(context, params);
    }

    @Override
    public ListenableWorker.a_2 k() {
        Log.d("MyWorker", "Performing long running task in scheduled job");
        return new ListenableWorker.a_2.c_2(e.b_4);
    }

}
