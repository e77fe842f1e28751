/*
 * Searches Firestore for passenger ads along a chosen route and sends the matches to
 * FindPassengerResult. The user picks start and end regions with optional districts, and each
 * region pick reloads its district dropdown from JsonHelper. The find button runs fetchPassengers,
 * which queries ads whose startLocation begins with the chosen start. It keeps those whose end
 * matches, whose role is "passenger" and status "started", and that belong to another user.
 * Matches are built with the ElonModel constructor and sent, with the four typed fields, under
 * "passengerList".
 */
package com.lannemex.carcity.ServicePages;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lannemex.carcity.BaseActivity;
import com.lannemex.carcity.JsonHelper;
import com.lannemex.carcity.NoInternetActivity;
import com.lannemex.carcity.databinding.ActivityFindPassengerBinding;
import com.lannemex.carcity.model.ElonModel;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;

public class FindPassengerActivity extends BaseActivity {

    private ActivityFindPassengerBinding binding;
    private FirebaseFirestore db;
    Button startFindBtn;
    TextView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Offline, NoInternetActivity is started for a result and onCreate returns before any
        // layout or listener is set, leaving binding and db null.
        if (!isInternetAvailable()) {
            Intent intent = new Intent(this, NoInternetActivity.class);
            startActivityForResult(intent, NO_INTERNET_REQUEST);
            return;
        }

        binding = ActivityFindPassengerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        db = FirebaseFirestore.getInstance();

        JsonHelper jsonHelper = new JsonHelper(this);


        // One region list feeds both dropdowns through separate adapters.
        List<String> regionList = jsonHelper.getRegionsFromRaw();
        binding.startViloyat.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, regionList));
        binding.endViloyat.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, regionList));


        // A new start region clears the old district text, enables the district control and loads
        // the districts JsonHelper returns for that region's id.
        binding.startViloyat.setOnItemClickListener((parent, view, position, id) -> {
            binding.startTuman.setText(null);
            binding.startTumanSpinner.setEnabled(true);


            String selectedRegion = parent.getItemAtPosition(position).toString();
            int regionId = jsonHelper.getRegionIdByName(selectedRegion);
            List<String> districtList = jsonHelper.getDistrictsByRegionId(regionId);

            binding.startTuman.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, districtList));
        });

        // The same steps for the end region and its district.
        binding.endViloyat.setOnItemClickListener((parent, view, position, id) -> {
            binding.endTuman.setText(null);
            binding.endTumanSpinner.setEnabled(true);

            String selectedRegion = parent.getItemAtPosition(position).toString();
            int regionId = jsonHelper.getRegionIdByName(selectedRegion);
            List<String> districtList = jsonHelper.getDistrictsByRegionId(regionId);

            binding.endTuman.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, districtList));
        });




        binding.startFindBtn.setOnClickListener(view -> {
            // clearPersistence is requested and the search starts at once, without waiting on the
            // returned task.
            FirebaseFirestore.getInstance().clearPersistence();


            fetchPassengers();
        });
        binding.backBtn.setOnClickListener(view -> finish());
    }

    /**
     * Each click runs one query; the result screen opens only from its success callback.
     */
    private void fetchPassengers() {
        SharedPreferences preferences = getSharedPreferences("AppPreferences", MODE_PRIVATE);
        // The empty default keeps the later equals call off null; with it, an ad counts as the
        // user's own only if its userId is also empty.
        String userId = preferences.getString("document_id", "");

        String startViloyat = binding.startViloyat.getText().toString().trim();
        String startTuman = binding.startTuman.getText().toString().trim();
        String endViloyat = binding.endViloyat.getText().toString().trim();
        String endTuman = binding.endTuman.getText().toString().trim();

        // Boshlang'ich va tugash manzillarini yig'amiz
        String startLocation = startViloyat;
        // Example: region "R" and district "D" give "R, D"; with no district the string is just
        // "R".
        if (!startTuman.isEmpty()) {
            startLocation += ", " + startTuman;
        }

        String endLocation = endViloyat;
        if (!endTuman.isEmpty()) {
            endLocation += ", " + endTuman;
        }
        // Effectively final copy for the lambda below, since endLocation is reassigned above.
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
                        ArrayList<ElonModel> passengers = new ArrayList<>();

                        // Denaklarni olish va ro'yxatga qo'shish
                        for (DocumentSnapshot document : queryDocumentSnapshots) {
                            // The end filter is applied in memory: an empty end accepts any ad,
                            // otherwise endLocation must start with it, so "R" accepts "R, D", and
                            // an ad with no endLocation is dropped.
                            String endLoc = document.getString("endLocation");
                            String role = document.getString("role");
                            String status = document.getString("status");
                            // Only ads with role "passenger", status "started" and a userId other
                            // than the current user's are kept; a null userId counts as different.
                            String user_id = document.getString("userId");

                            // Faqat "endLocation" mos keladigan e'lonlarni olish
                            if (finalEndLocation.isEmpty() || (endLoc != null && endLoc.startsWith(finalEndLocation))) {
                                // Faqat "started" holatida ekaniga va "role" Yo'lovchi bo'lgan e'lonlarga tekshiramiz
                                if ("passenger".equals(role) && "started".equals(status) && !userId.equals(user_id)) {
                                    String elonId = document.getId();
                                    // A missing orderNumber becomes the text "null" through
                                    // String.valueOf.
                                    String orderNumber = String.valueOf(document.getLong("orderNumber"));
                                    String startLoc = document.getString("startLocation");
                                    String price = document.getString("narx");
                                    String departureTime = document.getString("ketishVaqti");
                                    // The seat count is read as a string, the same form the
                                    // booking transaction in FindCarResult parses.
                                    String odamSoni = document.getString("odamSoni");

                                    // Denak obyektini yaratish
                                    ElonModel elon = new ElonModel(elonId, orderNumber, startLoc, endLoc, role, price, departureTime, odamSoni, status);
                                    // Ro'yxatga qo'shish
                                    passengers.add(elon);

                                    // Ma'lumotlarni loglash
                                    Log.d("Firestore", "Found ad: Order Number: " + orderNumber + ", Start Location: " + startLoc + ", End Location: " + endLoc);
                                }
                            }
                        }

                        // Denaklarni yangi oynada ko'rsatish
                        Intent intent = new Intent(this, FindPassengerResult.class);
                        // The list travels as a Parcelable extra; the raw region and district
                        // texts go along so the result screen can show the search.
                        intent.putParcelableArrayListExtra("passengerList", passengers);
                        intent.putExtra("startViloyat", startViloyat);
                        intent.putExtra("endViloyat", endViloyat);
                        intent.putExtra("startTuman", startTuman);
                        intent.putExtra("endTuman", endTuman);
                        startActivity(intent);
                    }
                })
                .addOnFailureListener(e -> {
                    // A failed query only logs and shows a toast with the error; the screen stays
                    // open.
                    Log.e("Firestore", "Qidirishda xatolik yuz berdi", e);
                    Toast.makeText(this, "Qidirishda xatolik yuz berdi: " + e.getMessage(), Toast.LENGTH_LONG).show();
                });
    }
}
