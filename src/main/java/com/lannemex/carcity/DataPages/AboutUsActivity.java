/*
 * Shows the about-us layout with a back button that closes the page. If isInternetAvailable
 * reports no connection, it opens NoInternetActivity for a result instead and sets no layout.
 */
package com.lannemex.carcity.DataPages;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.lannemex.carcity.BaseActivity;
import com.lannemex.carcity.NoInternetActivity;
import com.lannemex.carcity.R;

public class AboutUsActivity extends BaseActivity {

    ImageView backBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!isInternetAvailable()){
            Intent intent = new Intent(this, NoInternetActivity.class);
            // The early return leaves backBtn unset and no content view, so nothing below runs
            // without a connection.
            startActivityForResult(intent, NO_INTERNET_REQUEST);
            return;
        }
        setContentView(R.layout.activity_about_us);


        backBtn = findViewById(R.id.backBtn);

        backBtn.setOnClickListener(v->{
            finish();
        });
    }
}
