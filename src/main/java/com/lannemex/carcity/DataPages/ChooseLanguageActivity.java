/*
 * Shows the choose-language layout with only a back button, which finishes the page. Without a
 * connection it starts NoInternetActivity for a result and returns before any layout is set.
 */
package com.lannemex.carcity.DataPages;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lannemex.carcity.BaseActivity;
import com.lannemex.carcity.NoInternetActivity;
import com.lannemex.carcity.R;

public class ChooseLanguageActivity extends BaseActivity {
    TextView  backBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!isInternetAvailable()){
            Intent intent = new Intent(this, NoInternetActivity.class);
            startActivityForResult(intent, NO_INTERNET_REQUEST);
            return;
        }
        setContentView(R.layout.activity_choose_language);

        // Bound only after the connection check passes; on the early-return path backBtn stays
        // null.
        backBtn = findViewById(R.id.backBtn);

        backBtn.setOnClickListener(v->{
            finish();
        });
    }
}
