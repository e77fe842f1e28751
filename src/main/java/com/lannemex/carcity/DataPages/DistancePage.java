/*
 * Shows the distance-page layout only. It extends AppCompatActivity directly, so it has no
 * connection check.
 */
package com.lannemex.carcity.DataPages;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lannemex.carcity.R;

public class DistancePage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distance_page);
    }
}
