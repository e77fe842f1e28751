/*
 * Checks that each entry of the services tab in Home starts its own activity, and that the news
 * entry starts none. It logs in, builds Home from the Intent login returned, and switches to the
 * tab through nav_settings. It then empties Robolectric's record of started activities, so each
 * click can be matched against exactly the next recorded start. The two arrays are parallel: entry
 * i must open screen i.
 */
package com.lannemex.carcity.nav_fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lannemex.carcity.Home;
import com.lannemex.carcity.R;
import com.lannemex.carcity.ServicePages.BusActivity;
import com.lannemex.carcity.ServicePages.DirectionSettingActivity;
import com.lannemex.carcity.ServicePages.Elonlarim;
import com.lannemex.carcity.ServicePages.FindCarActivity;
import com.lannemex.carcity.ServicePages.FindPassengerActivity;
import com.lannemex.carcity.ServicePages.MashinamBor;
import com.lannemex.carcity.ServicePages.TaxiActivity;
import com.lannemex.carcity.ServicePages.TrainActivity;
import com.lannemex.carcity.ServicePages.TurizmActivity;
import com.lannemex.carcity.ServicePages.Yulovchiman;
import com.lannemex.carcity.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The services tab opens the trip and transport screens. */
@RunWith(RobolectricTestRunner.class)
public class ServiceFragmentTest {

    @Before
    public void setUp() {
        TestSupport.clearBackend();
    }

    @Test
    public void servicesTabEntriesOpenTheirScreens() {
        TestSupport.addUser("Ali Valiyev", "(90) 123-45-67", "Parol123!");
        Home home = Robolectric.buildActivity(Home.class, TestSupport.login("901234567", "Parol123!")).setup().get();
        TestSupport.idle();
        home.findViewById(R.id.nav_settings).performClick();
        TestSupport.idle();
        // requireView throws if the fragment has no view. The entries are then searched inside the
        // tab's own view.
        View tab = home.getSupportFragmentManager().findFragmentById(R.id.frame_layout).requireView();
        // Drop what the home tab started before (its location permission request)
        Intent earlier;
        // Each call removes one recorded start and returns null once none is left. The loop
        // therefore drains them all.
        do {
            earlier = shadowOf(home).getNextStartedActivity();
        } while (earlier != null);
        // Entry i pairs with screen i. If the arrays differ in length, the loop reads past the end
        // of screens.
        int[] entries = {R.id.findCarPage, R.id.findPassenger, R.id.mashinam, R.id.yulovchiman, R.id.elonlar, R.id.elons,
                R.id.taxiLayout, R.id.busLayout, R.id.trainLayout, R.id.turizmLayout};
        Class<?>[] screens = {FindCarActivity.class, FindPassengerActivity.class, MashinamBor.class, Yulovchiman.class,
                Elonlarim.class, DirectionSettingActivity.class, TaxiActivity.class, BusActivity.class, TrainActivity.class,
                TurizmActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tab.findViewById(entries[i]).performClick();
            // Each click should record exactly one start. An extra start would be left behind and
            // shift every later check.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // The news entry has no screen
        tab.findViewById(R.id.newss).performClick();
        // Passes only if the news click recorded no start at all.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
