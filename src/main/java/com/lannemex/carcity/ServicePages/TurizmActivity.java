/*
 * Shows a fixed page whose back button closes it and whose call button opens the dialer on the
 * number displayed in taxinum1.
 */
package com.lannemex.carcity.ServicePages;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lannemex.carcity.BaseActivity;
import com.lannemex.carcity.NoInternetActivity;
import com.lannemex.carcity.databinding.ActivityTurizmBinding;

/**
 * Tourism page: its call button dials the number the page shows.
 */
public class TurizmActivity extends BaseActivity {
    private ActivityTurizmBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no connection, onCreate returns before inflating, so binding stays null and neither
        // button is wired.
        if(!isInternetAvailable()){
            Intent intent = new Intent(this, NoInternetActivity.class);
            startActivityForResult(intent, NO_INTERNET_REQUEST);
            return;
        }
        binding = ActivityTurizmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backBtn.setOnClickListener(v -> finish());

        binding.telBtn.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // The number is read from taxinum1's text at each click, so the dialer gets whatever
            // that view shows at that moment; ACTION_DIAL only fills in the dialer.
            intent.setData(Uri.parse("tel:" + binding.taxinum1.getText()));
            startActivity(intent);
        });
    }
}
