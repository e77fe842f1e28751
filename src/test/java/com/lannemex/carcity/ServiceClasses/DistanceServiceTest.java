/*
 * Robolectric tests of DistanceService, fed with simulated GPS fixes through the shadow
 * LocationManager. The move helper builds each fix from the previous one and returns
 * Location.distanceTo between them, which the tests compare with the service's totals. The first
 * test checks that the service runs in the foreground, treats the first fix only as a starting
 * point and stops counting after destroy. The second checks that the speed between fixes puts each
 * step into walking, cycling, bus or driving.
 */
package com.lannemex.carcity.ServiceClasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.lannemex.carcity.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class DistanceServiceTest {
    /**
     * Rough metres per degree of latitude; it only spaces the fixes, because expected distances
     * come from distanceTo, not from this constant.
     */
    private static final double METRES_PER_DEGREE = 111_000;
    private LocationManager locationManager;
    /**
     * The last fix sent, null before the first call to move.
     */
    private Location previous;

    @Before
    public void setUp() {
        TestSupport.clearBackend();
        Application app = RuntimeEnvironment.getApplication();
        // Fine location is granted so the service is allowed to use the location manager.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    /** A GPS fix about {@code metres} north of the previous one, {@code seconds} later; returns the step's length. */
    private float move(double metres, long seconds) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // The first fix is at 41.3 N, 69.24 E, and each later one moves north only: 100 m adds 100
        // / 111000, about 0.0009 degrees of latitude.
        fix.setLatitude(previous == null ? 41.3 : previous.getLatitude() + metres / METRES_PER_DEGREE);
        fix.setLongitude(69.24);
        // Times are in milliseconds: the first fix at 1,000,000, each later one seconds * 1000
        // after the previous.
        fix.setTime(previous == null ? 1_000_000 : previous.getTime() + seconds * 1000);
        // Elapsed realtime is set in nanoseconds to the same instant, so both clocks show the same
        // gap between fixes.
        fix.setElapsedRealtimeNanos(fix.getTime() * 1_000_000);
        // The step is measured from the previous fix before that fix is replaced.
        float step = previous == null ? 0 : previous.distanceTo(fix);
        previous = fix;
        shadowOf(locationManager).simulateLocation(fix);
        TestSupport.idle();
        return step;
    }

    @Test
    public void countsGpsFixesInTheForegroundUntilDestroyed() {
        // startCommand(0, 1) passes no flags and start id 1.
        ServiceController<DistanceService> controller = Robolectric.buildService(DistanceService.class).create().startCommand(0, 1);
        DistanceService service = controller.get();
        // Starting must put the service in the foreground with a notification.
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        // The first fix is only the starting point
        move(0, 0);
        assertEquals(0f, service.getTotalDistance(), 0f);
        assertEquals(0f, service.getWalkingDistance(), 0f);

        // 100 m in 60 s is about 1.7 m/s, which the service must count as walking.
        float step = move(100, 60);
        assertEquals(step, service.getTotalDistance(), 0.01f);
        assertEquals(step, service.getWalkingDistance(), 0.01f);

        // Stopped: later fixes are not counted
        controller.destroy();
        // After destroy, this fix must not be counted.
        move(100, 60);
        assertEquals(step, service.getTotalDistance(), 0.01f);
    }

    @Test
    public void speedBetweenFixesChoosesTheMode() {
        DistanceService service = Robolectric.buildService(DistanceService.class).create().startCommand(0, 1).get();
        move(0, 0);
        float walking = move(90, 60);    // 1.5 m/s
        float cycling = move(240, 60);   // 4 m/s
        float bus = move(540, 60);       // 9 m/s
        float driving = move(1200, 60);  // 20 m/s

        assertEquals(walking, service.getWalkingDistance(), 0.01f);
        assertEquals(cycling, service.getCyclingDistance(), 0.01f);
        assertEquals(bus, service.getBusDistance(), 0.01f);
        assertEquals(driving, service.getDrivingDistance(), 0.01f);
        // The four modes together make up the total; the wider 0.05 tolerance allows for adding up
        // four float steps.
        assertEquals(walking + cycling + bus + driving, service.getTotalDistance(), 0.05f);
    }
}
