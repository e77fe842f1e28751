/*
 * Shows a fixed page whose back button closes it and whose train button opens, through
 * ACTION_VIEW, the address read from that button's tag at each click.
 */
package com.lannemex.carcity.ServicePages;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lannemex.carcity.BaseActivity;
import com.lannemex.carcity.NoInternetActivity;
import com.lannemex.carcity.databinding.ActivityTrainBinding;

/**
 * Train page: its button opens the train timetable in the browser.
 */
public class TrainActivity extends BaseActivity {
    private ActivityTrainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no connection, onCreate returns before inflating, so binding stays null and no
        // listeners are set.
        if(!isInternetAvailable()){
            Intent intent = new Intent(this, NoInternetActivity.class);
            startActivityForResult(intent, NO_INTERNET_REQUEST);
            return;
        }
        binding = ActivityTrainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backBtn.setOnClickListener(v -> finish());

        // Jadval sahifasining manzili tugmaning tegida (string resurs) saqlanadi
        binding.trainBtn.setOnClickListener(v -> {
            // The tag is cast to String, so it must hold a String; a tag of any other type throws
            // ClassCastException when the button is clicked.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) binding.trainBtn.getTag()));
            startActivity(intent);
        });
    }
}
