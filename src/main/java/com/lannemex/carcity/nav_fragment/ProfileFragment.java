/*
 * Builds the profile screen: a header with the stored full name and a list of rows that each open
 * a settings or data page with a slide-in animation. When offline it starts NoInternetActivity
 * from the host activity and returns the bare layout with no name and no click handlers. The exit
 * row asks for confirmation, then reads the saved user id, wipes the app preferences, deletes this
 * device's record from Firestore under that user, and replaces the host activity with the Login
 * screen.
 */
package com.lannemex.carcity.nav_fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lannemex.carcity.BaseActivity;
import com.lannemex.carcity.DataPages.AboutUsActivity;
import com.lannemex.carcity.DataPages.CarDataActivity;
import com.lannemex.carcity.DataPages.ChooseLanguageActivity;
import com.lannemex.carcity.DataPages.HelpPageActivity;
import com.lannemex.carcity.DataPages.OwnDataActivity;
import com.lannemex.carcity.DataPages.PhoneDataActivity;
import com.lannemex.carcity.DataPages.SayohatActivity;
import com.lannemex.carcity.DataPages.SecurityPageActivity;
import com.lannemex.carcity.DataPages.ThemeActivity;
import com.lannemex.carcity.Login;
import com.lannemex.carcity.NoInternetActivity;
import com.lannemex.carcity.R;
import com.google.firebase.firestore.FirebaseFirestore;

import org.json.JSONObject;

public class ProfileFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Adds nothing to the base behaviour; all setup happens in onCreateView.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated before the connectivity check so that the offline path still returns a view,
        // unlike HomeFragment, which returns null.
        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);

        if (!isInternetAvailable()) {
            Intent intent = new Intent(getActivity(), NoInternetActivity.class);
            // Started from Home, whose BaseActivity rebuilds the screen once the answer is OK
            getActivity().startActivityForResult(intent, BaseActivity.NO_INTERNET_REQUEST);
            // None of the rows below get listeners in this case, so the returned layout does
            // nothing when tapped.
            return rootView;
        }

        RelativeLayout ownData = rootView.findViewById(R.id.own_data);
        RelativeLayout phone = rootView.findViewById(R.id.phone);
        RelativeLayout carpage = rootView.findViewById(R.id.car);
        RelativeLayout sayohat = rootView.findViewById(R.id.sayohat_page);
        RelativeLayout secure = rootView.findViewById(R.id.secure_menu);
        RelativeLayout help = rootView.findViewById(R.id.help_menu);
        RelativeLayout about = rootView.findViewById(R.id.about_menu);
        RelativeLayout lang = rootView.findViewById(R.id.lang_menu);
        RelativeLayout theme = rootView.findViewById(R.id.theme_menu);
        RelativeLayout exit = rootView.findViewById(R.id.exit_menu);

        // Get profile data
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        // user_data holds the signed-in user as a JSON string; when it is absent the name field
        // keeps its layout text.
        String userDataJson = sharedPreferences.getString("user_data", null);

        if (userDataJson != null) {
            // Extract full name from the stored JSON string
            try {
                JSONObject userObject = new JSONObject(userDataJson);
                // A missing fullName key throws, and the catch leaves the TextView unchanged.
                String fullName = userObject.getString("fullName");

                // Set the retrieved name to a TextView
                TextView fullNameTextView = rootView.findViewById(R.id.full_name);
                fullNameTextView.setText(fullName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Every menu row follows the same pattern: start the page, then override the pending
        // transition so it slides in from the right while this screen slides out to the left; the
        // override applies to the transition just started, so it must follow startActivity.
        ownData.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), OwnDataActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });

        phone.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), PhoneDataActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });

        carpage.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), CarDataActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });

        sayohat.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), SayohatActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });

        secure.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), SecurityPageActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });

        help.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), HelpPageActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });

        about.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), AboutUsActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });

        lang.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), ChooseLanguageActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });

        theme.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), ThemeActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });

        exit.setOnClickListener(view -> {
            FragmentActivity activity = getActivity();
            // The click can arrive after the fragment is detached, when getActivity returns null;
            // the captured activity is then reused inside the dialog callbacks instead of calling
            // getActivity again.
            if (activity == null) return;

            new AlertDialog.Builder(activity)
                .setTitle("Chiqish tasdig'i")
                .setMessage("Siz haqiqatdan ham chiqishni xohlaysizmi?")
                .setPositiveButton("Ha", (dialog, which) -> {
                    SharedPreferences preferences = activity.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
                    // Read before the clear below, which would otherwise remove the only copy of
                    // the id needed for the Firestore path.
                    String userId = preferences.getString("document_id", null);

                    // Clear SharedPreferences
                    preferences.edit().clear().apply();

                    // Delete device info from Firestore
                    String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                    // The device document is keyed by ANDROID_ID, which stays the same for this
                    // app on this device and user, under the user's devices subcollection.
                    FirebaseFirestore db = FirebaseFirestore.getInstance();

                    // Without a saved id there is no path to delete, so logout goes ahead with
                    // only the local wipe.
                    if (userId != null) {
                        // The delete runs asynchronously and its outcome is only logged; the
                        // navigation below does not wait for it.
                        db.collection("users").document(userId).collection("devices").document(deviceId)
                            .delete()
                            .addOnSuccessListener(aVoid -> Log.d("DeviceInfo", "Device info successfully deleted"))
                            .addOnFailureListener(e -> Log.d("DeviceInfo", "Error deleting device info: " + e.getMessage()));
                    }

                    // Navigate to Login activity
                    Intent intent = new Intent(activity, Login.class);
                    // Finishing the host activity afterwards removes it from the back stack, so
                    // pressing back on Login does not return to this screen.
                    startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                    activity.finish();
                })
                .setNegativeButton("Yo'q", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
        });

        return rootView;
    }

    /**
     * No active network, or one that is not connected, counts as offline; getActivity is non-null
     * here because the only caller is onCreateView.
     */
    private boolean isInternetAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
