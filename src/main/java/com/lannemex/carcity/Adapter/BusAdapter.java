package com.lannemex.carcity.Adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannemex.carcity.ServicePages.BusActivity;
import com.lannemex.carcity.databinding.BusItemBinding;
import com.lannemex.carcity.model.BusService;

import java.util.List;

/**
 * Lists the bus routes: number, route picture and where the route starts and ends. The details
 * button asks the hosting BusActivity to open the route's sheet.
 */
public class BusAdapter extends RecyclerView.Adapter<BusAdapter.BusViewHolder> {
    private final Context context;
    private final List<BusService> busList;

    /**
     * The list is kept by reference, not copied, so after changing it the caller must notify the
     * adapter.
     */
    public BusAdapter(Context context, List<BusService> busList) {
        this.context = context;
        this.busList = busList;
    }

    @NonNull
    @Override
    public BusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BusItemBinding binding = BusItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new BusViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BusViewHolder holder, int position) {
        BusService bus = busList.get(position);

        holder.binding.busNumb.setText(bus.getBusNumber());
        // Yo'nalish rasmi Base64 matndan rasmga aylantiriladi
        byte[] route = Base64.decode(bus.getRouteFileBase64(), Base64.DEFAULT);
        // decodeByteArray returns null for bytes that are not an image, which leaves the view
        // empty. Text that is not valid Base64 makes decode throw.
        holder.binding.busRoute.setImageBitmap(BitmapFactory.decodeByteArray(route, 0, route.length));
        // The model has no fare, so this line shows where the route starts and ends.
        holder.binding.busCost.setText(bus.getStart() + " – " + bus.getEnd());

        // Works only while the context passed in is a BusActivity; with any other context this
        // cast throws when the button is tapped.
        holder.binding.batafsilBtn.setOnClickListener(v -> ((BusActivity) context).showBusDetails(bus));
    }

    @Override
    public int getItemCount() {
        return busList.size();
    }

    static class BusViewHolder extends RecyclerView.ViewHolder {
        final BusItemBinding binding;

        BusViewHolder(BusItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
