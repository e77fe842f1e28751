/*
 * Collects a trip ad through a form and publishes it to Firestore. The form has a start and an end
 * region, each of which unlocks a district list from JsonHelper, a date-then-time picker written
 * into one field, a people count, and a price field reformatted with digit groups and a " so'm"
 * suffix as the user types. On publish, the button is locked and the seven fields are checked. A
 * transaction then bumps the shared order counter, and only after it succeeds is the ad added,
 * carrying the new number and the user's id, name and phone from "AppPreferences". Success moves
 * on to DirectionSettingActivity; every failure path unlocks the button again.
 */
package com.lannemex.carcity.ServicePages;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.lannemex.carcity.BaseActivity;
import com.lannemex.carcity.JsonHelper;
import com.lannemex.carcity.NoInternetActivity;
import com.lannemex.carcity.R;
import com.lannemex.carcity.databinding.ActivityYulovchimanBinding;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Form for a passenger to publish a trip ad: the passenger twin of MashinamBor, without the car
 * check. It takes the next order number from "settings/orderNumber" and adds the ad to
 * "passenger_and_driver_ads".
 */
public class Yulovchiman extends BaseActivity {

    /**
     * Stays null when onCreate returned early for lack of a connection.
     */
    private ActivityYulovchimanBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // --- Agar internet yo'q bo'lsa, shu yerda darhol NoInternetActivity ochiladi ---
        if (!isInternetAvailable()) {
            Intent i = new Intent(this, NoInternetActivity.class);
            startActivityForResult(i, NO_INTERNET_REQUEST);
            return;
        }

        binding = ActivityYulovchimanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backBtn.setOnClickListener(view -> finish());

        JsonHelper jsonHelper = new JsonHelper(this);
        List<String> regionNames = jsonHelper.getRegionsFromRaw();

        // SharedPreferences'dan foydalanuvchi ma'lumotlarini olish
        SharedPreferences sharedPreferences = getSharedPreferences("AppPreferences", MODE_PRIVATE);
        // The default "" makes new JSONObject throw below; the exception is caught, name and phone
        // stay "", and the ad is still posted with those empty values.
        String userDataJson = sharedPreferences.getString("user_data", "");
        String userId = sharedPreferences.getString("document_id", "");

        String userFullName = "";
        String userPhone = "";

        // getString throws when a key is missing, and both reads share one try, so a missing
        // "fullName" also leaves the phone as "".
        try {
            JSONObject userJson = new JSONObject(userDataJson);
            userFullName = userJson.getString("fullName");
            userPhone = userJson.getString("phone"); // Telefon raqamini olish
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Har bir maydon o'z adapterini oladi, biridagi filtr ikkinchisiga ta'sir qilmaydi
        binding.startViloyat.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, regionNames));
        binding.endViloyat.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, regionNames));

        // <editor-fold desc="startTuman">

        binding.startViloyat.setOnItemClickListener((parent, view, position, id) -> {
            // The district field is enabled only once a region is chosen, and each new region pick
            // replaces its adapter with that region's districts.
            binding.startTumanSpinner.setEnabled(true);
            String selectedRegion = parent.getItemAtPosition(position).toString();
            // Region name goes to id and id goes to district names, both looked up again on every
            // pick.
            int regionId = jsonHelper.getRegionIdByName(selectedRegion);
            List<String> districtNames = jsonHelper.getDistrictsByRegionId(regionId);

            // Adapter yaratish va o‘rnatish
            binding.startTuman.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, districtNames));
        });
        // </editor-fold>

        // <editor-fold desc="endTuman">

        binding.endViloyat.setOnItemClickListener((parent, view, position, id) -> {
            // Same flow as the start side, but it drives the end district field.
            binding.endTumanSpinner.setEnabled(true);
            String selectedRegion = parent.getItemAtPosition(position).toString();

            // Viloyatga tegishli tumanlarni chiqarish
            int regionId = jsonHelper.getRegionIdByName(selectedRegion);
            List<String> districtNames = jsonHelper.getDistrictsByRegionId(regionId);

            binding.endTuman.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, districtNames));
        });
        // </editor-fold>

        // <editor-fold desc="DatePicker & TimePicker">

        // Date va Time ni bitta inputga kiritish: avval sana, keyin vaqt
        binding.dateTimeEditText.setOnClickListener(v -> {
            // A fresh picker pair is built on every tap, so nothing carries over from an earlier
            // choice.
            MaterialDatePicker<Long> materialDatePicker = MaterialDatePicker.Builder.datePicker()
                    .setTheme(R.style.CustomDatePickerTheme)
                    .build();

            materialDatePicker.addOnPositiveButtonClickListener(selection -> {
                Calendar calendar = Calendar.getInstance();
                // The selection arrives as epoch milliseconds and is read back through a Calendar
                // in the device's time zone to get the year, month and day.
                calendar.setTimeInMillis(selection);

                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH counts from zero, which is why month + 1 is used in the format
                // below.
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                // Vaqtni tanlash uchun MaterialTimePicker yaratish
                MaterialTimePicker materialTimePicker = new MaterialTimePicker.Builder()
                        .setTimeFormat(TimeFormat.CLOCK_24H)  // 24 soatlik format
                        .setTheme(R.style.CustomTimePickerTheme)
                        .build();

                // The time picker opens only after a date is confirmed, and cancelling either
                // picker leaves the field unchanged. For example, day 5, month index 2, hour 7 and
                // minute 5 give "05/03/yyyy 07:05", with the four-digit year in place of yyyy.
                materialTimePicker.addOnPositiveButtonClickListener(v1 -> {
                    // Sana va vaqtni birlashtirish: dd/MM/yyyy HH:mm
                    String selectedDateTime = String.format("%02d/%02d/%04d %02d:%02d", day, month + 1, year,
                            materialTimePicker.getHour(), materialTimePicker.getMinute());
                    binding.dateTimeEditText.setText(selectedDateTime);
                });

                materialTimePicker.show(getSupportFragmentManager(), "TIME_PICKER");
            });

            materialDatePicker.show(getSupportFragmentManager(), "DATE_PICKER");
        });

        // </editor-fold>

        // <editor-fold desc="Price To So'm">

        // narx: "12345" -> "12 345 so'm"
        binding.priceEditText.addTextChangedListener(new TextWatcher() {
            // setText below fires afterTextChanged again; this flag makes that nested call return
            // at once instead of looping.
            private boolean isEditing = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isEditing) return;
                isEditing = true;

                // The cursor is captured before the text is replaced, because setText moves it.
                int oldCursorPosition = binding.priceEditText.getSelectionStart();
                // Dropping every non-digit also drops the spaces and the " so'm" suffix added by
                // the previous pass, so each pass starts from the bare number.
                String cleanString = s.toString().replaceAll("[^\\d]", "");

                // When no digits remain, the text is left exactly as the user typed it.
                if (cleanString.isEmpty()) {
                    isEditing = false;
                    return;
                }

                try {
                    // parseLong throws on more digits than a long holds (above
                    // 9223372036854775807); the catch below then leaves the text unformatted.
                    long parsed = Long.parseLong(cleanString);
                    String formatted = formatWithSpaces(parsed) + " so'm";

                    // The cursor shifts by the change in length. Typing 5 after "1 234" in "1 234
                    // so'm" gives "1 2345 so'm" (11 chars) with the cursor at 6; the formatted "12
                    // 345 so'm" is also 11 chars, so the offset is 0 and the cursor stays at 6,
                    // right after the digits.
                    int cursorOffset = formatted.length() - s.length();
                    int newCursorPosition = oldCursorPosition + cursorOffset;

                    binding.priceEditText.setText(formatted);
                    // Kursor " so'm" qo'shimchasi ichiga tushmasin
                    newCursorPosition = Math.max(0, Math.min(formatted.length() - 5, newCursorPosition));

                    // formatted.length() - 5 is the spot just before the five-character " so'm".
                    // For a first digit "1", the formatted "1 so'm" gives 1 + 5 = 6, which is
                    // clamped to 6 - 5 = 1.
                    binding.priceEditText.setSelection(newCursorPosition);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // Resetting the flag lets the next edit by the user be formatted again.
                isEditing = false;
            }

            private String formatWithSpaces(long number) {
                // %,d groups thousands and the commas become spaces, so 1234567 becomes "1 234
                // 567" in a locale that groups with commas.
                return String.format("%,d", number).replace(",", " ");
            }
        });

        // </editor-fold>

        String finalUserFullName = userFullName;
        // Lambdas capture only effectively final locals, and the name and phone were reassigned in
        // the try block, so copies are taken here.
        String finalUserPhone = userPhone;
        binding.joylashtirishBtn.setOnClickListener(view -> {
            // Ikki marta joylashtirmaslik uchun so'rovlar tugaguncha tugma o'chiriladi
            binding.joylashtirishBtn.setEnabled(false);
            binding.joylashtirishBtn.setText("Joylashtirilmoqda...");

            FirebaseFirestore db = FirebaseFirestore.getInstance();
            String startViloyat = binding.startViloyat.getText().toString().trim();
            String startTuman = binding.startTuman.getText().toString().trim();
            String endViloyat = binding.endViloyat.getText().toString().trim();
            String endTuman = binding.endTuman.getText().toString().trim();
            String peopleCount = binding.peopleCount.getText().toString().trim();
            String date = binding.dateTimeEditText.getText().toString().trim();
            // The price is read in its formatted form, so it is stored with spaces and the " so'm"
            // suffix.
            String price = binding.priceEditText.getText().toString().trim();

            // All seven fields are required, and a field is empty if it holds only spaces. Each
            // failure path below restores the button's enabled state and label.
            if (startViloyat.isEmpty() || startTuman.isEmpty() || endViloyat.isEmpty() || endTuman.isEmpty()
                    || peopleCount.isEmpty() || date.isEmpty() || price.isEmpty()) {
                Toast.makeText(this, "Iltimos, barcha maydonlarni to‘ldiring!", Toast.LENGTH_SHORT).show();
                binding.joylashtirishBtn.setEnabled(true);
                binding.joylashtirishBtn.setText("E'lonni joylashtirish");
                return;
            }

            // Each location is stored as "region, district".
            String itinerary = startViloyat + ", " + startTuman;
            String destination = endViloyat + ", " + endTuman;

            // Firestore'dan tartib raqamini olamiz: o'qish va oshirish bitta tranzaksiyada
            DocumentReference counterRef = db.collection("settings").document("orderNumber");
            // Firestore reruns this function if the counter changes before commit, so two posts
            // made at the same time get different numbers. A missing counter document counts as 0,
            // and a stored 41 is written back as 42 with 42 returned. merge keeps the document's
            // other fields.
            db.runTransaction(transaction -> {
                        DocumentSnapshot orderSnapshot = transaction.get(counterRef);
                        long currentOrderNumber = orderSnapshot.exists() ? orderSnapshot.getLong("currentOrderNumber") : 0;
                        transaction.set(counterRef, Collections.singletonMap("currentOrderNumber", currentOrderNumber + 1), SetOptions.merge());
                        return currentOrderNumber + 1;
                    })
                    .addOnSuccessListener(newOrderNumber -> {

                        // E'lon ma'lumotlarini yig'amiz
                        Map<String, Object> ad = new HashMap<>();
                        // The ad is built only once the transaction has returned its number, as
                        // newOrderNumber.
                        ad.put("startLocation", itinerary);
                        ad.put("endLocation", destination);
                        // The people count and price are stored as strings, just as they were
                        // entered.
                        ad.put("odamSoni", peopleCount);
                        ad.put("ketishVaqti", date);
                        ad.put("narx", price);
                        ad.put("orderNumber", newOrderNumber);
                        // This timestamp comes from the device clock, not the server.
                        ad.put("timestamp", System.currentTimeMillis());
                        ad.put("userId", userId);
                        ad.put("userFullName", finalUserFullName);
                        ad.put("userPhone", finalUserPhone);
                        // Every ad from this form gets role "passenger" and status "started".
                        ad.put("role", "passenger");
                        ad.put("status", "started");

                        // Firestore'ga yoziladi
                        db.collection("passenger_and_driver_ads").add(ad)
                                .addOnSuccessListener(documentReference -> {
                                    Log.d("Firestore", "E'lon muvaffaqiyatli saqlandi");

                                    Toast.makeText(this, "E'lon muvaffaqiyatli joylandi!", Toast.LENGTH_SHORT).show();

                                    // Yangi oynaga o'tish
                                    Intent intent = new Intent(this, DirectionSettingActivity.class);
                                    // finish closes the form so Back does not return to it; the
                                    // button stays locked because the activity is ending.
                                    startActivity(intent);
                                    finish();
                                })
                                .addOnFailureListener(e -> {
                                    Log.e("Firestore", "E'lon saqlashda xatolik", e);
                                    Toast.makeText(this, "Xatolik yuz berdi!", Toast.LENGTH_SHORT).show();
                                    // The button is unlocked so the user can retry, and a retry
                                    // runs the transaction again and takes a new number.
                                    binding.joylashtirishBtn.setEnabled(true);
                                    binding.joylashtirishBtn.setText("E'lonni joylashtirish");
                                });
                    })
                    .addOnFailureListener(e -> {
                        Log.e("Firestore", "Tartib raqamini olishda xatolik", e);
                        // If the counter transaction fails, nothing is written to the ads
                        // collection.
                        binding.joylashtirishBtn.setEnabled(true);
                        binding.joylashtirishBtn.setText("E'lonni joylashtirish");
                        Toast.makeText(this, "Tartib raqamini olishda xatolik yuz berdi!", Toast.LENGTH_SHORT).show();
                    });
        });
    }
}
