/*
 * Lets the signed-in user see the devices tied to their account and change their password.
 * onCreate first checks for a connection. With one, it binds the views, shows a loading overlay
 * and fetches the user's devices subcollection from Firestore. It splits out the current device,
 * matched by ANDROID_ID, and passes the others to displayDevices for the list. Text watchers on
 * the two new-password fields give live strength and match feedback. The reload button checks the
 * inputs, finds the account by phone, verifies the old password and stores a new BCrypt hash,
 * while the edit and cancel buttons switch between the data view and the edit form.
 */
package com.lannemex.carcity.DataPages;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannemex.carcity.Adapter.DeviceAdapter;
import com.lannemex.carcity.BaseActivity;
import com.lannemex.carcity.NoInternetActivity;
import com.lannemex.carcity.R;
import com.lannemex.carcity.model.Device;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.mindrot.jbcrypt.BCrypt;

public class SecurityPageActivity extends BaseActivity {
    TextView back, deviceModelTextView, androidVersionTextView, uiVersionTextView, passwordStrengthView;
    LinearLayout dataLayout, editLayout, devices;
    TextInputEditText password, newPassword, reNewPassword;
    Button cancel_btn, reload_password_btn, editPassBtn;
    /**
     * Raw JSON of the cached user record read from preferences; the phone number used to look up
     * the account comes from it.
     */
    String userDataJson;
    RelativeLayout loadingLayout;
    View dimView;
    TextInputLayout newPasswordLayout, reNewPasswordLayout;
    /**
     * Re-entry guard for the new-password watcher: true while a change is being handled, and
     * cleared on the next pass of the message loop.
     */
    private boolean isUpdatingText = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a connection, the no-internet screen is opened for a result and no layout is
        // inflated, so none of the view fields below are bound.
        if (!isInternetAvailable()) {
            Intent intent = new Intent(this, NoInternetActivity.class);
            startActivityForResult(intent, NO_INTERNET_REQUEST);
        } else {
            setContentView(R.layout.activity_security_page);

            back = findViewById(R.id.backBtn);
            dataLayout = findViewById(R.id.dataLayout);
            editPassBtn = findViewById(R.id.edit_password_btn);
            devices = findViewById(R.id.data_devices);
            cancel_btn = findViewById(R.id.cancel_btn);
            editLayout = findViewById(R.id.editLayout);
            password = findViewById(R.id.old_password_input);
            newPassword = findViewById(R.id.new_password_input);
            reNewPassword = findViewById(R.id.re_password_input);
            passwordStrengthView = findViewById(R.id.passwordStrength);
            reload_password_btn = findViewById(R.id.reload_password);
            newPasswordLayout = findViewById(R.id.new_password_layout);
            reNewPasswordLayout = findViewById(R.id.re_password_layout);
            deviceModelTextView = findViewById(R.id.deveice_model);
            androidVersionTextView = findViewById(R.id.android_version);
            uiVersionTextView = findViewById(R.id.ui_version);
            dimView = findViewById(R.id.dim_view);
            loadingLayout = findViewById(R.id.loading_layout);

            // The overlay stays up until the device query finishes; both the success listener and
            // the failure listener hide it.
            dimView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.VISIBLE);

            back.setOnClickListener(view -> this.finish());

            FirebaseFirestore firestore = FirebaseFirestore.getInstance();
            SharedPreferences sharedPreferences = getSharedPreferences("AppPreferences", MODE_PRIVATE);
            // The user's Firestore document id saved in preferences; it names the document whose
            // devices subcollection is read.
            String userId = sharedPreferences.getString("document_id", null);

            // Device documents are keyed by this id, so comparing it with each document id tells
            // the current phone apart from the others.
            String currentDeviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

            firestore.collection("users").document(userId)
                    .collection("devices")
                    .get()
                    .addOnSuccessListener(queryDocumentSnapshots -> {
                        List<Device> otherDevices = new ArrayList<>();
                        // For example, with documents A, B and C where B equals the current
                        // ANDROID_ID, B fills the three text views and A and C become Device
                        // entries in the list.
                        for (QueryDocumentSnapshot document : queryDocumentSnapshots) {
                            String deviceId = document.getId();
                            if (!deviceId.equals(currentDeviceId)) {
                                String deviceModel = document.getString("deviceModel");
                                String androidVersion = document.getString("androidVersion");
                                String uiVersion = document.getString("uiVersion");
                                // Location is read only for other devices; the current-device card
                                // shows just the model, Android version and UI version.
                                String location = document.getString("location");

                                Device device = new Device(deviceId, deviceModel, androidVersion, uiVersion, location);
                                otherDevices.add(device);
                            } else {
                                String deviceModel = document.getString("deviceModel");
                                String androidVersion = document.getString("androidVersion");
                                String uiVersion = document.getString("uiVersion");

                                deviceModelTextView.setText(deviceModel);
                                androidVersionTextView.setText(androidVersion);
                                uiVersionTextView.setText(uiVersion);
                            }
                        }

                        // Called once per successful fetch; the list is empty when the current
                        // device is the only document stored.
                        displayDevices(otherDevices);
                        dimView.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                    })
                    .addOnFailureListener(e -> {
                        Log.d("DeviceInfo", "Error fetching devices: " + e.getMessage());
                        dimView.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                        // On failure the list is never built, and the current-device views keep
                        // whatever the layout gave them.
                        Toast.makeText(this, "Qurilmalarni yuklashda xatolik: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    });

            newPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // Skips calls that arrive while an earlier change is still being handled, so
                    // the strength and guideline updates do not run recursively.
                    if (isUpdatingText) return;
                    isUpdatingText = true;

                    String password = charSequence.toString();
                    // The reload button reuses the same checkPasswordStrength score and rejects
                    // anything below 3.
                    int strength = checkPasswordStrength(password);
                    updatePasswordGuidelines(password);
                    updatePasswordStrength(strength, passwordStrengthView);

                    // The flag is cleared by a posted runnable rather than directly, so it stays
                    // set until the current event, including any text changes it triggers, has
                    // finished.
                    newPassword.post(() -> isUpdatingText = false);
                }

                @Override
                public void afterTextChanged(Editable editable) {}
            });

            reNewPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String rePasswordText = s.toString();
                    // The match is checked only on keystrokes in the confirmation field; editing
                    // the first new-password field afterwards leaves the earlier match state
                    // shown.
                    String newPasswordText = newPassword.getText().toString();

                    // Removing the error icon leaves only the coloured stroke and the message as
                    // feedback.
                    newPasswordLayout.setErrorIconDrawable(null);
                    reNewPasswordLayout.setErrorIconDrawable(null);

                    // The comparison here is exact, without trimming, unlike the check made when
                    // the button is pressed.
                    if (!rePasswordText.equals(newPasswordText)) {
                        newPasswordLayout.setBoxStrokeErrorColor(ColorStateList.valueOf(getResources().getColor(R.color.red)));
                        reNewPasswordLayout.setBoxStrokeErrorColor(ColorStateList.valueOf(getResources().getColor(R.color.red)));
                        newPasswordLayout.setError("Parollar mos emas");
                        reNewPasswordLayout.setError("Parollar mos emas");
                    } else {
                        newPasswordLayout.setBoxStrokeErrorColor(ColorStateList.valueOf(getResources().getColor(R.color.green)));
                        reNewPasswordLayout.setBoxStrokeErrorColor(ColorStateList.valueOf(getResources().getColor(R.color.green)));
                        // A single space keeps both layouts in the error state, so the green error
                        // stroke set above is what shows when the texts match.
                        newPasswordLayout.setError(" ");
                        reNewPasswordLayout.setError(" ");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {}
            });

            userDataJson = sharedPreferences.getString("user_data", null);
            if (userDataJson != null) {
                JSONObject userJson;
                try {
                    userJson = new JSONObject(userDataJson);
                } catch (JSONException e) {
                    // Malformed cached JSON is rethrown as an unchecked exception, so onCreate
                    // stops before the button listeners are attached.
                    throw new RuntimeException(e);
                }

                // optString does not throw when the key is absent, unlike getString.
                String phone = userJson.optString("phone");

                // Checks run in a fixed order: strength of the new password, presence of the old
                // one, equality of the two new entries, then the network lookup. Each failed check
                // shows a toast and stops.
                reload_password_btn.setOnClickListener(view -> {
                    // Inputs are trimmed here, so leading or trailing spaces never reach the hash.
                    String newPasswordText = newPassword.getText().toString().trim();
                    String reNewPasswordText = reNewPassword.getText().toString().trim();
                    int passwordStrength = checkPasswordStrength(newPasswordText);
                    if(passwordStrength < 3) {
                        Toast.makeText(this, "Parol juda kuchsiz. Kuchliroq parol kiriting!", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    String oldPasswordText = password.getText().toString().trim();
                    if (oldPasswordText.isEmpty()) {
                        Toast.makeText(this, "Eski parolni kiriting", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (newPasswordText.equals(reNewPasswordText)) {
                        firestore.collection("users")
                                .whereEqualTo("phone", phone)
                                .get()
                                .addOnCompleteListener(task -> {
                                    // A failed query is treated the same as no matching user;
                                    // userWithPassword picks the document from the phone matches
                                    // using the old password, or yields null.
                                    DocumentSnapshot user = task.isSuccessful() ? userWithPassword(task.getResult(), oldPasswordText) : null;
                                    if (user != null) {
                                        // The update targets the matched document's id from this
                                        // query, not the document_id stored in preferences.
                                        String documentId = user.getId();

                                        firestore.collection("users").document(documentId)
                                                .update("password", BCrypt.hashpw(newPasswordText, BCrypt.gensalt()))
                                                .addOnSuccessListener(aVoid -> {
                                                    Toast.makeText(this, "Parol muvaffaqiyatli yangilandi", Toast.LENGTH_SHORT).show();
                                                    // Success borders mark both fields; the inputs are
                                                    // not cleared and the form stays open.
                                                    newPassword.setBackgroundResource(R.drawable.success_border);
                                                    reNewPassword.setBackgroundResource(R.drawable.success_border);
                                                })
                                                .addOnFailureListener(e -> {
                                                    Toast.makeText(this, "Parolni yangilashda xatolik: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                                                });
                                    } else {
                                        Toast.makeText(this, "Telefon yoki eski parol noto'g'ri", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    } else {
                        // Mismatched entries get error borders without any network call.
                        newPassword.setBackgroundResource(R.drawable.error_border);
                        reNewPassword.setBackgroundResource(R.drawable.error_border);
                        Toast.makeText(this, "Parollar mos emas", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            // INVISIBLE hides the data sections but keeps their space in the layout.
            editPassBtn.setOnClickListener(view -> {
                dataLayout.setVisibility(View.INVISIBLE);
                devices.setVisibility(View.INVISIBLE);
                editLayout.setVisibility(View.VISIBLE);
            });

            // Restores the data view; whatever was typed in the password fields is left in place.
            cancel_btn.setOnClickListener(view -> {
                dataLayout.setVisibility(View.VISIBLE);
                devices.setVisibility(View.VISIBLE);
                editLayout.setVisibility(View.INVISIBLE);
            });
        }
    }

    /**
     * Builds a new layout manager and adapter on each call, replacing whatever the list showed
     * before.
     */
    private void displayDevices(List<Device> devices) {
        RecyclerView recyclerView = findViewById(R.id.deviceListRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DeviceAdapter adapter = new DeviceAdapter(devices);
        recyclerView.setAdapter(adapter);
    }
}
