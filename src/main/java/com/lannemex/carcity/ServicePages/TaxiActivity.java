/*
 * Fetches every document of the Firestore "taxi" collection once, turns each into a TaxiService
 * built from seven string fields, and shows them in a list. Each company gets a bottom sheet that
 * fills in its brand, name, three price texts and short number, and opens the dialer on that
 * number. onCreate inflates the view binding, passes taxiList to TaxiAdapter and calls loadTaxis,
 * whose callback refills that same list and notifies the adapter. showTaxiDetails is public and
 * works only from the TaxiService passed in.
 */
package com.lannemex.carcity.ServicePages;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lannemex.carcity.Adapter.TaxiAdapter;
import com.lannemex.carcity.BaseActivity;
import com.lannemex.carcity.NoInternetActivity;
import com.lannemex.carcity.databinding.ActivityTaxiBinding;
import com.lannemex.carcity.databinding.TaxiBottomDialogBinding;
import com.lannemex.carcity.model.TaxiService;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the taxi companies stored in the "taxi" collection; a company's sheet shows its prices
 * and dials its short number.
 */
public class TaxiActivity extends BaseActivity {
    private ActivityTaxiBinding binding;
    private FirebaseFirestore db;
    private TaxiAdapter adapter;
    private List<TaxiService> taxiList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no connection, onCreate returns before the binding is inflated, so binding, db and
        // taxiList stay null and loadTaxis never runs.
        if(!isInternetAvailable()){
            Intent intent = new Intent(this, NoInternetActivity.class);
            startActivityForResult(intent, NO_INTERNET_REQUEST);
            return;
        }
        binding = ActivityTaxiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        db = FirebaseFirestore.getInstance();
        // The same list object goes to the adapter, so loadTaxis fills it in place.
        taxiList = new ArrayList<>();
        adapter = new TaxiAdapter(this, taxiList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        binding.backBtn.setOnClickListener(v -> finish());

        loadTaxis();
    }

    private void loadTaxis() {
        // The progress bar is hidden in the callback whether the query succeeds or fails.
        binding.progressBar.setVisibility(View.VISIBLE);
        db.collection("taxi").get()
                .addOnCompleteListener(task -> {
                    binding.progressBar.setVisibility(View.GONE);
                    if (task.isSuccessful()) {
                        // Clearing first keeps a repeated load from duplicating companies;
                        // getString returns null for a field a document lacks.
                        taxiList.clear();
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            // The seven fields are passed by position, so their order here must
                            // follow the TaxiService constructor's parameters.
                            taxiList.add(new TaxiService(
                                    document.getString("korxona_brendi"),
                                    document.getString("korxona_nomi"),
                                    document.getString("korxona_chaqiruv_narxi"),
                                    document.getString("korxona_har_bir_km"),
                                    document.getString("korxona_kutish_vaqti_narxi"),
                                    document.getString("korxona_logoBase64"),
                                    document.getString("korxona_tezkor_raqami")));
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // On failure the list keeps what it had and only a log line is written.
                        Log.e("Firestore", "Xatolik: ", task.getException());
                    }
                });
    }

    public void showTaxiDetails(TaxiService taxi) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        TaxiBottomDialogBinding dialogBinding = TaxiBottomDialogBinding.inflate(getLayoutInflater());
        bottomSheetDialog.setContentView(dialogBinding.getRoot());

        dialogBinding.taxiBrend.setText(taxi.getKorxona_brendi());
        dialogBinding.taxiName.setText(taxi.getKorxona_nomi());
        // The three price fields are shown exactly as the strings were stored, with no formatting
        // applied.
        dialogBinding.narx1.setText(taxi.getKorxona_chaqiruv_narxi());
        dialogBinding.narx2.setText(taxi.getKorxona_har_bir_km());
        dialogBinding.narx3.setText(taxi.getKorxona_kutish_vaqti_narxi());
        dialogBinding.telField.setText(taxi.getKorxona_tezkor_raqami());

        // Qo'ng'iroq tugmasi raqamni teruvchi oynada ochadi
        dialogBinding.telBtn.setOnClickListener(v -> {
            // ACTION_DIAL opens the dialer with the number filled in but places no call itself, so
            // no call permission is involved.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // The "tel:" scheme is what lets the dialer take the number from the data URI.
            intent.setData(Uri.parse("tel:" + taxi.getKorxona_tezkor_raqami()));
            startActivity(intent);
        });

        bottomSheetDialog.show();
    }
}
