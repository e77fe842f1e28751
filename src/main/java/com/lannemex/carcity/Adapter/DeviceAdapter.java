/*
 * Shows each Device of the given list as a row of three texts, model, Android version and
 * location, bound straight from its getters; the rows have no click handling.
 */
package com.lannemex.carcity.Adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannemex.carcity.databinding.DeviceItemBinding;
import com.lannemex.carcity.model.Device;

import java.util.List;

/**
 * Lists the user's other devices on the security page: model, Android version and location.
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder> {

    private final List<Device> devices;

    public DeviceAdapter(List<Device> devices) {
        // The list is held, not copied, so changes the caller makes to it show only after the
        // caller notifies the adapter.
        this.devices = devices;
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Layoutni yuklab olish
        DeviceItemBinding binding = DeviceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DeviceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        Device device = devices.get(position);

        // Qurilma ma'lumotlarini ko'rsatish
        holder.binding.deviceModel.setText(device.getModel());
        // Each text is set exactly as the Device returns it; nothing is formatted or checked here.
        holder.binding.androidVersion.setText(device.getAndroidVersion());
        holder.binding.deviceLocation.setText(device.getLocation());
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    static class DeviceViewHolder extends RecyclerView.ViewHolder {
        final DeviceItemBinding binding;

        DeviceViewHolder(DeviceItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
