/*
 * Robolectric test of DirectionSettingActivity, a menu whose three buttons each start their own
 * screen and finish the menu, and whose back button finishes it.
 */
package com.lannemex.carcity.ServicePages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lannemex.carcity.R;
import com.lannemex.carcity.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The direction settings menu opens the driver form, the passenger form and my ads. */
@RunWith(RobolectricTestRunner.class)
public class DirectionSettingActivityTest {

    @Before
    public void setUp() {
        TestSupport.clearBackend();
    }

    @Test
    public void buttonsOpenTheirScreensAndBackCloses() {
        TestSupport.loggedInUser("Ali Valiyev", "(90) 123-45-67", "901234567", "Parol123!");
        // Parallel arrays: buttons[i] must start screens[i].
        int[] buttons = {R.id.carBtn, R.id.passengerBtn, R.id.historyBtn};
        Class<?>[] screens = {MashinamBor.class, Yulovchiman.class, Elonlarim.class};
        for (int i = 0; i < buttons.length; i++) {
            // A fresh menu is built on each pass, since the one clicked before is already
            // finishing.
            DirectionSettingActivity menu = Robolectric.buildActivity(DirectionSettingActivity.class).setup().get();
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            // Because the menu finishes, going back from the opened screen does not return to it.
            assertTrue(menu.isFinishing());
        }
        DirectionSettingActivity menu = Robolectric.buildActivity(DirectionSettingActivity.class).setup().get();
        menu.findViewById(R.id.backBtn).performClick();
        assertTrue(menu.isFinishing());
    }
}
