/*
 * Checks the splash screen's timed hand-off. Right after setup nothing has started and the
 * activity is not finishing. Only once the main looper's clock moves 1600 ms does it start
 * MainActivity and finish itself.
 */
package com.evromex.enumdam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplasActivitysTest {

    @Test
    public void splashOpensMainActivityAfter1600msAndFinishes() {
        SplasActivitys splash = Robolectric.buildActivity(SplasActivitys.class).setup().get();

        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // Idling the looper for exactly 1600 ms runs only the tasks due by then. A delay longer
        // than that would leave next null.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
