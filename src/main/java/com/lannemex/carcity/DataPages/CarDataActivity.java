/*
 * Loads, creates and edits one user's car record (mashina_rusumi, mashina_rangi, mashina_raqami)
 * in the Firestore "car_data" collection, keyed by the "document_id" stored in the
 * "AppPreferences" shared preferences. onCreate queries by that id and switches between three
 * panels: dataLayout shows stored values, newDataLayout holds the first-entry form and editLayout
 * holds the edit form. saveBtn writes a whole document named by the id with set, and saveChanges
 * sends a partial update to that same document. inputSetText keeps the display TextViews and the
 * edit fields in step after each load or write.
 */
package com.lannemex.carcity.DataPages;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lannemex.carcity.BaseActivity;
import com.lannemex.carcity.NoInternetActivity;
import com.lannemex.carcity.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class CarDataActivity extends BaseActivity {

    TextView backBtn;
    Button saveBtn, saveChanges, edit_btn , cancel_btn;
    /**
     * Read once in onCreate. An absent preference gives the empty default, which the load query
     * and saveBtn check before using it as a document id.
     */
    private String userId;
    FirebaseFirestore db;
    TextInputEditText mashinaRaqamiEditText;
    /**
     * The panels are toggled with INVISIBLE rather than GONE, so each one keeps its space in the
     * layout while hidden.
     */
    LinearLayout editLayout,dataLayout, newDataLayout;
    TextView rusumi, rangi, raqami;
    TextInputEditText rusumi_EditText, rangi_EditText, raqami_EditText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!isInternetAvailable()){
            Intent intent = new Intent(this, NoInternetActivity.class);
            startActivityForResult(intent, NO_INTERNET_REQUEST);
            return;
        }
        setContentView(R.layout.activity_car_data);

        // Id-larni bog'lash

        backBtn = findViewById(R.id.backBtn);
        saveBtn = findViewById(R.id.save);
        saveChanges = findViewById(R.id.save_changes);
        edit_btn = findViewById(R.id.edit_btn);
        cancel_btn = findViewById(R.id.cancel_btn);
        editLayout = findViewById(R.id.editLayout); // Inner layout (tahrir qilish uchun)
        dataLayout = findViewById(R.id.dataLayout); // Inner layout (umuman ko'rsatish)
        newDataLayout = findViewById(R.id.newDataLayout); // Inner layout (new data uchun)
        mashinaRaqamiEditText = findViewById(R.id.mashina_raqami);


        rusumi = findViewById(R.id.rusumi);
        rangi = findViewById(R.id.rangi);
        raqami = findViewById(R.id.raqami);

        rusumi_EditText = findViewById(R.id.edit_text);
        rangi_EditText = findViewById(R.id.edit_text2);
        raqami_EditText = findViewById(R.id.edit_text3);


        SharedPreferences prefs = getSharedPreferences("AppPreferences", MODE_PRIVATE);
        userId = prefs.getString("document_id", "");

        db = FirebaseFirestore.getInstance();

        // With no user id the query is skipped and the empty form is shown; saving it then asks the
        // user to log in again, as there is no document id to save under.
        if (!userId.isEmpty()) {
            // Firebase so'rovini yuborish
            db.collection("car_data")
                    .whereEqualTo("userId", userId) // userId bo'yicha filtrlash
                    .get()
                    .addOnCompleteListener(task -> {
                        // A failed query falls through to the same first-entry form as a missing
                        // record, with the error logged.
                        if (task.isSuccessful()) {
                            QuerySnapshot querySnapshot = task.getResult();
                            // Hujjat topilgan holat
                            if (querySnapshot != null && !querySnapshot.isEmpty()) {
                                dataLayout.setVisibility(View.VISIBLE); // Inner layout ko'rinadi
                                // Each matching document overwrites the shown values, so with
                                // several matches the last one in query order stays on screen. A
                                // document missing any of the three fields makes requireNonNull
                                // throw inside this listener.
                                for (DocumentSnapshot document : querySnapshot) {
                                    Map<String, Object> carData = document.getData();
                                    if (carData == null) throw new AssertionError();
                                    inputSetText(Objects.requireNonNull(carData.get("mashina_rusumi")).toString(),
                                            Objects.requireNonNull(carData.get("mashina_rangi")).toString(),
                                            Objects.requireNonNull(carData.get("mashina_raqami")).toString());
                                }
                                newDataLayout.setVisibility(View.INVISIBLE); // newDataLayout yashiriladi
                            } else {
                                dataLayout.setVisibility(View.INVISIBLE); // Inner layout yashiriladi
                                newDataLayout.setVisibility(View.VISIBLE); // newDataLayout ko'rinadi
                            }
                        } else {
                            Log.e("CarData", "Error getting documents: ", task.getException());
                            dataLayout.setVisibility(View.INVISIBLE); // Xatolik bo'lsa, Inner layout yashiriladi
                            newDataLayout.setVisibility(View.VISIBLE); // newDataLayout ko'rinadi
                        }
                    });
        } else {
            Log.e("CarData", "userId is empty");
            dataLayout.setVisibility(View.INVISIBLE); // userId bo'sh bo'lsa, Inner layout yashiriladi
            newDataLayout.setVisibility(View.VISIBLE); // newDataLayout ko'rinadi
        }


        // Cancel only swaps the panels back. Edited text stays in the edit fields until the next
        // inputSetText call.
        cancel_btn.setOnClickListener(v->{
            editLayout.setVisibility(View.INVISIBLE);
            dataLayout.setVisibility(View.VISIBLE);
        });


        edit_btn.setOnClickListener(v->{
            editLayout.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.INVISIBLE);
        });

        // Saqlash tugmasi uchun
        saveBtn.setOnClickListener(v -> {
            // The first-entry form reads its own fields by id, separate from the three edit fields
            // bound in onCreate. R.id.mashina_raqami here resolves to the same view as
            // mashinaRaqamiEditText.
            String mashinaRusumi = ((TextInputEditText) findViewById(R.id.mashina_rusumi)).getText().toString().trim();
            String mashinaRangi = ((TextInputEditText) findViewById(R.id.mashina_rangi)).getText().toString().trim();
            String mashinaRaqami = ((TextInputEditText) findViewById(R.id.mashina_raqami)).getText().toString().trim();

            // All three values must be non-empty after trimming. If any is empty, the else branch
            // shows a toast and nothing is written.
            if (!mashinaRusumi.isEmpty() && !mashinaRangi.isEmpty() && !mashinaRaqami.isEmpty()) {
                if (userId.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Token topilmadi. Iltimos, qayta kiriting.", Toast.LENGTH_SHORT).show();
                    return;
                }
                db = FirebaseFirestore.getInstance();

                Map<String, Object> carData = new HashMap<>();
                // userId is stored inside the document as well as used as its id. The
                // whereEqualTo("userId") query in onCreate matches on this stored field.
                carData.put("userId", userId);
                carData.put("mashina_rusumi", mashinaRusumi);
                carData.put("mashina_rangi", mashinaRangi);
                carData.put("mashina_raqami", mashinaRaqami);

                // set replaces the whole document named by userId and creates it if it is absent,
                // so saving twice overwrites the record instead of adding a second one.
                db.collection("car_data")
                        .document(userId)
                        .set(carData)
                        .addOnSuccessListener(aVoid -> {
                            Log.d("CarData", "Ma'lumot muvaffaqiyatli saqlandi!");
                            Toast.makeText(getApplicationContext(), "Ma'lumot saqlandi", Toast.LENGTH_SHORT).show();
                            // On success the data panel is shown and both the TextViews and the
                            // edit fields receive the saved values through inputSetText.
                            dataLayout.setVisibility(View.VISIBLE);
                            editLayout.setVisibility(View.INVISIBLE);
                            newDataLayout.setVisibility(View.INVISIBLE);
                            inputSetText(mashinaRusumi, mashinaRangi, mashinaRaqami);
                        })
                        .addOnFailureListener(e -> {
                            Log.e("CarData", "Xatolik yuz berdi", e);
                            Toast.makeText(getApplicationContext(), "Xatolik yuz berdi", Toast.LENGTH_SHORT).show();
                        });
            } else {
                Toast.makeText(getApplicationContext(), "Iltimos, barcha maydonlarni to'ldiring", Toast.LENGTH_SHORT).show();
            }
        });

        saveChanges.setOnClickListener(v -> {
            // These edit fields were pre-filled by inputSetText, so unchanged fields are sent back
            // with their current values.
            String mashinaRusumi = rusumi_EditText.getText().toString().trim();
            String mashinaRangi = rangi_EditText.getText().toString().trim();
            String mashinaRaqami = raqami_EditText.getText().toString().trim();

            if (mashinaRusumi.isEmpty() || mashinaRangi.isEmpty() || mashinaRaqami.isEmpty()) {
                Toast.makeText(getApplicationContext(), "Iltimos, barcha maydonlarni to'ldiring", Toast.LENGTH_SHORT).show();
                return;
            }

            FirebaseFirestore db = FirebaseFirestore.getInstance();
            Map<String, Object> updatedCarData = new HashMap<>();
            updatedCarData.put("mashina_rusumi", mashinaRusumi);
            updatedCarData.put("mashina_rangi", mashinaRangi);
            updatedCarData.put("mashina_raqami", mashinaRaqami);

            // update changes only the three car fields and keeps userId. Firestore's update fails
            // when the document does not exist, which ends in the failure listener's toast.
            db.collection("car_data")
                    .document(userId)
                    .update(updatedCarData)
                    .addOnSuccessListener(aVoid -> {
                        Log.d("CarData", "Ma'lumot muvaffaqiyatli yangilandi!");
                        Toast.makeText(getApplicationContext(), "Ma'lumot yangilandi", Toast.LENGTH_SHORT).show();
                        dataLayout.setVisibility(View.VISIBLE);
                        editLayout.setVisibility(View.INVISIBLE);
                        newDataLayout.setVisibility(View.INVISIBLE);
                        inputSetText(mashinaRusumi, mashinaRangi, mashinaRaqami);
                    })
                    .addOnFailureListener(e -> {
                        Log.e("CarData", "Xatolik yuz berdi", e);
                        Toast.makeText(getApplicationContext(), "Xatolik yuz berdi", Toast.LENGTH_SHORT).show();
                    });
        });

        // Orqaga qaytish tugmasi
        backBtn.setOnClickListener(v -> finish());
    }

    /**
     * Writes the same three values to the read-only TextViews and to the edit fields, so the edit
     * form always opens with what is displayed.
     */
    private void inputSetText(String mashinaRusumi, String mashinaRangi, String mashinaRaqami) {
        rusumi.setText(mashinaRusumi);
        rangi.setText(mashinaRangi);
        raqami.setText(mashinaRaqami);
        rusumi_EditText.setText(mashinaRusumi);
        rangi_EditText.setText(mashinaRangi);
        raqami_EditText.setText(mashinaRaqami);
    }
}
