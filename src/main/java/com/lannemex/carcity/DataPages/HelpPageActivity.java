/*
 * Shows the help layout with a back button that closes the page. If isInternetAvailable reports no
 * connection, it opens NoInternetActivity for a result instead and sets no layout.
 */
package com.lannemex.carcity.DataPages;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lannemex.carcity.BaseActivity;
import com.lannemex.carcity.NoInternetActivity;
import com.lannemex.carcity.R;

public class HelpPageActivity extends BaseActivity {

    TextView backBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!isInternetAvailable()){
            Intent intent = new Intent(this, NoInternetActivity.class);
            startActivityForResult(intent, NO_INTERNET_REQUEST);
            // The early return leaves backBtn unset and no content view, so nothing below runs
            // offline.
            return;
        }
        setContentView(R.layout.activity_help_page);

        backBtn = findViewById(R.id.backBtn);

        backBtn.setOnClickListener(v->{
            finish();
        });
    }
}
