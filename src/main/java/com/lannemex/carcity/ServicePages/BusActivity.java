/*
 * Shows the bus routes from a single Firestore read as a scrolling list. For a chosen route it
 * opens a bottom sheet with the route's number, its two ends and a picture decoded from Base64
 * text, plus a button that hands the route's link to whatever app can view it. onCreate builds the
 * list and adapter around busList and then calls loadBuses, whose completion callback refills that
 * same list. showBusDetails is public and reads only the BusService it is given.
 */
package com.lannemex.carcity.ServicePages;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannemex.carcity.Adapter.BusAdapter;
import com.lannemex.carcity.BaseActivity;
import com.lannemex.carcity.NoInternetActivity;
import com.lannemex.carcity.R;
import com.lannemex.carcity.databinding.BusBottomDialogBinding;
import com.lannemex.carcity.model.BusService;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the bus routes stored in the "bus" collection; a route's sheet shows its picture and
 * opens its map link.
 */
public class BusActivity extends BaseActivity {
    private FirebaseFirestore db;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView back;
    private BusAdapter adapter;
    private List<BusService> busList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When isInternetAvailable reports no connection, NoInternetActivity is started for a
        // result and onCreate returns before setContentView, so the views, db and busList stay
        // null and loadBuses never runs.
        if(!isInternetAvailable()){
            Intent intent = new Intent(this, NoInternetActivity.class);
            startActivityForResult(intent, NO_INTERNET_REQUEST);
            return;
        }
        setContentView(R.layout.activity_bus);

        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progressBar);
        back = findViewById(R.id.backBtn);
        db = FirebaseFirestore.getInstance();

        // busList is the same object passed to the BusAdapter constructor, so loadBuses refills it
        // in place rather than replacing it.
        busList = new ArrayList<>();
        adapter = new BusAdapter(this, busList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        back.setOnClickListener(v -> finish());

        loadBuses();
    }

    private void loadBuses() {
        // The bar stays visible until the query completes; the callback hides it on both success
        // and failure.
        progressBar.setVisibility(View.VISIBLE);
        db.collection("bus").get()
                .addOnCompleteListener(task -> {
                    progressBar.setVisibility(View.GONE);
                    if (task.isSuccessful()) {
                        // Clearing first means a repeated load replaces the routes instead of
                        // appending duplicates; a field missing from a document comes back from
                        // getString as null and is stored as null.
                        busList.clear();
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            busList.add(new BusService(
                                    document.getString("busNumber"),
                                    document.getString("end"),
                                    document.getString("start"),
                                    document.getString("routeFileBase64"),
                                    document.getString("busLink")));
                        }
                        // The whole list may have changed, so every row is redrawn.
                        adapter.notifyDataSetChanged();
                    } else {
                        // On failure the list keeps its earlier contents and only a log line is
                        // written.
                        Log.e("Firestore", "Xatolik: ", task.getException());
                    }
                });
    }

    public void showBusDetails(BusService bus) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        BusBottomDialogBinding dialogBinding = BusBottomDialogBinding.inflate(getLayoutInflater());
        bottomSheetDialog.setContentView(dialogBinding.getRoot());

        dialogBinding.busName.setText(bus.getBusNumber());
        dialogBinding.busStart.setText(bus.getStart());
        dialogBinding.busEnd.setText(bus.getEnd());
        // The route picture is stored as Base64 text; DEFAULT decoding gives the raw bytes, and
        // decodeByteArray returns null for bytes that are not an image, which leaves the view
        // without a picture.
        byte[] route = Base64.decode(bus.getRouteFileBase64(), Base64.DEFAULT);
        dialogBinding.rasm.setImageBitmap(BitmapFactory.decodeByteArray(route, 0, route.length));

        // Xarita tugmasi yo'nalish havolasini ochadi
        dialogBinding.mapBtn.setOnClickListener(v -> {
            // ACTION_VIEW with the parsed link lets the system pick the app that handles that kind
            // of address.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bus.getBusLink()));
            startActivity(intent);
        });

        bottomSheetDialog.show();
    }
}
