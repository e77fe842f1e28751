/*
 * Binds a list of ElonModel to RecyclerView rows in one of two modes fixed at construction. Search
 * mode inflates find_item_layout and shows price, passenger count, time and order number; the
 * other mode inflates elon_item with order number, time, id and an image chosen by role. Row taps
 * cast the Context to the hosting activity and call its showElonDetails with the ad id:
 * FindPassengerResult or FindCarResult in search mode, Elonlarim otherwise. The list is kept by
 * reference, so its owner changes it and then calls notifyDataSetChanged.
 */
package com.lannemex.carcity.ServicePages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannemex.carcity.R;
import com.lannemex.carcity.model.ElonModel;

import java.util.List;

public class ElonAdapter extends RecyclerView.Adapter<ElonAdapter.ElonViewHolder> {
    private Context context;
    private List<ElonModel> elonList;
    /**
     * Decides both the layout (via getItemViewType) and which fields onBindViewHolder fills, for
     * every row alike.
     */
    private boolean isSearchMode;

    public ElonAdapter(Context context, List<ElonModel> elonList, boolean isSearchMode) {
        this.context = context;
        this.elonList = elonList;
        this.isSearchMode = isSearchMode;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends only on the mode, never on the row, so all rows in one adapter
        // share a single layout.
        return isSearchMode ? 0 : 1;
    }

    @NonNull
    @Override
    public ElonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.find_item_layout, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.elon_item, parent, false);
        }
        return new ElonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ElonViewHolder holder, int position) {
        // The same list object the owner passed in is read here, so changes by the owner show up
        // after a notify call.
        ElonModel elon = elonList.get(position);

        if (isSearchMode) {
            holder.price.setText(elon.getPrice());
            // A value of "3" is shown as "3 kishi".
            holder.odamSoni.setText(elon.getOdamSoni()+" kishi");
            holder.dateTime.setText(elon.getKetishVaqti());
            holder.orderNumber.setText("E'lon raqami : "+elon.getOrderNumber());
            // Passenger rows open details through FindPassengerResult and driver rows through
            // FindCarResult; a row with any other role gets no click listener in this branch.
            if (elon.getRole().equals("passenger")) {
                holder.itemView.setOnClickListener(v -> {
                    ((FindPassengerResult)context).showElonDetails(elon.getElonId());
                });
            } else if ("driver".equals(elon.getRole())) {
                holder.itemView.setOnClickListener(v -> {
                    ((FindCarResult)context).showElonDetails(elon.getElonId());
                });
            }

        } else {
            holder.orderNumber.setText("E'lon raqami : "+elon.getOrderNumber());
            holder.dateTime.setText(elon.getKetishVaqti());
            holder.elonId.setText(elon.getElonId());
            // Set the image based on role
            if ("passenger".equals(elon.getRole())) {
                holder.elonImage.setImageResource(R.drawable.findtaxi);
            } else if ("driver".equals(elon.getRole())) {
                holder.elonImage.setImageResource(R.drawable.cobalt);
            }
            // Non-search rows always assume the Context is Elonlarim, whatever the role.
            holder.itemView.setOnClickListener(v -> {
                ((Elonlarim)context).showElonDetails(elon.getElonId());
            });
        }
    }

    @Override
    public int getItemCount() {
        return elonList.size();
    }

    public static class ElonViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder looks up every view either layout may use, and each mode touches only the
         * ones it needs.
         */
        TextView orderNumber, dateTime,elonId,price,odamSoni;
        ImageView elonImage;
        public ElonViewHolder(@NonNull View itemView) {
            super(itemView);

            orderNumber = itemView.findViewById(R.id.order_number);
            dateTime = itemView.findViewById(R.id.departure_time);
            elonImage = itemView.findViewById(R.id.car_image);
            elonId = itemView.findViewById(R.id.elon_id);
            price = itemView.findViewById(R.id.price);
            odamSoni = itemView.findViewById(R.id.odam_sonii);

        }
    }
}
