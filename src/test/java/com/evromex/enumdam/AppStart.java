/*
 * Walks the start path once. It builds the splash, advances the main looper past its delay, takes
 * the intent the splash started and builds MainActivity from that intent so the main screen gets
 * the same extras. It then polls until the progress bar hides and prints the visible view tree.
 * Nothing is asserted; a broken step shows up as an exception, such as a null next intent at
 * getComponent.
 */
package com.evromex.enumdam;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app on Robolectric as a user would: the launcher splash, its 1600 ms, then the main
 * screen, and prints what the screen shows. The feed is reached through the JVM's proxy setting,
 * pointed at the feed stand-in on this machine (port from -Dfeed.port, 8089 by default).
 * Not part of the test run: pick it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", System.getProperty("feed.port", "8089"));

        SplasActivitys splash = Robolectric.buildActivity(SplasActivitys.class).setup().get();
        System.out.println("== Splash screen");
        print(splash.getWindow().getDecorView(), "  ");
        // Runs the posted work due within 1600 ms, which includes the splash's delayed start.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("== After 1600 ms the splash " + (splash.isFinishing() ? "finished" : "stays")
                + " and opened " + next.getComponent().getShortClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View progress = main.findViewById(hemanth.com.enumdam.R.id.progress_bar);
        // Up to 500 tries of 20 ms, about 10 s; the screen is printed whether or not loading
        // finished.
        for (int i = 0; i < 500 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== Main screen");
        print(main.getWindow().getDecorView(), "  ");
    }

    /** Prints the text of every shown text view, tabs and buttons included. */
    private static void print(View view, String indent) {
        // A hidden view is skipped together with everything under it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Newlines become " / " so each text view prints on a single line.
            System.out.println(indent + ((TextView) view).getText().toString().replace("\n", " / "));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        } else {
            // Views that are neither text views nor groups print only their class name.
            System.out.println(indent + "[" + view.getClass().getSimpleName() + "]");
        }
    }
}
