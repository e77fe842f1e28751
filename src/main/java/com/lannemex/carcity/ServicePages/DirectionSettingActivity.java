/*
 * Checks connectivity before anything else. When offline it opens NoInternetActivity for a result
 * and returns before loading the layout; when online it wires a back control and three buttons.
 * Each button opens MashinamBor, Yulovchiman or Elonlarim and then finishes this screen, so it is
 * not left underneath the next one.
 */
package com.lannemex.carcity.ServicePages;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.lannemex.carcity.BaseActivity;
import com.lannemex.carcity.NoInternetActivity;
import com.lannemex.carcity.R;

/**
 * Menu screen that sends the user to the driver, passenger or history screens.
 */
public class DirectionSettingActivity extends BaseActivity {

    TextView back;

    Button carBtn,passengerBtn,historyBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The early return means no view is looked up, so the fields stay unset and no listener
        // exists while offline.
        if (!isInternetAvailable()) {
            Intent intent = new Intent(this, NoInternetActivity.class);
            // NO_INTERNET_REQUEST comes from BaseActivity, which also supplies
            // isInternetAvailable.
            startActivityForResult(intent, NO_INTERNET_REQUEST);
            return;
        }
        setContentView(R.layout.activity_direction_setting);

        back = findViewById(R.id.backBtn);
        carBtn = findViewById(R.id.carBtn);
        passengerBtn = findViewById(R.id.passengerBtn);
        historyBtn = findViewById(R.id.historyBtn);

        back.setOnClickListener(v->{
            finish();
        });

        carBtn.setOnClickListener(v->{
            Intent intent = new Intent(this, MashinamBor.class);
            startActivity(intent);
            // Finishing after starting the next screen means pressing back there skips this menu.
            finish();
        });

        passengerBtn.setOnClickListener(v->{
            Intent intent = new Intent(this, Yulovchiman.class);
            startActivity(intent);
            finish();
        });

        historyBtn.setOnClickListener(v->{
            Intent intent = new Intent(this, Elonlarim.class);
            startActivity(intent);
            finish();
        });

    }
}
