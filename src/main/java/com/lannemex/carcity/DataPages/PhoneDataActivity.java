/*
 * Shows, read-only, the phone number saved under "phone" in the "AppPreferences" shared
 * preferences. The edit button only shows a toast saying editing is not available yet. Without a
 * connection it opens NoInternetActivity for a result and returns before setting any layout.
 */
package com.lannemex.carcity.DataPages;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lannemex.carcity.BaseActivity;
import com.lannemex.carcity.NoInternetActivity;
import com.lannemex.carcity.R;

public class PhoneDataActivity extends BaseActivity {
    TextView backBtn;
    TextView phone;
    Button editBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!isInternetAvailable()){
            Intent intent = new Intent(this, NoInternetActivity.class);
            startActivityForResult(intent, NO_INTERNET_REQUEST);
            return;
        }
        setContentView(R.layout.activity_phone_data);

        backBtn = findViewById(R.id.backBtn);
        phone = findViewById(R.id.phone);
        editBtn = findViewById(R.id.edit_phone_btn);

        SharedPreferences prefs = this.getSharedPreferences("AppPreferences", MODE_PRIVATE);
        // When no number is stored, the TextView keeps its text from the layout.
        String phoneNumber = prefs.getString("phone", null);

        if (phoneNumber != null) {
            try {
                phone.setText(phoneNumber);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

        }

        backBtn.setOnClickListener(v->{
            finish();
        });

        // The stored "phone" preference is never changed on this page; the button only informs the
        // user.
        editBtn.setOnClickListener(v -> {
            Toast.makeText(this,"Raqamni tahrirlash hozircha imkonsiz!",Toast.LENGTH_SHORT).show();
        });
    }
}
