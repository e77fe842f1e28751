/*
 * Robolectric tests of the Home activity and its profile tab, run against a cleared TestSupport
 * backend. They check that Home without a session finishes into Login and that each
 * bottom-navigation tab swaps the fragment in frame_layout. They also check that the toolbar opens
 * the drawer, whose exit item starts Register, and that every profile entry starts its page.
 * Further tests cover confirmed exit clearing the preferences and the device document, a recreated
 * Home restoring the chosen tab, and a tab opened offline going to NoInternetActivity and being
 * built once the result returns. The shown and read helpers serve every test.
 */
package com.lannemex.carcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lannemex.carcity.DataPages.AboutUsActivity;
import com.lannemex.carcity.DataPages.CarDataActivity;
import com.lannemex.carcity.DataPages.ChooseLanguageActivity;
import com.lannemex.carcity.DataPages.HelpPageActivity;
import com.lannemex.carcity.DataPages.OwnDataActivity;
import com.lannemex.carcity.DataPages.PhoneDataActivity;
import com.lannemex.carcity.DataPages.SayohatActivity;
import com.lannemex.carcity.DataPages.SecurityPageActivity;
import com.lannemex.carcity.DataPages.ThemeActivity;
import com.lannemex.carcity.nav_fragment.HomeFragment;
import com.lannemex.carcity.nav_fragment.ProfileFragment;
import com.lannemex.carcity.nav_fragment.RecentChatsFragment;
import com.lannemex.carcity.nav_fragment.ServiceFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** The Home shell (session check, bottom navigation, drawer) and the profile tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {
    /**
     * The Robolectric application, used here for preferences, the content resolver and the
     * connectivity service.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The ANDROID_ID set next is the id under which the profile test expects a device
        // document.
        TestSupport.clearBackend();
        // A real device has an ANDROID_ID; Robolectric leaves it unset
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708");
    }

    @Test
    public void homeNeedsSessionSwitchesTabsAndOpensDrawer() {
        // Built without login data, so Home has no session and must finish and start Login.
        Home stranger = Robolectric.buildActivity(Home.class).setup().get();
        assertTrue(stranger.isFinishing());
        assertEquals(Login.class.getName(), shadowOf(stranger).getNextStartedActivity().getComponent().getClassName());

        TestSupport.addUser("Ali Valiyev", "(90) 123-45-67", "Parol123!");
        // TestSupport.login returns the intent Home is started with; 901234567 is the digit form
        // of the phone "(90) 123-45-67".
        Home home = Robolectric.buildActivity(Home.class, TestSupport.login("901234567", "Parol123!")).setup().get();
        TestSupport.idle();
        // The home tab is the first fragment shown after login.
        assertTrue(shown(home) instanceof HomeFragment);
        BottomNavigationView bottomNavigation = home.findViewById(R.id.bottomNavigationView);
        // Tabs and fragments are parallel arrays; starting away from nav_home makes each click a
        // real switch, and the loop ends back on the home tab.
        int[] tabs = {R.id.nav_settings, R.id.nav_profile, R.id.nav_other, R.id.nav_home};
        Class<?>[] fragments = {ServiceFragment.class, ProfileFragment.class, RecentChatsFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            bottomNavigation.findViewById(tabs[i]).performClick();
            TestSupport.idle();
            // getClass must match exactly, so a subclass in the frame would fail.
            assertEquals(fragments[i], shown(home).getClass());
        }

        // The toolbar's drawer button opens the drawer, whose exit item calls Home.onExitClicked
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // A navigation icon shows the toolbar has a drawer toggle to press.
        assertNotNull(toolbar.getNavigationIcon());
        ArrayList<View> buttons = new ArrayList<>();
        // The navigation button has no id, so it is found by the content description the toolbar
        // reports for it.
        toolbar.findViewsWithText(buttons, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        buttons.get(0).performClick();
        // Robolectric draws no frames: step the drawer's slide as frames would
        for (int frame = 0; frame < 60 && !drawer.isDrawerOpen(GravityCompat.START); frame++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            // computeScroll moves the drawer's settle animation forward by the clock that was just
            // advanced.
            drawer.computeScroll();
            TestSupport.idle();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        ArrayList<View> exit = new ArrayList<>();
        // Child 1 of the DrawerLayout is the drawer panel; child 0 is the main content.
        drawer.getChildAt(1).findViewsWithText(exit, "Chiqish", View.FIND_VIEWS_WITH_TEXT);
        ((View) exit.get(0).getParent()).performClick();
        // The drawer's exit leads to Register, while the profile tab's exit below leads to Login.
        assertEquals(Register.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileTabShowsNameOpensPagesAndExitClearsSession() {
        // The returned id locates the device document checked later.
        String id = TestSupport.addUser("Ali Valiyev", "(90) 123-45-67", "Parol123!");
        Home home = Robolectric.buildActivity(Home.class, TestSupport.login("901234567", "Parol123!")).setup().get();
        TestSupport.idle();
        home.findViewById(R.id.nav_profile).performClick();
        TestSupport.idle();
        // requireView throws if the profile fragment has no view yet, so the tab must be fully
        // built.
        View profile = shown(home).requireView();
        assertEquals("Ali Valiyev", ((TextView) profile.findViewById(R.id.full_name)).getText().toString());

        // Entries and pages are parallel arrays, and entry i must start pages[i].
        int[] entries = {R.id.own_data, R.id.phone, R.id.car, R.id.sayohat_page, R.id.secure_menu, R.id.help_menu,
                R.id.about_menu, R.id.lang_menu, R.id.theme_menu};
        Class<?>[] pages = {OwnDataActivity.class, PhoneDataActivity.class, CarDataActivity.class, SayohatActivity.class,
                SecurityPageActivity.class, HelpPageActivity.class, AboutUsActivity.class, ChooseLanguageActivity.class,
                ThemeActivity.class};
        for (int i = 0; i < entries.length; i++) {
            profile.findViewById(entries[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each iteration sees only
            // the activity started by its own click.
            assertEquals(pages[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        // Reads back the ANDROID_ID set in setUp, which names the device document.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        DocumentReference device = FirebaseFirestore.getInstance().collection("users").document(id)
                .collection("devices").document(deviceId);
        // Logging in and opening Home must have recorded this device under the user.
        assertTrue(read(device).exists());

        // "Yo'q" keeps everything; "Ha" ends the session
        profile.findViewById(R.id.exit_menu).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Siz haqiqatdan ham chiqishni xohlaysizmi?", shadowOf(confirm).getMessage().toString());
        // The negative button dismisses the dialog without ending the session: Home and the device
        // document both stay.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(confirm.isShowing());
        assertFalse(home.isFinishing());
        assertTrue(read(device).exists());

        profile.findViewById(R.id.exit_menu).performClick();
        // A new dialog is opened for the positive button, since the first one was dismissed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        // All of AppPreferences is emptied, not only the session data.
        assertTrue(context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).getAll().isEmpty());
        // The device document is deleted as part of the exit.
        assertFalse(read(device).exists());
        assertEquals(Login.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());

        // The session is gone: Home sends the user to log in again
        Home again = Robolectric.buildActivity(Home.class, new Intent(context, Home.class)).setup().get();
        assertEquals(Login.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recreatedHomeKeepsTheChosenTabAndBuildsTheHomeTabOnce() {
        TestSupport.addUser("Ali Valiyev", "(90) 123-45-67", "Parol123!");
        // Only create runs here, so the callbacks below are registered before start and resume.
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class, TestSupport.login("901234567", "Parol123!")).create();
        AtomicInteger homeTabs = new AtomicInteger();
        // Counts HomeFragment creations from now on; the false argument leaves out fragments held
        // by child fragment managers.
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager manager, Fragment fragment, Bundle savedInstanceState) {
                if (fragment instanceof HomeFragment) homeTabs.incrementAndGet();
            }
        }, false);
        controller.start().resume().visible();
        TestSupport.idle();
        // Exactly one HomeFragment was created from registration through the first idle, so the
        // home tab is not added twice.
        assertEquals(1, homeTabs.get());

        controller.get().findViewById(R.id.nav_profile).performClick();
        TestSupport.idle();
        // recreate saves state, destroys this Home and builds a new one from that state.
        controller.recreate();
        TestSupport.idle();
        Home home = controller.get();
        // The restored Home shows the profile tab, and its bottom bar has the profile item
        // selected, instead of falling back to home.
        assertTrue(shown(home) instanceof ProfileFragment);
        assertEquals(R.id.nav_profile, ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).getSelectedItemId());
    }

    @Test
    public void tabOpenedOfflineIsBuiltOnceTheNetworkIsBack() {
        TestSupport.addUser("Ali Valiyev", "(90) 123-45-67", "Parol123!");
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class, TestSupport.login("901234567", "Parol123!")).setup();
        TestSupport.idle();
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        // The network info at the start is kept so it can be restored after each offline click.
        NetworkInfo online = cm.getActiveNetworkInfo();
        int[] tabs = {R.id.nav_profile, R.id.nav_other};
        for (int tab : tabs) {
            // A null active network makes the tab click see no connection.
            shadowOf(cm).setActiveNetworkInfo(null);
            controller.get().findViewById(tab).performClick();
            TestSupport.idle();
            // Offline, the tab click starts NoInternetActivity for result with request code 1001
            // instead of showing the tab.
            ShadowActivity.IntentForResult waiting = shadowOf(controller.get()).getNextStartedActivityForResult();
            assertEquals(NoInternetActivity.class.getName(), waiting.intent.getComponent().getClassName());
            assertEquals(1001, waiting.requestCode);

            // Retry answers OK once the network is back; Home builds the tab again
            shadowOf(cm).setActiveNetworkInfo(online);
            // The result carries no data; only RESULT_OK reaches the request that started
            // NoInternetActivity.
            shadowOf(controller.get()).receiveResult(waiting.intent, Activity.RESULT_OK, null);
            TestSupport.idle();
            View page = shown(controller.get()).requireView();
            // For the profile tab the name and a working entry show it was built; for the chats
            // tab the empty-chat text does.
            if (tab == R.id.nav_profile) {
                assertEquals("Ali Valiyev", ((TextView) page.findViewById(R.id.full_name)).getText().toString());
                page.findViewById(R.id.own_data).performClick();
                assertEquals(OwnDataActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
            } else {
                assertEquals("Sizda hech qanday chat mavjud emas!", ((TextView) page.findViewById(R.id.no_chat_text)).getText().toString());
            }
        }
    }

    /**
     * The fragment currently in frame_layout, the container the tabs replace.
     */
    private static Fragment shown(Home home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    /**
     * Same pattern as the snapshot helpers in the page tests: it returns null if the read has not
     * succeeded by the time idle returns.
     */
    private static DocumentSnapshot read(DocumentReference reference) {
        AtomicReference<DocumentSnapshot> result = new AtomicReference<>();
        reference.get().addOnSuccessListener(result::set);
        TestSupport.idle();
        return result.get();
    }
}
