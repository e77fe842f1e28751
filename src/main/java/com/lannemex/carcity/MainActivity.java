/*
 * Shows the entry screen, whose login and register buttons each start their own activity. If the
 * base-class connectivity check fails, it launches the no-internet screen instead and skips
 * inflating the layout.
 */
package com.lannemex.carcity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

public class MainActivity extends BaseActivity {

    Button login,register;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning before setContentView leaves both button fields null, so no click listener is
        // attached in that case.
        if (!isInternetAvailable()) {
            Intent intent = new Intent(this, NoInternetActivity.class);
            startActivityForResult(intent, NO_INTERNET_REQUEST);
            return;
        }
        setContentView(R.layout.activity_main);
        login = findViewById(R.id.login);
        register= findViewById(R.id.register);

        login.setOnClickListener(v -> {
            Intent intent = new Intent(this, Login.class);
            startActivity(intent);
        });

        register.setOnClickListener(v -> {
            Intent intent = new Intent(this, Register.class);
            startActivity(intent);
        });
    }
}
