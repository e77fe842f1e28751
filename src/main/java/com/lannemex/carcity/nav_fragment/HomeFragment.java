/*
 * Shows the running distance totals kept by DistanceService and lets the user open a support chat
 * or the distance page. When the view is built, it sends the user to NoInternetActivity if
 * offline; otherwise it reads the saved user id and full name, wires the buttons, and either asks
 * for location permission or starts and binds the service. Binding goes through the shared
 * ServiceConnection, which sets isBound and starts a main-thread loop that copies the service's
 * five totals into the labels every 500 ms. onDestroyView releases the binding and cancels the
 * loop, and the permission callback starts the service once fine location is granted.
 */
package com.lannemex.carcity.nav_fragment;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lannemex.carcity.BaseActivity;
import com.lannemex.carcity.DataPages.DistancePage;
import com.lannemex.carcity.NoInternetActivity;
import com.lannemex.carcity.R;
import com.lannemex.carcity.ServiceClasses.DistanceService;
import com.lannemex.carcity.ServicePages.ChatActivity;
import com.lannemex.carcity.model.Message;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Locale;

import org.json.JSONObject;

public class HomeFragment extends Fragment {
    /**
     * Request code for the permission dialog; its answer arrives through
     * onRequestPermissionsResult, a separate channel from activity results, so sharing the value 1
     * with REQUEST_CODE_CHAT_ACTIVITY does not clash.
     */
    private static final int LOCATION_PERMISSION_REQUEST = 1;
    private TextView distanceText, drivingDistanceText, walkingDistanceText, cyclingDistanceText, busDistanceText;
    private TextView taklifBtn;
    private String userId;
    private String fullName;
    /**
     * Set only in onServiceConnected and read by the updater loop; it is not cleared on
     * disconnect, so the loop checks isBound as well.
     */
    private DistanceService distanceService;
    /**
     * True from onServiceConnected until onServiceDisconnected or onDestroyView; the updater loop
     * reschedules itself only while it is true.
     */
    private boolean isBound = false;
    // Set from bindService until unbindService, so a binding that has not connected yet, or has
    // disconnected, is still released with the view
    private boolean isBindRequested = false;
    /**
     * Tied to the main looper so the updater's posted runnables touch the TextViews on the UI
     * thread; onDestroyView clears every message queued on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private static final int REQUEST_CODE_CHAT_ACTIVITY = 1;

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds only for an in-process bind, where the service hands back its
            // LocalBinder object directly.
            DistanceService.LocalBinder binder = (DistanceService.LocalBinder) service;
            distanceService = binder.getService();
            isBound = true;
            startDistanceUpdater();  // Start updater after connecting
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // This stops the updater at its next tick, but the bind request stays registered, so
            // onDestroyView still unbinds.
            isBound = false;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (!isInternetAvailable()) {
            Intent intent = new Intent(getActivity(), NoInternetActivity.class);
            // Started from Home, whose BaseActivity rebuilds the screen once the answer is OK
            getActivity().startActivityForResult(intent, BaseActivity.NO_INTERNET_REQUEST);
            // With no view returned, none of the fields below are set and no service is started or
            // bound.
            return null;  // Dont proceed with fragment creation if no internet
        }
        // User must allow location access to use this application properly.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).checkLocationPermission();
        }

        // A missing document_id leaves userId null, and it is passed on unchanged as the sender of
        // any support message.
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("document_id", null);

        String userDataJson = sharedPreferences.getString("user_data", null);

        if (userDataJson != null) {
            // Extract full name from the stored JSON string
            try {
                JSONObject userObject = new JSONObject(userDataJson);
                // getString throws if the key is missing; the catch then leaves fullName null,
                // which becomes the sender name of a support message.
                fullName = userObject.getString("fullName");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        View view = inflater.inflate(R.layout.fragment_home, container, false);

        distanceText = view.findViewById(R.id.distance);
        walkingDistanceText = view.findViewById(R.id.walkingDistance);
        cyclingDistanceText = view.findViewById(R.id.cyclingDistance);
        drivingDistanceText = view.findViewById(R.id.drivingDistance);
        busDistanceText = view.findViewById(R.id.busDistance);
        taklifBtn = view.findViewById(R.id.taklifBtn);

        // Set onClickListener
        taklifBtn.setOnClickListener(view1 -> {
            // Send an empty message to support and open the chat
            xabarYuborish(
                    userId,
                    fullName,
                    "oy7ga4mJWplSNr9Q7vZg",
                    "Support",
                    ""
            );
        });

        // Masofa kartasi bosilganda masofa sahifasi ochiladi
        view.findViewById(R.id.distanceCard).setOnClickListener(view1 -> startActivity(new Intent(getActivity(), DistancePage.class)));

        // Only fine location is checked; when it is missing, the service is not started until
        // onRequestPermissionsResult reports a grant.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // FOREGROUND_SERVICE is requested alongside, but the result handler looks only at the
            // first entry, which is fine location.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.FOREGROUND_SERVICE}, LOCATION_PERMISSION_REQUEST);
        } else {
            startLocationService();
        }

        // This first tick runs 500 ms later and does nothing unless the bind has already
        // connected; since the loop stops while isBound is false, onServiceConnected starts it
        // again once the service connects.
        startDistanceUpdater();
        return view;
    }

    private void startLocationService() {
        Intent serviceIntent = new Intent(requireContext(), DistanceService.class);
        // From Android 8 (O) a service started from the background must be started as a foreground
        // service, which then has to call startForeground promptly; older versions use a plain
        // start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(requireContext(), serviceIntent);
        } else {
            requireContext().startService(serviceIntent);
        }
        // The service is both started and bound: the start keeps it running after unbinding until
        // it is stopped, and the bind gives the direct reference used to read totals. bindService
        // returns false when no bind could be made, and onDestroyView then skips unbinding.
        isBindRequested = requireContext().bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
    }

    private void startDistanceUpdater() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each tick reads the five totals from the service and passes each through
                // formatDistance before setting its label.
                if (isBound && distanceService != null) {
                    distanceText.setText(formatDistance(distanceService.getTotalDistance()));
                    walkingDistanceText.setText(formatDistance(distanceService.getWalkingDistance()));
                    cyclingDistanceText.setText(formatDistance(distanceService.getCyclingDistance()));
                    busDistanceText.setText(formatDistance(distanceService.getBusDistance()));
                    drivingDistanceText.setText(formatDistance(distanceService.getDrivingDistance()));
                }
                if (isBound) {
                    // Rescheduling only while bound makes the loop end by itself after a
                    // disconnect or onDestroyView.
                    handler.postDelayed(this, 500); // Keep updating every 0.5 sec
                }
            }
        }, 500); // Start delay
    }

    private String formatDistance(float distanceInMeters) {
        // Values of 1000 and above switch to kilometres: 1534.2 becomes "1.53 km", while 999.5
        // stays "999.50 m"; the default locale picks the decimal separator, so some devices show a
        // comma.
        if (distanceInMeters >= 1000) {
            return String.format(Locale.getDefault(), "%.2f km", distanceInMeters / 1000.0);
        } else {
            return String.format(Locale.getDefault(), "%.2f m", distanceInMeters);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbindService throws IllegalArgumentException for a connection that is not registered,
        // so it runs only when bindService succeeded, and the flag is cleared so a later call does
        // not unbind twice.
        if (isBindRequested) {
            requireContext().unbindService(connection);
            isBindRequested = false;
            isBound = false;
        }
        // Passing null removes every pending updater tick, so no runnable writes into the views of
        // a destroyed layout.
        handler.removeCallbacksAndMessages(null); // Cleanup handler
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == LOCATION_PERMISSION_REQUEST) {
            // An empty result array means the request was interrupted; it is treated like a denial
            // and only shows a toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationService();
            } else {
                Toast.makeText(getContext(), "Lokatsiya ruxsatini berishingiz kerak!", Toast.LENGTH_LONG).show();
            }
        }
    }

    private boolean isInternetAvailable() {
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline here.
        ConnectivityManager connectivityManager =
                (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    // xabar yaratish va yuborish;
    public void xabarYuborish(String userId, String userfullName, String chatPartnerId, String chatPartnerName, String chatMessage) {
        // Messages are flat children of the chats node; push() generates a new unique,
        // time-ordered key on the client, so no read is needed before writing.
        DatabaseReference chatRef = FirebaseDatabase.getInstance().getReference("chats");
        String messageId = chatRef.push().getKey();
        // The timestamp written here is the value RecentChatsFragment uses to pick and sort each
        // partner's latest message.
        Message newMessage = new Message(
                userId,
                chatPartnerId,
                userfullName,
                chatPartnerName,
                chatMessage,
                System.currentTimeMillis(),
                false
        );

        // setValue completes asynchronously; the chat opens only on success, and a failed write
        // leaves the user on this screen with a toast.
        chatRef.child(messageId).setValue(newMessage)
                .addOnSuccessListener(aVoid -> {
                    // The user may have left the screen before the write completed
                    if (!isAdded()) return;
                    // Open chat if message is successfully sent
                    Intent intent = new Intent(requireContext(), ChatActivity.class);
                    intent.putExtra("chatPartnerId", chatPartnerId);
                    intent.putExtra("chatPartnerName", chatPartnerName);
                    startActivityForResult(intent, REQUEST_CODE_CHAT_ACTIVITY);
                })
                .addOnFailureListener(e -> {
                    // requireContext throws on a detached fragment, hence the same early return as
                    // in the success path.
                    if (!isAdded()) return;
                    Toast.makeText(requireContext(), "Xabar yuborishda xatolik!", Toast.LENGTH_SHORT).show();
                });
    }
}
