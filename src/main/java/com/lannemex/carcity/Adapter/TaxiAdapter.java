/*
 * Fills one row per TaxiService. The logo is decoded from Base64 into a bitmap on every bind, then
 * the name, short number and call price are set as text. The details button hands the bound taxi
 * back to the hosting activity.
 */
package com.lannemex.carcity.Adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannemex.carcity.ServicePages.TaxiActivity;
import com.lannemex.carcity.databinding.TaxiItemBinding;
import com.lannemex.carcity.model.TaxiService;

import java.util.List;

/**
 * Lists the taxi companies: logo, name, short number and call price. The details button asks
 * the hosting TaxiActivity to open the company's sheet.
 */
public class TaxiAdapter extends RecyclerView.Adapter<TaxiAdapter.TaxiViewHolder> {
    /**
     * This must be the TaxiActivity showing the list, since the details button casts it to call
     * showTaxiDetails.
     */
    private final Context context;
    private final List<TaxiService> taxiList;

    public TaxiAdapter(Context context, List<TaxiService> taxiList) {
        this.context = context;
        this.taxiList = taxiList;
    }

    @NonNull
    @Override
    public TaxiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TaxiItemBinding binding = TaxiItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new TaxiViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TaxiViewHolder holder, int position) {
        TaxiService taxi = taxiList.get(position);

        // Logotip Base64 matndan rasmga aylantiriladi
        byte[] logo = Base64.decode(taxi.getKorxona_logoBase64(), Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not an image, which leaves the ImageView
        // empty; this decoding runs on the main thread at every bind.
        holder.binding.taxiImg1.setImageBitmap(BitmapFactory.decodeByteArray(logo, 0, logo.length));
        holder.binding.narxText.setText(taxi.getKorxona_nomi());
        holder.binding.taxinum1.setText(taxi.getKorxona_tezkor_raqami());
        holder.binding.narx1.setText(taxi.getKorxona_chaqiruv_narxi());

        // The lambda captures the taxi bound at this moment, so a recycled row opens the sheet of
        // whichever company it currently shows.
        holder.binding.batafsilBtn.setOnClickListener(v -> ((TaxiActivity) context).showTaxiDetails(taxi));
    }

    @Override
    public int getItemCount() {
        return taxiList.size();
    }

    static class TaxiViewHolder extends RecyclerView.ViewHolder {
        final TaxiItemBinding binding;

        TaxiViewHolder(TaxiItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
