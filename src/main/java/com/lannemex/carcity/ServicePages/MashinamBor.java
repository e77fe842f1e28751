/*
 * Form for a driver to post a trip ad. The driver picks a start and end region and district from
 * lists loaded through JsonHelper, chooses a date and time, and enters a people count and a price
 * that is reformatted while typing. On submit, every field must be non-empty and the driver's
 * "car_data" document must exist. A Firestore transaction then takes the next order number from
 * "settings/orderNumber", and the ad is added to "passenger_and_driver_ads" with role "driver" and
 * status "started". The driver id, name and phone are read from SharedPreferences once in onCreate
 * and captured by the submit handler. Without internet, onCreate opens NoInternetActivity and sets
 * up nothing else.
 */
package com.lannemex.carcity.ServicePages;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lannemex.carcity.BaseActivity;
import com.lannemex.carcity.DataPages.CarDataActivity;
import com.lannemex.carcity.JsonHelper;
import com.lannemex.carcity.NoInternetActivity;
import com.lannemex.carcity.R;
import com.lannemex.carcity.databinding.ActivityMashinamBorBinding;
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

public class MashinamBor extends BaseActivity {

    private ActivityMashinamBorBinding binding;
    /**
     * Looked up from the layout set first; once the binding's root replaces that layout, the code
     * works through the binding's views instead.
     */
    TextView back;
    Button joylashtirish;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

// --- Agar internet yo'q bo'lsa, shu yerda darhol NoInternetActivity ochiladi ---
        if (!isInternetAvailable()) {
            Intent i = new Intent(this, NoInternetActivity.class);
            // NO_INTERNET_REQUEST and isInternetAvailable come from BaseActivity. Returning here
            // skips the layout and every listener below, so this screen shows no content of its
            // own.
            startActivityForResult(i, NO_INTERNET_REQUEST);
            return;
        }




        setContentView(R.layout.activity_mashinam_bor);

        back = findViewById(R.id.backBtn);
        joylashtirish = findViewById(R.id.joylashtirish_btn);

        // Replaces the content view set above; all later view access goes through binding.
        binding = ActivityMashinamBorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        JsonHelper jsonHelper = new JsonHelper(this);
        // One list of region names feeds both region fields; each chosen name is later mapped back
        // to an id to load its districts.
        List<String> regionNames = jsonHelper.getRegionsFromRaw();


        // SharedPreferences'dan foydalanuvchi ma'lumotlarini olish
        SharedPreferences sharedPreferences = getSharedPreferences("AppPreferences", MODE_PRIVATE);
        String userDataJson = sharedPreferences.getString("user_data", "");
        // Both keys fall back to empty strings when missing. The id is later used as the
        // "car_data" document id and stored as the ad's "userId".
        String userId = sharedPreferences.getString("document_id", "");

        String userFullName = "";
        String userPhone = "";

        try {
            JSONObject userJson = new JSONObject(userDataJson);
            userFullName = userJson.getString("fullName");
            userPhone = userJson.getString("phone"); // Telefon raqamini olish
        } catch (Exception e) {
            e.printStackTrace();
        }

        // AutoCompleteTextView uchun adapter yaratamiz
        ArrayAdapter<String> regionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, regionNames);


        // Har ikki spinnerga adapter qo‘shish
        binding.startViloyat.setAdapter(regionAdapter);
        // Each field gets its own adapter, so filtering typed text in one field does not change
        // the list shown by the other.
        binding.endViloyat.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, regionNames));

        // <editor-fold desc="startTuman">

        binding.startViloyat.setOnItemClickListener((parent, view, position, id) -> {
            // The district field is enabled only after a region is picked from the list.
            binding.startTumanSpinner.setEnabled(true);
            String selectedRegion = parent.getItemAtPosition(position).toString();
            // The region name is turned into its id, and the id into district names, both through
            // JsonHelper.
            int regionId = jsonHelper.getRegionIdByName(selectedRegion);
            List<String> districtNames = jsonHelper.getDistrictsByRegionId(regionId);

            // Adapter yaratish va o‘rnatish
            ArrayAdapter<String> districtAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, districtNames);
            // Each new region pick replaces the district list; text already typed in the district
            // field is not cleared.
            binding.startTuman.setAdapter(districtAdapter);
        });
        // </editor-fold>

        // <editor-fold desc="endTuman">

        binding.endViloyat.setOnItemClickListener((parent, view, position, id) -> {
            // Mirrors the start-region handler for the destination fields.
            binding.endTumanSpinner.setEnabled(true);
            String selectedRegion = parent.getItemAtPosition(position).toString();

            // Viloyatga tegishli tumanlarni chiqarish
            int regionId = jsonHelper.getRegionIdByName(selectedRegion);
            List<String> districtNames = jsonHelper.getDistrictsByRegionId(regionId);

            // Adapter yaratish va o‘rnatish
            ArrayAdapter<String> districtAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, districtNames);
            binding.endTuman.setAdapter(districtAdapter);
        });

        // </editor-fold>

        // <editor-fold desc="DatePicker & TimePicker">

// Date va Time ni bitta inputga kiritish
        binding.dateTimeEditText.setOnClickListener(v -> {
            // Sana tanlash uchun MaterialDatePicker yaratish
            MaterialDatePicker<Long> materialDatePicker = MaterialDatePicker.Builder.datePicker()
                    .setTheme(R.style.CustomDatePickerTheme)  // Temayni qo‘llash
                    .build();

            materialDatePicker.addOnPositiveButtonClickListener(selection -> {
                // Tanlangan sanani olish
                Calendar calendar = Calendar.getInstance();
                // The selection is the chosen day as epoch milliseconds, read here through the
                // default-time-zone Calendar.
                calendar.setTimeInMillis(selection);

                // Sana
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                // Vaqtni tanlash uchun MaterialTimePicker yaratish
                MaterialTimePicker materialTimePicker = new MaterialTimePicker.Builder()
                        .setTimeFormat(TimeFormat.CLOCK_24H)  // 24 soatlik format
                        .setTheme(R.style.CustomTimePickerTheme)  // Temayni qo‘llash
                        .build();

                // The time picker opens only after a date is confirmed, and its handler captures
                // the day, month and year read above.
                materialTimePicker.addOnPositiveButtonClickListener(v1 -> {
                    // Vaqtni olish
                    int selectedHour = materialTimePicker.getHour();
                    int selectedMinute = materialTimePicker.getMinute();

                    // Sana va vaqtni birlashtirish
                    String selectedDateTime = String.format("%02d/%02d/%04d %02d:%02d", day, month + 1, year, selectedHour, selectedMinute);
                    // Calendar months start at zero, hence month + 1. Every part is zero-padded
                    // into day/month/year hour:minute, so day 5, month index 2, hour 9 and minute
                    // 7 give "05/03/… 09:07".
                    binding.dateTimeEditText.setText(selectedDateTime);
                });

                materialTimePicker.show(getSupportFragmentManager(), "TIME_PICKER");
            });

            materialDatePicker.show(getSupportFragmentManager(), "DATE_PICKER");
        });

        // </editor-fold>


        // <editor-fold desc="Price To So'm">

//narx
        binding.priceEditText.addTextChangedListener(new TextWatcher() {
            // setText inside afterTextChanged fires this watcher again, and this flag makes that
            // nested call return at once.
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

                int oldCursorPosition = binding.priceEditText.getSelectionStart();
                // Stripping every non-digit also drops the earlier spaces and the " so'm" suffix.
                // For example, typing 6 after "12 345 so'm" gives "12 3456 so'm", which becomes
                // "123456".
                String cleanString = s.toString().replaceAll("[^\\d]", "");

                // If no digits remain (the field was cleared or only other characters were typed),
                // the text is left exactly as typed.
                if (cleanString.isEmpty()) {
                    isEditing = false;
                    return;
                }

                try {
                    // A digit string too large for a long throws and is only logged, leaving the
                    // typed text unformatted.
                    long parsed = Long.parseLong(cleanString);
                    String formatted = formatWithSpaces(parsed) + " so'm";

                    // The offset is the change in length: typing "12345" into an empty field gives
                    // "12 345 so'm", and the cursor moves past the added space and suffix; a digit
                    // inserted inside "12 345 so'm" keeps the cursor after it.
                    int cursorOffset = formatted.length() - s.length();
                    int newCursorPosition = oldCursorPosition + cursorOffset;

                    binding.priceEditText.setText(formatted);
                    // Length minus 5 is the position just before the 5-character " so'm" suffix,
                    // so the cursor never lands inside it. "12 345 so'm" has length 11, so the
                    // cursor is capped at 6, just after the last digit.
                    newCursorPosition = Math.max(0, Math.min(formatted.length() - 5, newCursorPosition));

                    binding.priceEditText.setSelection(newCursorPosition);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // Cleared on every path that reaches here, including the caught exception, so the
                // next user edit is formatted again.
                isEditing = false;
            }


            private String formatWithSpaces(long number) {
                // Under a comma grouping separator, 12345 becomes "12,345" and then "12 345".
                return String.format("%,d", number).replace(",", " ");
            }
        });


        // </editor-fold>

// <editor-fold desc="navigation to addcar activity">

        binding.toCars.setOnClickListener(v -> {
            // Also reached through performClick when the driver's car document is missing on
            // submit.
            Intent intent = new Intent(this, CarDataActivity.class);
            startActivity(intent);
        });

                // userFullName and userPhone are reassigned inside the try block, so the lambda
                // captures these effectively final copies instead.
                String finalUserFullName = userFullName;
                String finalUserPhone = userPhone;
                binding.joylashtirishBtn.setOnClickListener(view -> {
                    // The button is disabled at once so a second tap cannot start another post;
                    // each exit path that keeps the user on this screen turns it back on.
                    binding.joylashtirishBtn.setEnabled(false);
                    binding.joylashtirishBtn.setText("Joylashtirilmoqda...");

                    FirebaseFirestore db = FirebaseFirestore.getInstance();
                    String startViloyat = binding.startViloyat.getText().toString().trim();
                    String startTuman = binding.startTuman.getText().toString().trim();
                    String endViloyat = binding.endViloyat.getText().toString().trim();
                    String endTuman = binding.endTuman.getText().toString().trim();
                    String peopleCount = binding.peopleCount.getText().toString().trim();
                    String date = binding.dateTimeEditText.getText().toString().trim();
                    // The price is the formatted text, spaces and " so'm" included, and it is
                    // stored in "narx" in that form.
                    String price = binding.priceEditText.getText().toString().trim();

                    // Only emptiness after trimming is checked; no format or range checks are made
                    // on any field.
                    if (startViloyat.isEmpty() || startTuman.isEmpty() || endViloyat.isEmpty() || endTuman.isEmpty()
                            || peopleCount.isEmpty() || date.isEmpty() || price.isEmpty()) {
                        Toast.makeText(this, "Iltimos, barcha maydonlarni to‘ldiring!", Toast.LENGTH_SHORT).show();
                        binding.joylashtirishBtn.setEnabled(true);
                        binding.joylashtirishBtn.setText("E'lonni joylashtirish");
                        return;
                    }

                    // Haydovchi avtomobil ma'lumotlari kiritilgan-kiritilmaganligini tekshirish
                    db.collection("car_data").document(userId)
                            .get()
                            .addOnSuccessListener(documentSnapshot -> {
                                // Posting goes ahead only when the driver's car document exists.
                                if (documentSnapshot.exists()) {
                                    // Ma'lumotlar mavjud, e'lonni joylashtiramiz
                                    String itinerary = startViloyat + ", " + startTuman;
                                    // Locations are stored as "region, district" strings, built
                                    // from the text in the fields rather than from the list picks.
                                    String destination = endViloyat + ", " + endTuman;

                                    // Firestore'dan tartib raqamini olamiz: the counter is read
                                    // and raised in one transaction, so two ads posted at once
                                    // never get the same number.
                                    DocumentReference counterRef = db.collection("settings").document("orderNumber");
                                    db.runTransaction(transaction -> {
                                                DocumentSnapshot orderSnapshot = transaction.get(counterRef);
                                                // If the settings document is missing, numbering
                                                // starts at 1. merge keeps any other fields in the
                                                // settings document.
                                                long currentOrderNumber = orderSnapshot.exists() ? orderSnapshot.getLong("currentOrderNumber") : 0;
                                                // For example, a stored 41 is replaced by 42, and 42
                                                // is returned.
                                                transaction.set(counterRef, Collections.singletonMap("currentOrderNumber", currentOrderNumber + 1), SetOptions.merge());
                                                // The returned value arrives as newOrderNumber in
                                                // the success listener and becomes the ad's
                                                // "orderNumber".
                                                return currentOrderNumber + 1;
                                            })
                                            .addOnSuccessListener(newOrderNumber -> {

                                                // E'lon ma'lumotlarini yig'amiz
                                                Map<String, Object> ad = new HashMap<>();
                                                ad.put("startLocation", itinerary);
                                                ad.put("endLocation", destination);
                                                ad.put("odamSoni", peopleCount);
                                                ad.put("ketishVaqti", date);
                                                ad.put("narx", price);
                                                // Stored as a number; FindPassengerResult reads it
                                                // back with getLong.
                                                ad.put("orderNumber", newOrderNumber);
                                                ad.put("timestamp", System.currentTimeMillis());
                                                ad.put("userId", userId);
                                                ad.put("userFullName", finalUserFullName);
                                                ad.put("userPhone", finalUserPhone);
                                                ad.put("role", "driver");
                                                // "started" is the only status the booking
                                                // transaction in FindPassengerResult accepts before
                                                // moving an ad to "progress".
                                                ad.put("status", "started");

                                                // Firestore'ga yoziladi
                                                db.collection("passenger_and_driver_ads").add(ad)
                                                        .addOnSuccessListener(documentReference -> {
                                                            Log.d("Firestore", "E'lon muvaffaqiyatli saqlandi");
                                                            Toast.makeText(this, "E'lon muvaffaqiyatli joylandi!", Toast.LENGTH_SHORT).show();

                                                            // Yangi oynaga o'tish
                                                            Intent intent = new Intent(this, DirectionSettingActivity.class);
                                                            startActivity(intent);
                                                            // finish removes the filled form from the back stack
                                                            // once the ad is saved.
                                                            finish();
                                                        })
                                                        .addOnFailureListener(e -> {
                                                            Log.e("Firestore", "E'lon saqlashda xatolik", e);
                                                            Toast.makeText(this, "Xatolik yuz berdi!", Toast.LENGTH_SHORT).show();
                                                            binding.joylashtirishBtn.setEnabled(true);
                                                            binding.joylashtirishBtn.setText("E'lonni joylashtirish");
                                                        });
                                            })
                                            .addOnFailureListener(e -> {
                                                Log.e("Firestore", "Tartib raqamini olishda xatolik", e);
                                                // The counter transaction failed, so no ad was
                                                // written.
                                                binding.joylashtirishBtn.setEnabled(true);
                                                binding.joylashtirishBtn.setText("E'lonni joylashtirish");
                                                Toast.makeText(this, "Tartib raqamini olishda xatolik yuz berdi!", Toast.LENGTH_SHORT).show();
                                            });

                                } else {
                                    // Ma'lumotlar mavjud emas, foydalanuvchini xabardor qilamiz
                                    Toast.makeText(this, "Avtomobil ma'lumotlari topilmadi!", Toast.LENGTH_SHORT).show();
                                    binding.joylashtirishBtn.setEnabled(true);
                                    binding.joylashtirishBtn.setText("E'lonni joylashtirish");
                                    // Sends the driver to CarDataActivity through the toCars
                                    // listener.
                                    binding.toCars.performClick();
                                }
                            })
                            .addOnFailureListener(e -> {
                                // The car check itself failed, so no order number was taken and no
                                // ad was written.
                                Log.e("Firestore", "Avtomobil ma'lumotlarini olishda xatolik", e);
                                binding.joylashtirishBtn.setEnabled(true);
                                binding.joylashtirishBtn.setText("E'lonni joylashtirish");
                                Toast.makeText(this, "Avtomobil ma'lumotlarini olishda xatolik yuz berdi!", Toast.LENGTH_SHORT).show();
                            });
                });

        // </editor-fold>


    }



}
