/*
 * Tests the home tab of Home: the distance readouts fed by location fixes, a refused location
 * permission, the distance card, and leaving the tab early. Each test logs in a fresh user through
 * TestSupport and then builds Home without an Intent. Fixes are injected through Robolectric's
 * shadow LocationManager, and main-looper time is advanced by hand. The timed display updates
 * therefore run only when a test idles for them.
 */
package com.lannemex.carcity.nav_fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.lannemex.carcity.DataPages.DistancePage;
import com.lannemex.carcity.Home;
import com.lannemex.carcity.R;
import com.lannemex.carcity.ServiceClasses.DistanceService;
import com.lannemex.carcity.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private Application app;

    @Before
    public void setUp() {
        TestSupport.clearBackend();
        app = RuntimeEnvironment.getApplication();
        // With Locale.US as the default, any formatting that uses the default locale puts a dot as
        // the decimal separator. That matches the expected strings built below.
        Locale.setDefault(Locale.US);
    }

    private Home openHome() {
        // The Intent that login returns is ignored here; Home is built without one.
        TestSupport.loggedInUser("Ali Valiyev", "(90) 123-45-67", "901234567", "Parol123!");
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        TestSupport.idle();
        return home;
    }

    /**
     * Longitude is fixed, so only latitude moves between fixes. Wall time and elapsed realtime are
     * both taken from the same seconds value. For example, 41.3 to 41.3009 is 0.0009 degrees,
     * about 100 m, covered in 60 s (about 1.7 m/s). The step from 41.3009 to 41.3135 is about 1.4
     * km in 60 s (about 23 m/s).
     */
    private static Location fix(double latitude, long seconds) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(69.24);
        fix.setTime(seconds * 1000);
        fix.setElapsedRealtimeNanos(seconds * 1_000_000_000L);
        return fix;
    }

    private void feed(Location fix) {
        // The shadow hands the fix to the registered location listeners. The idle then runs the
        // callbacks they posted.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        TestSupport.idle();
    }

    private static String shown(Home home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void grantedLocationStartsTheServiceAndShowsDistancesEveryHalfSecond() {
        // The permission is granted before Home is opened, so it is already held when Home starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Robolectric does not create a service for bindService. The service is built by hand, and
        // its binder is registered for its component name.
        DistanceService service = Robolectric.buildService(DistanceService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DistanceService.class), service.onBind(null));
        Home home = openHome();
        assertEquals(DistanceService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // 100 m on foot in a minute: shown within half a second, in metres
        Location start = fix(41.3, 0), walked = fix(41.3009, 60), drove = fix(41.3135, 120);
        feed(start);
        feed(walked);
        // Idling for 500 ms lets one half-second refresh come due and run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        // The expected values come from the same Location.distanceTo, so the checks do not depend
        // on exact metres.
        float walking = start.distanceTo(walked);
        assertEquals(String.format(Locale.US, "%.2f m", walking), shown(home, R.id.distance));
        assertEquals(String.format(Locale.US, "%.2f m", walking), shown(home, R.id.walkingDistance));

        // then 1.4 km by car in a minute: the next update shows kilometres
        feed(drove);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        float driving = walked.distanceTo(drove);
        // About 100 m plus about 1.4 km makes a total near 1.5 km, which is shown in kilometres.
        // The walking part keeps its own readout in metres.
        assertEquals(String.format(Locale.US, "%.2f km", (walking + driving) / 1000), shown(home, R.id.distance));
        assertEquals(String.format(Locale.US, "%.2f km", driving / 1000), shown(home, R.id.drivingDistance));
        assertEquals(String.format(Locale.US, "%.2f m", walking), shown(home, R.id.walkingDistance));
        assertEquals("0.00 m", shown(home, R.id.cyclingDistance));
        assertEquals("0.00 m", shown(home, R.id.busDistance));
    }

    @Test
    public void refusedLocationShowsItsMessage() {
        Home home = openHome();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Answers the permission request Home made with a denial for each requested permission.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        TestSupport.idle();

        assertEquals("Lokatsiya ruxsatini berishingiz kerak!", ShadowToast.getTextOfLatestToast());
        // After a refusal, no service has been started.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void distanceCardOpensTheDistancePage() throws ClassNotFoundException {
        Home home = openHome();
        home.findViewById(R.id.distanceCard).performClick();
        DistancePage page = TestSupport.<DistancePage>startNext(home).get();

        // isShown is true only if the view and every one of its ancestors are visible and
        // attached.
        assertTrue(page.findViewById(R.id.maingif).isShown());
        assertEquals("← Orqaga", ((TextView) page.findViewById(R.id.backBtn)).getText().toString());
    }

    @Test
    public void leavingTheHomeTabBeforeTheSupportMessageIsSavedOpensNoChat() {
        Home home = openHome();
        shadowOf(home).clearNextStartedActivities(); // the location permission request
        // Tapping taklifBtn and then switching to Profile before any idle means work queued by the
        // tap runs after the home tab has been replaced. The two idles flush callbacks that post
        // again.
        home.findViewById(R.id.taklifBtn).performClick();
        home.findViewById(R.id.nav_profile).performClick();
        TestSupport.idle();
        TestSupport.idle();

        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof ProfileFragment);
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
