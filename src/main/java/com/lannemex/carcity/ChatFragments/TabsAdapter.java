/*
 * Renders each ElonModel as a card for the ride-ad tabs. In the mode Tab1 uses, it also wires each
 * card's cancel and complete buttons back to Tab1.showConfirmationDialog. The adapter reads the
 * list the fragment owns and changes, so new data shows only after the fragment calls
 * notifyDataSetChanged. AdViewHolder looks up a card's views once per inflated row, and
 * onBindViewHolder fills them with fallbacks for missing fields.
 */
package com.lannemex.carcity.ChatFragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lannemex.carcity.R;
import com.lannemex.carcity.model.ElonModel;

import java.util.List;

public class TabsAdapter extends RecyclerView.Adapter<TabsAdapter.AdViewHolder> {

    /**
     * Not copied: this is the same instance the fragment clears and refills.
     */
    private final List<ElonModel> elonModelList;
    /**
     * Tab1 passes true and Tab2 passes false. The flag decides whether the buttons get click
     * listeners or are hidden.
     */
    private boolean isSearchMode;  // UI holatini boshqarish uchun mode
    /**
     * Kept so clicks can call back into Tab1. For any other fragment, the button clicks do
     * nothing.
     */
    private Fragment fragment;  // Fragment qiymatini saqlash uchun

    public TabsAdapter(Fragment fragment, List<ElonModel> elonModelList, boolean isSearchMode) {
        this.fragment = fragment;
        this.elonModelList = elonModelList;
        this.isSearchMode = isSearchMode;
    }

    @NonNull
    @Override
    public AdViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Layoutni yuklab olish
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tab_ads_layout, parent, false);
        return new AdViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TabsAdapter.AdViewHolder holder, int position) {
        ElonModel elonModel = elonModelList.get(position);

        // Ma'lumotlarni ko'rsatish
        holder.adOwner.setText("E'lon egasi: " + (elonModel.getUserFullName() != null ? elonModel.getUserFullName() : "Noma'lum"));
        holder.departure.setText("Jo'nash: " + (elonModel.getStartLocation() != null ? elonModel.getStartLocation() : "Noma'lum"));
        holder.destination.setText("Manzil: " + (elonModel.getEndLocation() != null ? elonModel.getEndLocation() : "Noma'lum"));
        holder.price.setText(elonModel.getPrice() != null ? elonModel.getPrice() : "0");
        // Shows booked seats over total seats: ketuvchilar 2 and odamSoni 4 give "Band qilingan:
        // 2/4". If either value is null, it shows "0".
        holder.seatsBooked.setText("Band qilingan: " + (elonModel.getOdamSoni() != null && elonModel.getKetuvchilarSoni() != null ? elonModel.getKetuvchilarSoni() + "/" + elonModel.getOdamSoni() : "0"));
        holder.departureTime.setText(elonModel.getKetishVaqti() != null ? elonModel.getKetishVaqti() : "Aniqlanmagan");
        holder.orderNumber.setText(elonModel.getOrderNumber() != null ? "E'lon raqami : " + elonModel.getOrderNumber() : "Aniqlanmagan");
        // Reset on every bind because rows are recycled. Without this, a row reused from an ad
        // with finish permission would keep a visible complete button.
        holder.completeButton.setVisibility(View.INVISIBLE);
        if (isSearchMode) {
            // Agar mode searchMode bo'lsa, tugmalarni ko'rsatish
            holder.cancelButton.setOnClickListener(v -> {
                // Call method inside the Fragment
                if (fragment instanceof Tab1) {
                    ((Tab1) fragment).showConfirmationDialog(v, "bekor qilish", elonModel);
                }
            });
            // Only ads whose finish permission is true get a visible complete button.
            if(elonModel.getfinishPermission()) {
                holder.completeButton.setVisibility(View.VISIBLE);
                holder.completeButton.setOnClickListener(v -> {
                    // Call method inside the Fragment
                    if (fragment instanceof Tab1) {
                        ((Tab1) fragment).showConfirmationDialog(v, "yakunlash", elonModel);
                    }
                });
            }


        } else {
            // Agar mode searchMode bo'lmasa, tugmalarni yashirish
            holder.cancelButton.setVisibility(View.INVISIBLE);
            holder.completeButton.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 when there is no list.
        return elonModelList != null ? elonModelList.size() : 0;  // Agar ro'yxat null bo'lsa, 0 qaytariladi
    }

    // ViewHolder sinfini yaratish
    public static class AdViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per inflated row, then reused on every bind of that row.
         */
        TextView adOwner, departure, destination, price, seatsBooked, departureTime, orderNumber;
        Button cancelButton, completeButton;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            // Komponentlarni xml fayldan olish
            adOwner = itemView.findViewById(R.id.elon_egasi);
            departure = itemView.findViewById(R.id.jonash_manzili);
            destination = itemView.findViewById(R.id.yakuniy_manzil);
            price = itemView.findViewById(R.id.price);
            seatsBooked = itemView.findViewById(R.id.band_joylar_soni);
            departureTime = itemView.findViewById(R.id.departure_time);
            orderNumber = itemView.findViewById(R.id.order_number);
            cancelButton = itemView.findViewById(R.id.cancel_button);
            completeButton = itemView.findViewById(R.id.complete_button);
        }
    }
}
