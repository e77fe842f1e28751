/*
 * Builds the services tab from view binding and wires each entry to open its own activity with a
 * slide-in-from-right animation. Before any listener is set, it checks for an active connection.
 * If there is none, it asks the host activity to start the offline screen for a result and returns
 * the bare layout. Listeners are therefore set only when the check passes, and a later rebuild of
 * the tab is what makes the entries tappable.
 */
package com.lannemex.carcity.nav_fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lannemex.carcity.BaseActivity;
import com.lannemex.carcity.NoInternetActivity;
import com.lannemex.carcity.R;
import com.lannemex.carcity.ServicePages.BusActivity;
import com.lannemex.carcity.ServicePages.DirectionSettingActivity;
import com.lannemex.carcity.ServicePages.Elonlarim;
import com.lannemex.carcity.ServicePages.FindCarActivity;
import com.lannemex.carcity.ServicePages.FindPassengerActivity;
import com.lannemex.carcity.ServicePages.MashinamBor;
import com.lannemex.carcity.ServicePages.TaxiActivity;
import com.lannemex.carcity.ServicePages.TrainActivity;
import com.lannemex.carcity.ServicePages.TurizmActivity;
import com.lannemex.carcity.ServicePages.Yulovchiman;
import com.lannemex.carcity.databinding.FragmentServiceBinding;

/**
 * Services tab: each entry opens its screen. The news entry (newss) has no screen yet, so it gets
 * no listener.
 */
public class ServiceFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot lets the fragment manager add the view to the container
        // itself.
        FragmentServiceBinding binding = FragmentServiceBinding.inflate(inflater, container, false);

        // The offline screen is started on the host activity rather than the fragment, so the
        // RESULT_OK answer goes to the host's onActivityResult.
        if (!isInternetAvailable()) {
            Intent intent = new Intent(getActivity(), NoInternetActivity.class);
            // Started from Home, whose BaseActivity rebuilds the screen once the answer is OK
            getActivity().startActivityForResult(intent, BaseActivity.NO_INTERNET_REQUEST);
            // Returning here leaves every entry without a listener, so taps do nothing until the
            // tab is built again.
            return binding.getRoot();
        }

        // Safarlar
        binding.findCarPage.setOnClickListener(view -> open(FindCarActivity.class));
        // Each entry maps to exactly one target screen; the "elons" entry opens
        // DirectionSettingActivity, not an ads list.
        binding.findPassenger.setOnClickListener(view -> open(FindPassengerActivity.class));
        binding.mashinam.setOnClickListener(view -> open(MashinamBor.class));
        binding.yulovchiman.setOnClickListener(view -> open(Yulovchiman.class));
        binding.elonlar.setOnClickListener(view -> open(Elonlarim.class));
        binding.elons.setOnClickListener(view -> open(DirectionSettingActivity.class));

        // Transport xizmatlari
        binding.taxiLayout.setOnClickListener(view -> open(TaxiActivity.class));
        binding.busLayout.setOnClickListener(view -> open(BusActivity.class));
        binding.trainLayout.setOnClickListener(view -> open(TrainActivity.class));
        binding.turizmLayout.setOnClickListener(view -> open(TurizmActivity.class));

        return binding.getRoot();
    }

    /**
     * Starts the given activity from the host and then overrides the transition, so every service
     * screen opens with the same animation.
     */
    private void open(Class<?> page) {
        Intent intent = new Intent(getActivity(), page);
        startActivity(intent);
        // The override has to come right after startActivity to apply to that launch; called
        // later, it would affect no transition.
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Counts a network as available only when one is active and connected. A null active network,
     * as with no connection at all, gives false.
     */
    private boolean isInternetAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
