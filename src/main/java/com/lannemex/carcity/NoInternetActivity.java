package com.lannemex.carcity;

import android.os.Bundle;
import android.widget.Toast;

import com.lannemex.carcity.databinding.ActivityNoInternetBinding;

/**
 * Shown for request code 1001 while there is no internet; "retry" answers OK once the network is
 * back, so the screen that opened it builds itself again.
 */
public class NoInternetActivity extends BaseActivity {
    private ActivityNoInternetBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNoInternetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.retryButton.setOnClickListener(view -> {
            if (isInternetAvailable()) {
                // Only this OK makes the opener recreate itself. Leaving with Back gives
                // RESULT_CANCELED and changes nothing.
                setResult(RESULT_OK);
                finish();
            } else {
                // The screen stays open so the user can retry.
                Toast.makeText(this, "Internet hali ham yo'q. Ulanishni tekshiring", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
