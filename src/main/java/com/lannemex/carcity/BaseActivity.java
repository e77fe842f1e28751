package com.lannemex.carcity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import org.mindrot.jbcrypt.BCrypt;

/**
 * Shared helpers of the app's screens: the internet check and the no-internet result (request
 * code 1001), the login session stored in AppPreferences, the location permission, the password
 * strength rules and the fragment host of Home.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Public so that Login can start NoInternetActivity with it and onActivityResult below can
     * recognise the answer.
     */
    public static final int NO_INTERNET_REQUEST = 1001;
    private static final int LOCATION_PERMISSION_REQUEST = 1;

    protected boolean isInternetAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this is null, which counts as offline.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Internet qaytdi: ekran o'zini qaytadan quradi
        if (requestCode == NO_INTERNET_REQUEST && resultCode == RESULT_OK) {
            // recreate runs onCreate again, so a screen that returned early while offline now
            // builds its views.
            recreate();
        }
    }

    /** The session token that Login saves is present and not past its expiry time. */
    protected boolean isTokenValid() {
        SharedPreferences prefs = getSharedPreferences("AppPreferences", MODE_PRIVATE);
        String token = prefs.getString(Login.KEY_TOKEN, null);
        long expiry = prefs.getLong(Login.KEY_TOKEN_EXPIRY, 0);
        // A missing expiry reads as 0, so a token saved without one is never valid.
        return token != null && System.currentTimeMillis() < expiry;
    }

    /**
     * Both navigation helpers finish this screen, so Back does not return to it.
     */
    protected void navigateToLogin() {
        startActivity(new Intent(this, Login.class));
        finish();
    }

    protected void navigateToHome() {
        startActivity(new Intent(this, Home.class));
        finish();
    }

    public void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST);
        }
    }

    /** One point each: length of at least 8, a lower-case letter, an upper-case letter, a digit, another symbol. */
    protected int checkPasswordStrength(String password) {
        // The result ranges from 0 to 5. Example: "abc12345" scores 3 (length, lower case, digit),
        // and "Abc!2345" scores 5.
        int strength = 0;
        if (password.length() >= 8) strength++;
        // matches needs the whole string to fit, hence the leading and trailing .*
        if (password.matches(".*[a-z].*")) strength++;
        if (password.matches(".*[A-Z].*")) strength++;
        if (password.matches(".*\\d.*")) strength++;
        // Spaces, and letters outside A–Z, count as symbols here.
        if (password.matches(".*[^a-zA-Z\\d].*")) strength++;
        return strength;
    }

    /** Writes into R.id.passwordGuidelines the rules that the password still misses. */
    protected void updatePasswordGuidelines(String password) {
        StringBuilder guidelines = new StringBuilder();
        if (password.length() < 8) guidelines.append("• Kamida 8 ta belgi\n");
        if (!password.matches(".*[a-z].*")) guidelines.append("• Kamida bitta kichik harf\n");
        if (!password.matches(".*[A-Z].*")) guidelines.append("• Kamida bitta katta harf\n");
        if (!password.matches(".*\\d.*")) guidelines.append("• Kamida bitta raqam\n");
        if (!password.matches(".*[^a-zA-Z\\d].*")) guidelines.append("• Kamida bitta maxsus belgi\n");
        TextView guidelinesView = findViewById(R.id.passwordGuidelines);
        // trim drops the last newline. With every rule met, the text is empty. The layout must
        // contain passwordGuidelines.
        guidelinesView.setText(guidelines.toString().trim());
    }

    protected void updatePasswordStrength(int strength, TextView passwordStrengthView) {
        // 0–2 points is weak, 3–4 is medium, and only 5 is strong.
        if (strength < 3) {
            passwordStrengthView.setText("Kuchsiz");
            passwordStrengthView.setTextColor(ContextCompat.getColor(this, R.color.red));
        } else if (strength < 5) {
            passwordStrengthView.setText("O'rtacha");
            passwordStrengthView.setTextColor(ContextCompat.getColor(this, R.color.light_blue));
        } else {
            passwordStrengthView.setText("Kuchli");
            passwordStrengthView.setTextColor(ContextCompat.getColor(this, R.color.green));
        }
    }

    /** The user among these whose stored bcrypt hash matches the password, or null. */
    protected DocumentSnapshot userWithPassword(QuerySnapshot users, String password) {
        // Several users may share the phone number, so each hash is tried in turn. The first match
        // in result order wins.
        for (DocumentSnapshot user : users.getDocuments()) {
            if (BCrypt.checkpw(password, user.getString("password"))) return user;
        }
        return null;
    }

    protected void replaceFragment(Fragment fragment) {
        // The layout must contain R.id.frame_layout. commit applies the change later, not at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, fragment).commit();
    }
}
