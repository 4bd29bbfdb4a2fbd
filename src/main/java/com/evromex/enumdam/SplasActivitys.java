/*
 * Splash screen that shows its layout, then runs a SplashLauncher for this activity after 1600 ms.
 */
package com.evromex.enumdam;

import android.os.Bundle;
import android.os.Handler;

import b.b.a.m;

import app.dam.SplashLauncher;

import hemanth.com.enumdam.R;

public class SplasActivitys extends m {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splas_activitys);

        // new Handler() binds to the Looper of the calling main thread, so the SplashLauncher runs
        // on the UI thread.
        new Handler().postDelayed(new SplashLauncher(this), 1600);


    }
}
