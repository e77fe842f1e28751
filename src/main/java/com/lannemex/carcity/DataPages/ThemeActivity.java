/*
 * Shows the theme screen only when a connection is present; otherwise it opens the no-internet
 * screen for a result and inflates no layout, so backBtn is never bound in that branch.
 */
package com.lannemex.carcity.DataPages;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lannemex.carcity.BaseActivity;
import com.lannemex.carcity.NoInternetActivity;
import com.lannemex.carcity.R;

public class ThemeActivity extends BaseActivity {

    TextView backBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!isInternetAvailable()) {
            Intent intent = new Intent(this, NoInternetActivity.class);
            startActivityForResult(intent, NO_INTERNET_REQUEST);
        } else {
            setContentView(R.layout.activity_theme);

            backBtn = findViewById(R.id.backBtn);

            // The back button only closes this activity.
            backBtn.setOnClickListener(view -> this.finish());
        }
    }
}
