/*
 * Robolectric tests for the simple information screens, all opened with a user already logged in.
 * It checks that the phone page shows the stored phone but refuses edits, and that each page's
 * back button finishes it. It also checks that the search screen opens with its input focused.
 */
package com.lannemex.carcity.DataPages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lannemex.carcity.R;
import com.lannemex.carcity.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    @Before
    public void setUp() {
        TestSupport.clearBackend();
        // Every test starts with a stored session, which the phone page reads its number from.
        TestSupport.loggedInUser("Ali Valiyev", "(90) 123-45-67", "901234567", "Parol123!");
    }

    @Test
    public void phonePageShowsStoredPhoneAndDoesNotEditIt() {
        PhoneDataActivity page = Robolectric.buildActivity(PhoneDataActivity.class).setup().get();
        // The page shows the stored formatted phone, "(90) 123-45-67", not the raw digits.
        assertEquals("(90) 123-45-67", ((TextView) page.findViewById(R.id.phone)).getText().toString());
        page.findViewById(R.id.edit_phone_btn).performClick();
        // Editing the number only shows a toast; the page stays open.
        assertEquals("Raqamni tahrirlash hozircha imkonsiz!", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.backBtn).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void informationPagesShowAndCloseWithBack() {
        // Each of these five pages shares the same backBtn id, so one loop checks them all.
        Class<?>[] pages = {AboutUsActivity.class, HelpPageActivity.class, ChooseLanguageActivity.class,
                ThemeActivity.class, SayohatActivity.class};
        for (Class<?> type : pages) {
            @SuppressWarnings("unchecked")
            Activity page = Robolectric.buildActivity((Class<? extends Activity>) type).setup().get();
            View back = page.findViewById(R.id.backBtn);
            // isShown is true only if the button and all of its ancestors are visible, so a hidden
            // header fails here.
            assertTrue(type.getSimpleName(), back.isShown());
            // AboutUsActivity is left out of the animation check; every other page is expected to
            // hold a Lottie view with the maingif id.
            if (type != AboutUsActivity.class) {
                assertTrue(type.getSimpleName(), page.findViewById(R.id.maingif) instanceof LottieAnimationView);
            }
            assertFalse(page.isFinishing());
            // Passing the class name as the assertion message shows which page failed inside the
            // loop.
            back.performClick();
            assertTrue(type.getSimpleName(), page.isFinishing());
        }
    }

    @Test
    public void searchUserOpensByIntentWithTheSearchFieldFocused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchUserActivity.class);
        SearchUserActivity page = Robolectric.buildActivity(SearchUserActivity.class, intent).setup().get();
        // The search input must already hold focus right after setup, before the user taps
        // anything.
        assertTrue(page.findViewById(R.id.seach_username_input).isFocused());
    }
}
