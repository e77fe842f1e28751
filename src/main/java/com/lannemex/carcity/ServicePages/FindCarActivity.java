/*
 * Lets the user pick a start and end region, each with an optional district, then searches
 * Firestore for driver ads and sends the matches to FindCarResult. onCreate first checks
 * connectivity. It then fills both region dropdowns from JsonHelper and wires each region pick to
 * reload its district dropdown. The find button calls fetchCars, which builds "region, district"
 * strings and runs a prefix range query on startLocation. fetchCars then filters the returned
 * documents in memory by end location, role, status and owner, and starts the result screen with
 * the list and the four typed fields as extras.
 */
package com.lannemex.carcity.ServicePages;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.lannemex.carcity.BaseActivity;
import com.lannemex.carcity.JsonHelper;
import com.lannemex.carcity.NoInternetActivity;
import com.lannemex.carcity.databinding.ActivityFindCarBinding;
import com.lannemex.carcity.model.ElonModel;
import com.lannemex.carcity.model.ElonModelBuilder;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;

public class FindCarActivity extends BaseActivity {

    /**
     * Assigned only after the connectivity check passes; fetchCars reads the four location fields
     * from it.
     */
    private ActivityFindCarBinding binding;
    private FirebaseFirestore db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When offline, NoInternetActivity is started for a result and onCreate returns before any
        // layout, binding or listener is set, so binding and db stay null on this path.
        if (!isInternetAvailable()) {
            Intent intent = new Intent(this, NoInternetActivity.class);
            startActivityForResult(intent, NO_INTERNET_REQUEST);
            return;
        }

        binding = ActivityFindCarBinding.inflate(getLayoutInflater());
        db = FirebaseFirestore.getInstance();
        setContentView(binding.getRoot());


        JsonHelper jsonHelper = new JsonHelper(this);

        // Both region dropdowns share one list from JsonHelper but each gets its own adapter.
        List<String> regionList = jsonHelper.getRegionsFromRaw();
        binding.startViloyat.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, regionList));
        binding.endViloyat.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, regionList));

        // Picking a start region enables the district control and clears any district typed for
        // the previous region. It then swaps in the districts JsonHelper returns for the new
        // region's id, so an old district is not sent with a new region.
        binding.startViloyat.setOnItemClickListener((parent, view, position, id) -> {
            binding.startTumanSpinner.setEnabled(true);
            binding.startTuman.setText(null);

            String selectedRegion = parent.getItemAtPosition(position).toString();
            int regionId = jsonHelper.getRegionIdByName(selectedRegion);
            List<String> districtList = jsonHelper.getDistrictsByRegionId(regionId);
            binding.startTuman.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, districtList));
        });

        // The same steps as for the start region, applied to the end district fields.
        binding.endViloyat.setOnItemClickListener((parent, view, position, id) -> {
            binding.endTumanSpinner.setEnabled(true);
            binding.endTuman.setText(null);

            String selectedRegion = parent.getItemAtPosition(position).toString();
            int regionId = jsonHelper.getRegionIdByName(selectedRegion);
            List<String> districtList = jsonHelper.getDistrictsByRegionId(regionId);
            binding.endTuman.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, districtList));
        });

        binding.startFindBtn.setOnClickListener(view -> {

            // clearPersistence is requested and fetchCars runs at once, without waiting on the
            // task it returns.
            FirebaseFirestore.getInstance().clearPersistence();

            fetchCars();
        });

        binding.backBtn.setOnClickListener(view -> finish());
    }

    /**
     * Runs one search per click; the result screen opens only from the query's success callback,
     * so nothing changes until Firestore answers.
     */
    private void fetchCars() {

        SharedPreferences preferences = getSharedPreferences("AppPreferences", MODE_PRIVATE);
        // The empty default keeps the later equals call off null; with it, an ad is treated as the
        // user's own only if its userId is also empty.
        String userId = preferences.getString("document_id", "");

        String startViloyat = binding.startViloyat.getText().toString().trim();
        String startTuman = binding.startTuman.getText().toString().trim();
        String endViloyat = binding.endViloyat.getText().toString().trim();
        String endTuman = binding.endTuman.getText().toString().trim();

        // Boshlang'ich va tugash manzillarini yig'amiz
        String startLocation = startViloyat;
        // The district is appended only when typed, e.g. region "R" with district "D" gives "R,
        // D", and region "R" alone gives "R".
        if (!startTuman.isEmpty()) {
            startLocation += ", " + startTuman;
        }

        String endLocation = endViloyat;
        if (!endTuman.isEmpty()) {
            endLocation += ", " + endTuman;
        }
        // An effectively final copy for use inside the listener lambda, since endLocation is
        // reassigned above.
        String finalEndLocation = endLocation;

        // Firestore so'rovi
        db.collection("passenger_and_driver_ads")
                .whereGreaterThanOrEqualTo("startLocation", startLocation)
                .whereLessThan("startLocation", startLocation + "\uf8ff")
                .get()
                .addOnSuccessListener(queryDocumentSnapshots -> {
                    if (queryDocumentSnapshots.isEmpty()) {
                        // Denak topilmadi
                        Toast.makeText(this, "E'lon topilmadi!", Toast.LENGTH_SHORT).show();
                    } else {
                        // E'lon topildi
                        ArrayList<ElonModel> drivers = new ArrayList<>();

                        // Denaklarni olish va ro'yxatga qo'shish
                        for (DocumentSnapshot document : queryDocumentSnapshots) {
                            // The end check runs in memory because the query covers only the
                            // start. An empty end location accepts any ad; otherwise endLocation
                            // must start with it, so end "R" also accepts "R, D". An ad with no
                            // endLocation is dropped.
                            String endLoc = document.getString("endLocation");
                            String role = document.getString("role");
                            String status = document.getString("status");
                            // Kept ads need role "driver", status "started" and a userId other
                            // than the current user's; a null userId counts as different.
                            String user_id = document.getString("userId");

                            // Faqat "endLocation" mos keladigan e'lonlarni olish
                            if (finalEndLocation.isEmpty() || (endLoc != null && endLoc.startsWith(finalEndLocation))) {
                                // Faqat "started" holatida ekaniga va "role" Harayovchi bo'lgan e'lonlarga tekshiramiz
                                if ("driver".equals(role) && "started".equals(status) && !userId.equals(user_id)) {
                                    String elonId = document.getId();
                                    // String.valueOf on a missing orderNumber gives the text
                                    // "null" instead of throwing.
                                    String orderNumber = String.valueOf(document.getLong("orderNumber"));
                                    String startLoc = document.getString("startLocation");
                                    String price = document.getString("narx");
                                    String departureTime = document.getString("ketishVaqti");
                                    String odamsoni = document.getString("odamSoni");

                                    // Denak obyektini yaratish
                                    ElonModel elon = new ElonModelBuilder()
                                            .setElonId(elonId)
                                            .setOrderNumber(orderNumber)
                                            .setStartLocation(startLoc)
                                            .setEndLocation(endLoc)
                                            .setDepartureTime(departureTime)
                                            .setRole(role)
                                            .setPrice(price)
                                            .setOdamSoni(odamsoni)
                                            .setStatus(status)
                                            .createElonModel(); // ElonModelBuilder yordamida elon yaratish

                                    // Ro'yxatga qo'shish
                                    drivers.add(elon);

                                    // Ma'lumotlarni loglash
                                    Log.d("Firestore", "Found ad: Order Number: " + orderNumber + ", Start Location: " + startLoc + ", End Location: " + endLoc);
                                }
                            }
                        }

                        // Denaklarni yangi oynada ko'rsatish
                        Intent intent = new Intent(this, FindCarResult.class);
                        // putParcelableArrayListExtra requires ElonModel to be Parcelable. The raw
                        // region and district texts go along so the result screen can show what
                        // was searched.
                        intent.putParcelableArrayListExtra("driverList", drivers);
                        intent.putExtra("startViloyat", startViloyat);
                        intent.putExtra("endViloyat", endViloyat);
                        intent.putExtra("startTuman", startTuman);
                        intent.putExtra("endTuman", endTuman);
                        startActivity(intent);
                    }
                })
                .addOnFailureListener(e -> {
                    // A failed query only logs and shows a toast with the error message; the
                    // search screen stays as it was.
                    Log.e("Firestore", "Qidirishda xatolik yuz berdi", e);
                    Toast.makeText(this, "Qidirishda xatolik yuz berdi: " + e.getMessage(), Toast.LENGTH_LONG).show();
                });
    }


}
