/*
 * The submit button queries "users" for documents whose phone equals the formatted text. It then
 * checks the password against each candidate's hash through BaseActivity.userWithPassword. On a
 * match, startSession writes the profile, a random token and its expiry to AppPreferences, and
 * records this device with its last GPS fix in Firestore; then the screen moves to Home. Without
 * internet, nothing is built: NoInternetActivity is opened for result, and BaseActivity recreates
 * the screen when it answers OK.
 */
package com.lannemex.carcity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.lannemex.carcity.databinding.ActivityLoginBinding;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs the user in by phone and password (checked against its bcrypt hash in Firestore "users"),
 * starts the session saved in AppPreferences and records this device under the user's "devices".
 */
public class Login extends BaseActivity {
    /**
     * These preference keys are shared with BaseActivity.isTokenValid, which reads the token and
     * its expiry back from the same AppPreferences file.
     */
    static final String KEY_TOKEN = "token";
    static final String KEY_TOKEN_EXPIRY = "token_expiry";
    // Sessiya 7 kun amal qiladi
    private static final long TOKEN_LIFETIME_MS = 7L * 24 * 60 * 60 * 1000;

    private ActivityLoginBinding binding;
    private FirebaseFirestore firestore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isInternetAvailable()) {
            Intent intent = new Intent(this, NoInternetActivity.class);
            startActivityForResult(intent, NO_INTERNET_REQUEST);
            // Returning here leaves binding unset, so no view code may run until the screen is
            // recreated after the network is back.
            return;
        }

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        firestore = FirebaseFirestore.getInstance();

        binding.phone.addTextChangedListener(new PhoneNumberFormatter(binding.phone));

        binding.submitButton.setOnClickListener(view -> {
            // The phone is compared as shaped by PhoneNumberFormatter, e.g. "(90) 123-45-67", so
            // it matches only users stored in that same format.
            String phone = binding.phone.getText().toString().trim();
            String password = binding.password.getText().toString().trim();
            if (phone.isEmpty() || password.isEmpty()) {
                Toast.makeText(this, "Barcha maydonlarni to'ldiring", Toast.LENGTH_SHORT).show();
                return;
            }
            setLoading(true);
            firestore.collection("users")
                    .whereEqualTo("phone", phone)
                    .get()
                    .addOnCompleteListener(task -> {
                        setLoading(false);
                        // A failed query and a wrong password end the same way. When several users
                        // share the phone, the first whose hash matches the password is taken.
                        DocumentSnapshot user = task.isSuccessful() ? userWithPassword(task.getResult(), password) : null;
                        if (user != null) {
                            // startSession runs first so the token and user data are already in
                            // AppPreferences when Home starts; apply() updates the in-memory
                            // values at once even though the disk write happens later.
                            startSession(user);
                            navigateToHome();
                        } else {
                            Toast.makeText(this, "Telefon raqam yoki parol noto'g'ri", Toast.LENGTH_SHORT).show();
                        }
                    });
        });

        binding.nazad.setOnClickListener(view -> finish());
        binding.register.setOnClickListener(view -> startActivity(new Intent(this, Register.class)));
        binding.register2.setOnClickListener(view -> startActivity(new Intent(this, Register.class)));
    }

    private void setLoading(boolean loading) {
        binding.dimView.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.loadingLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    private void startSession(DocumentSnapshot user) {
        JSONObject userData = new JSONObject();
        try {
            userData.put("fullName", user.getString("fullName"));
            userData.put("age", user.getLong("age"));
            userData.put("profession", user.getString("profession"));
            userData.put("transport", user.getString("transport"));
            userData.put("phone", user.getString("phone"));
            // The profile image is optional, so it is added only when the document has one.
            if (user.getString("profileImage") != null) {
                userData.put("profileImage", user.getString("profileImage"));
            }
        } catch (JSONException e) {
            Log.e("Login", "user_data", e);
        }

        SharedPreferences.Editor editor = getSharedPreferences("AppPreferences", MODE_PRIVATE).edit();
        editor.putString("document_id", user.getId());
        editor.putString("user_data", userData.toString());
        editor.putString("phone", user.getString("phone"));
        editor.putString(KEY_TOKEN, UUID.randomUUID().toString());
        // Expiry is now plus 604,800,000 ms: a login at time t stays valid while the clock reads
        // less than t plus seven days.
        editor.putLong(KEY_TOKEN_EXPIRY, System.currentTimeMillis() + TOKEN_LIFETIME_MS);
        editor.apply();

        // Qurilma ma'lumotlarini saqlash (xavfsizlik sahifasi ularni ko'rsatadi)
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Map<String, Object> device = new HashMap<>();
        device.put("deviceModel", Build.MODEL);
        device.put("androidVersion", "Android " + Build.VERSION.RELEASE);
        device.put("uiVersion", Build.DISPLAY);
        device.put("location", lastKnownLocation());
        // The device document id is the ANDROID_ID, so logging in again on the same device
        // overwrites its entry instead of adding one. A failed write is only logged and does not
        // stop the login.
        firestore.collection("users").document(user.getId())
                .collection("devices").document(deviceId)
                .set(device)
                .addOnFailureListener(e -> Log.d("DeviceInfo", "Error saving device info: " + e.getMessage()));
    }

    private String lastKnownLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                // Locale.US keeps a dot as the decimal separator, e.g. 41.31112, 69.27974 becomes
                // "41.3111, 69.2797". Without the permission or a cached GPS fix, "Noma'lum" is
                // stored instead.
                return String.format(java.util.Locale.US, "%.4f, %.4f", location.getLatitude(), location.getLongitude());
            }
        }
        return "Noma'lum";
    }
}
