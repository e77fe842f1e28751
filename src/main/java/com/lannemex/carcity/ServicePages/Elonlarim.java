/*
 * Lists the current user's ads from "passenger_and_driver_ads", matched on "userId" against the
 * "document_id" saved in "AppPreferences", through ElonAdapter in non-search mode. Tapping a row
 * calls back into showElonDetails, which reads the ad again and opens a bottom sheet. Only ads
 * whose status is "started" get save and delete buttons there. A successful save or delete reloads
 * the list, so the RecyclerView follows Firestore. elonList is owned here and shared with the
 * adapter by reference.
 */
package com.lannemex.carcity.ServicePages;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannemex.carcity.BaseActivity;
import com.lannemex.carcity.R;
import com.lannemex.carcity.model.ElonModel;
import com.lannemex.carcity.model.ElonModelBuilder;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.ArrayList;
import java.util.List;

public class Elonlarim extends BaseActivity {
    private FirebaseFirestore db;
    private RecyclerView recyclerView;
    private ElonAdapter adapter;
    /**
     * Filled in place by loadElonlar and never replaced, because the adapter holds this same list
     * object.
     */
    private List<ElonModel> elonList;
    private String userId;
    private TextView emptyMessage;
    private ProgressBar progressBar;
    private ImageButton back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elonlarim);

        recyclerView = findViewById(R.id.recyclerView);
        emptyMessage = findViewById(R.id.empty_message);
        progressBar = findViewById(R.id.progressBar);
        db = FirebaseFirestore.getInstance();
        SharedPreferences sharedPreferences = getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        // Read once in onCreate; every reload after a save or delete queries with this same value.
        userId = sharedPreferences.getString("document_id", "");

        elonList = new ArrayList<>();
        // False selects the elon_item layout and makes row taps call showElonDetails on this
        // activity.
        adapter = new ElonAdapter(this, elonList, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        back = findViewById(R.id.backBtn);

        loadElonlar();

        back.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * Shows the progress bar, runs the query and hides the bar when it completes, whether it
     * succeeded or failed. On failure the list and the empty message keep their previous state.
     */
    private void loadElonlar() {
        progressBar.setVisibility(View.VISIBLE);
        db.collection("passenger_and_driver_ads")
                .whereEqualTo("userId", userId)
                .get()
                .addOnCompleteListener(task -> {
                    progressBar.setVisibility(View.GONE);
                    if (task.isSuccessful()) {
                        // Clearing first keeps a reload after a save or delete from adding the
                        // same ads twice.
                        elonList.clear();
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            String elonId = document.getId();
                            ElonModel elon = new ElonModelBuilder()
                                    .setElonId(elonId)
                                    .setOrderNumber(document.getLong("orderNumber")+"")
                                    .setStartLocation(document.getString("startLocation"))
                                    .setEndLocation(document.getString("endLocation"))
                                    .setDepartureTime(document.getString("ketishVaqti"))
                                    .setRole(document.getString("role"))
                                    .setPrice(document.getString("narx"))
                                    .setOdamSoni(document.getString("odamSoni"))
                                    .setStatus(document.getString("status"))
                                    .createElonModel();
                            elonList.add(elon);
                        }
                        // The empty message is only updated after a successful query, so it
                        // reflects the latest loaded list.
                        if (elonList.isEmpty()) {
                            emptyMessage.setVisibility(View.VISIBLE);
                        } else {
                            emptyMessage.setVisibility(View.GONE);
                        }
                        // A full notify is needed because the list was cleared and rebuilt rather
                        // than changed row by row.
                        adapter.notifyDataSetChanged();
                    } else {
                        Log.e("Firestore", "Xatolik: ", task.getException());
                    }
                });
    }

    /**
     * Builds a fresh bottom sheet on each call and reads the ad again by id instead of using the
     * list entry, so the fields show the server's current values. The sheet is only shown once the
     * read finishes, on success or failure.
     */
    public void showElonDetails(String elonId) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View bottomSheetView = LayoutInflater.from(this).inflate(R.layout.elon_bottom_dialog, null);
        bottomSheetDialog.setContentView(bottomSheetView);

        EditText orderNumberEdit = bottomSheetView.findViewById(R.id.edit_order_number);
        EditText startLocationEdit = bottomSheetView.findViewById(R.id.edit_start_location);
        EditText endLocationEdit = bottomSheetView.findViewById(R.id.edit_end_location);
        EditText ketishVaqtiEdit = bottomSheetView.findViewById(R.id.edit_departure_time);
        EditText narxEdit = bottomSheetView.findViewById(R.id.edit_price);
        EditText holatEdit = bottomSheetView.findViewById(R.id.edit_holat);

        Button saveButton = bottomSheetView.findViewById(R.id.save);
        Button deleteButton = bottomSheetView.findViewById(R.id.delete);

        Task<DocumentSnapshot> task = db.collection("passenger_and_driver_ads").document(elonId).get();

        task.addOnSuccessListener(document -> {
            if (document.exists()) {
                // The text "null" appears here if the field is missing; saving it is refused
                // like any other non-numeric order number.
                orderNumberEdit.setText(document.getLong("orderNumber") + "");
                startLocationEdit.setText(document.getString("startLocation"));
                endLocationEdit.setText(document.getString("endLocation"));
                ketishVaqtiEdit.setText(document.getString("ketishVaqti"));
                narxEdit.setText(document.getString("narx"));

                // Drives both the label below and whether editing is offered.
                String status = document.getString("status");

                // Only "started", "progress" and "finished" get a label; any other value leaves
                // the field as it was.
                switch (status) {
                    case "started":
                        holatEdit.setText("Kutilmoqdaa...");
                        break;
                    case "progress":
                        holatEdit.setText("Bajarilmoqda");
                        break;
                    case "finished":
                        holatEdit.setText("Tugatilgan");
                        break;
                }

                // Only ads still in the "started" state can be edited or deleted; for any other
                // status both buttons are hidden.
                if ("started".equals(status)) {
                    saveButton.setVisibility(View.VISIBLE);
                    deleteButton.setVisibility(View.VISIBLE);

                    saveButton.setOnClickListener(v -> {

                        // Both buttons are disabled before the write so a second tap cannot send a
                        // duplicate update or delete. They are enabled again when the order number
                        // is refused or the write fails.
                        saveButton.setEnabled(false);
                        deleteButton.setEnabled(false);

                        // Values are read when the button is tapped, so edits made in the sheet
                        // after it opened are included.
                        String newOrderNumber = orderNumberEdit.getText().toString();
                        String newStartLocation = startLocationEdit.getText().toString();
                        String newEndLocation = endLocationEdit.getText().toString();
                        String newKetishVaqti = ketishVaqtiEdit.getText().toString();
                        String newNarx = narxEdit.getText().toString();

                        DocumentReference docRef = db.collection("passenger_and_driver_ads").document(elonId);

                        // Non-numeric order number text is refused before any write.
                        long orderNumber;
                        try {
                            // For example, "17" becomes 17L and is stored as a number, matching
                            // the getLong reads used elsewhere.
                            orderNumber = Long.parseLong(newOrderNumber);
                        } catch (NumberFormatException e) {
                            Toast.makeText(this, "E'lon raqamini to'g'ri kiriting", Toast.LENGTH_SHORT).show();
                            saveButton.setEnabled(true);
                            deleteButton.setEnabled(true);
                            return;
                        }

                        // The status and the number of passengers are never written by this update.
                        docRef.update(
                                "orderNumber", orderNumber,
                                "startLocation", newStartLocation,
                                "endLocation", newEndLocation,
                                "ketishVaqti", newKetishVaqti,
                                "narx", newNarx
                        ).addOnSuccessListener(aVoid ->{
                            // On success the sheet is closed and the list reloaded; the buttons
                            // stay disabled because the sheet is gone.
                            bottomSheetDialog.dismiss();
                            loadElonlar();
                        })
                                .addOnFailureListener(e -> {
                                    Log.e("Firestore", "Ma'lumotni yangilashda xatolik", e);
                                    Toast.makeText(this, "Xatolik yuz berdi: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    saveButton.setEnabled(true);
                                    deleteButton.setEnabled(true);
                                });
                    });

                    deleteButton.setOnClickListener(v -> {
                        // Nothing is deleted until the positive button of this confirmation dialog
                        // is pressed.
                        new AlertDialog.Builder(this)
                                .setTitle("Tasdiqlash")
                                .setMessage("Haqiqatdan ham e'lonni o‘chirmoqchimisiz?")
                                .setPositiveButton("Ha", (dialog, which) -> {

                                    // The buttons are disabled only after confirmation, so
                                    // cancelling the dialog leaves both usable.
                                    saveButton.setEnabled(false);
                                    deleteButton.setEnabled(false);

                                    db.collection("passenger_and_driver_ads").document(elonId)
                                            .delete()
                                            .addOnSuccessListener(aVoid -> {
                                                bottomSheetDialog.dismiss();
                                                // The reload removes the deleted ad from the list
                                                // and shows the empty message if none remain.
                                                loadElonlar();
                                                Toast.makeText(this, "E'lon o‘chirildi", Toast.LENGTH_SHORT).show();
                                            })
                                            .addOnFailureListener(e -> {
                                                Log.e("Firestore", "E'lonni o‘chirishda xatolik", e);
                                                Toast.makeText(this, "Xatolik yuz berdi: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                                                saveButton.setEnabled(true);
                                                deleteButton.setEnabled(true);
                                            });
                                })
                                .setNegativeButton("Yo‘q", (dialog, which) -> {
                                    dialog.dismiss();
                                })
                                .show();
                    });
                } else {
                    // Non-editable ads still show all their fields, but without any action
                    // buttons.
                    saveButton.setVisibility(View.GONE);
                    deleteButton.setVisibility(View.GONE);
                }

            } else {
                // A missing document is reported inside the start location field, and the sheet is
                // still shown.
                startLocationEdit.setText("E'lon topilmadi!");
            }
            bottomSheetDialog.show();

        }).addOnFailureListener(e -> {
            // A failed read is reported the same way, and the sheet opens with only this message
            // filled in.
            startLocationEdit.setText("Xatolik yuz berdi!");
            bottomSheetDialog.show();
        });
    }

}
