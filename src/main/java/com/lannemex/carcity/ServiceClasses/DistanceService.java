/*
 * The service requests GPS updates in onCreate when fine location is granted, and calls
 * startForeground in onStartCommand. Each fix after the first is measured against the previous
 * one. The metres and speed of that step go to addDistance, which adds them to the total and to
 * the walking, cycling, bus or driving bucket. Bound clients get the instance through LocalBinder
 * and read the totals, in metres, with the getters. The totals live only in this instance's
 * fields, so they start at zero whenever the service is created again.
 */
package com.lannemex.carcity.ServiceClasses;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.lannemex.carcity.R;

/**
 * Counts the distance travelled from GPS fixes while it runs in the foreground. Each step between
 * two fixes goes to the total and to one mode, chosen by the speed of that step.
 */
public class DistanceService extends Service {
    private static final String CHANNEL_ID = "distance_channel";
    private static final int NOTIFICATION_ID = 1;

    // Tezlik chegaralari (m/s): piyoda ~7 km/soatgacha, velosiped ~22 km/soatgacha,
    // avtobus ~43 km/soatgacha, undan tezi avtomobil
    private static final float WALKING_MAX_SPEED = 2f;
    /**
     * Each bound is exclusive: a step at exactly 2 m/s counts as cycling, and one at exactly 6 m/s
     * counts as bus.
     */
    private static final float CYCLING_MAX_SPEED = 6f;
    private static final float BUS_MAX_SPEED = 12f;

    // GPS yangilanishlari: kamida 1 soniya va 5 metr oraliqda
    private static final long MIN_UPDATE_TIME = 1000;
    /**
     * These are passed to requestLocationUpdates as the minimum time and the minimum distance
     * between delivered fixes.
     */
    private static final float MIN_UPDATE_DISTANCE = 5;

    private final IBinder binder = new LocalBinder();
    private LocationManager locationManager;
    private Location lastLocation;
    /**
     * All five are metres. totalDistance equals the sum of the other four, because addDistance
     * adds every step to it and to exactly one mode.
     */
    private float totalDistance, walkingDistance, cyclingDistance, busDistance, drivingDistance;

    public class LocalBinder extends Binder {
        public DistanceService getService() {
            return DistanceService.this;
        }
    }

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // The first fix only becomes the starting point.
            if (lastLocation != null) {
                // The step length is in metres and the time comes from the fixes' own timestamps;
                // e.g. 30 m over 3 s gives 10 m/s, which lands in the bus range.
                float distance = lastLocation.distanceTo(location);
                float seconds = (location.getTime() - lastLocation.getTime()) / 1000f;
                addDistance(distance, distance / seconds);
            }
            // The next step is always measured from this fix, so each stretch of road is counted
            // once.
            lastLocation = location;
        }

        // Needed below Android 11, where these methods have no default body.
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {}

        @Override
        public void onProviderEnabled(String provider) {}

        @Override
        public void onProviderDisabled(String provider) {}
    };

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // Without the permission at creation no updates are requested, and this instance's
            // totals stay at zero.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    MIN_UPDATE_TIME, MIN_UPDATE_DISTANCE, locationListener);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // startForegroundService requires the notification to be shown soon after the start.
        startForeground(NOTIFICATION_ID, createNotification());
        // START_STICKY asks the system to recreate the service after it is killed; the new
        // instance starts with zero totals and no last fix.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Stops GPS updates so the listener no longer fires after the service is gone.
        locationManager.removeUpdates(locationListener);
        super.onDestroy();
    }

    private Notification createNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists leaves it unchanged, so repeating this on
            // every start is harmless; IMPORTANCE_LOW shows the ongoing notification without
            // sound.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Bosib o'tilgan masofa", NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("Masofa hisoblanmoqda")
                .setContentText("Bosib o'tilgan masofangiz kuzatilmoqda")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setOngoing(true)
                .build();
    }

    private void addDistance(float distance, float speed) {
        totalDistance += distance;
        // For example, a step at 1.5 m/s is walking, 5 m/s is cycling, and 12 m/s or more is
        // driving.
        if (speed < WALKING_MAX_SPEED) {
            walkingDistance += distance;
        } else if (speed < CYCLING_MAX_SPEED) {
            cyclingDistance += distance;
        } else if (speed < BUS_MAX_SPEED) {
            busDistance += distance;
        } else {
            drivingDistance += distance;
        }
    }

    public float getTotalDistance() {
        // The getters return running sums since this instance started; nothing resets them while
        // it lives.
        return totalDistance;
    }

    public float getWalkingDistance() {
        return walkingDistance;
    }

    public float getCyclingDistance() {
        return cyclingDistance;
    }

    public float getBusDistance() {
        return busDistance;
    }

    public float getDrivingDistance() {
        return drivingDistance;
    }
}
