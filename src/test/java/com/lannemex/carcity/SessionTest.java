/*
 * Checks that a login is still accepted just under seven days after it happens and is refused just
 * after seven days. The test logs in once and keeps the Intent that Login started. It then
 * rebuilds Home from that same Intent at two clock positions, each moved forward with
 * ShadowSystemClock. The clock only moves forward, so the second check sees seven days plus one
 * minute in total.
 */
package com.lannemex.carcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lannemex.carcity.nav_fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The login session expires. The app's classes are instrumented here, so that their
 * System.currentTimeMillis() follows Robolectric's clock and the test can move it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.lannemex.carcity")
public class SessionTest {

    @Before
    public void setUp() {
        TestSupport.clearBackend();
    }

    @Test
    public void sessionLastsSevenDaysThenHomeSendsToLogin() {
        TestSupport.addUser("Ali Valiyev", "(90) 123-45-67", "Parol123!");
        Intent home = TestSupport.login("901234567", "Parol123!");

        // One minute short of seven days after login, the session should still hold. Home should
        // stay open and show HomeFragment in its frame.
        ShadowSystemClock.advanceBy(Duration.ofDays(7).minusMinutes(1));
        try (ActivityController<Home> controller = Robolectric.buildActivity(Home.class, home).setup()) {
            TestSupport.idle();
            assertFalse(controller.get().isFinishing());
            assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof HomeFragment);
        }

        // Two more minutes bring the total to seven days plus one minute. Home should finish
        // during setup and start Login instead.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        try (ActivityController<Home> controller = Robolectric.buildActivity(Home.class, home).setup()) {
            assertTrue(controller.get().isFinishing());
            assertEquals(Login.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
