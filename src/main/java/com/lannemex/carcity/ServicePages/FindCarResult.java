/*
 * Shows the driver ads found by FindCarActivity and lets the user book seats on one of them.
 * onCreate reads the current user's id and full name from shared preferences, shows the searched
 * locations and the result count, and hands the "driverList" extra to ElonAdapter. showElonDetails
 * opens a bottom sheet filled from a fresh read of one ad. Its book button runs a Firestore
 * transaction that re-checks seats and status, adds the user to the ad's passengers and lowers or
 * closes the seat count. On success, xabarYuborish writes a greeting to the Realtime Database
 * "chats" node and then opens ChatActivity with the ad's owner.
 */
package com.lannemex.carcity.ServicePages;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannemex.carcity.R;
import com.lannemex.carcity.databinding.ActivityFindCarBinding;
import com.lannemex.carcity.databinding.ActivityFindCarResultBinding;
import com.lannemex.carcity.databinding.FindPassengerResultDialogBinding;
import com.lannemex.carcity.model.ElonModel;
import com.lannemex.carcity.model.Message;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FindCarResult extends AppCompatActivity {

    private RecyclerView driverRecyclerView;
    private ElonAdapter adapter;
    private FirebaseFirestore db;
    private ActivityFindCarResultBinding binding;
    private ActivityFindCarBinding activityFindCarBinding;
    /**
     * Request code used when xabarYuborish starts ChatActivity.
     */
    private static final int REQUEST_CODE_CHAT_ACTIVITY = 1;
    /**
     * Filled in onCreate and read later when booking and when writing the chat message. Either
     * stays null if its preference is missing, and fullName also stays null if the stored JSON
     * cannot be parsed or lacks "fullName".
     */
    private String userId, fullName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_car_result); // Yangi oyna uchun layout

        binding = ActivityFindCarResultBinding.inflate(getLayoutInflater());
        // The bound root replaces the layout set just above, so the binding's views are the ones
        // on screen.
        setContentView(binding.getRoot());

        activityFindCarBinding = ActivityFindCarBinding.inflate(getLayoutInflater());

        db = FirebaseFirestore.getInstance();

        binding.backBtn.setOnClickListener(view -> finish());


        SharedPreferences preferences = getSharedPreferences("AppPreferences", MODE_PRIVATE);
        // Null when no id is stored; this value is written as the passenger's userId and used as
        // the message sender.
        userId = preferences.getString("document_id", null);
        String userDataJson = preferences.getString("user_data", null);
        if (userDataJson != null) {
            try {
                JSONObject jsonObject = new JSONObject(userDataJson);
                fullName = jsonObject.getString("fullName");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Kelgan Denaklar ro'yxatini adapterga o'rnatish
        List<ElonModel> driverList = getIntent().getParcelableArrayListExtra("driverList");
        // The four search texts are shown as sent; an extra that was never set arrives as null.
        binding.startViloyat.setText(getIntent().getStringExtra("startViloyat"));
        binding.startTuman.setText(getIntent().getStringExtra("startTuman"));
        binding.endViloyat.setText(getIntent().getStringExtra("endViloyat"));
        binding.endTuman.setText(getIntent().getStringExtra("endTuman"));
        // driverList is read with no null check, so this screen relies on being started with the
        // "driverList" extra, as FindCarActivity does.
        binding.natijalar.setText("Natijalar : " + driverList.size() + " ta");


        adapter = new ElonAdapter(this, driverList, true);

        binding.driverRecyclerView.setLayoutManager(new LinearLayoutManager(FindCarResult.this));
        binding.driverRecyclerView.setAdapter(adapter);

        Toast.makeText(this, driverList.size() + " ta elon keldi", Toast.LENGTH_SHORT).show();
    }

    /**
     * The sheet is shown before the ad is read, and its fields fill in when the get succeeds. The
     * booking handler is attached only when the document exists.
     */
    public void showElonDetails(String elonId) {

        BottomSheetDialog dialog = new BottomSheetDialog(this);
        FindPassengerResultDialogBinding bottomSheetBinding = FindPassengerResultDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(bottomSheetBinding.getRoot());
        dialog.show();

        bottomSheetBinding.odamSoniPlace.setHint("Olib ketuvchilari soni:");

        db.collection("passenger_and_driver_ads").document(elonId)
                .get()
                .addOnSuccessListener(document -> {
                    if (document.exists()) {
                        bottomSheetBinding.orderNumber.setText(String.valueOf(document.getLong("orderNumber")));
                        bottomSheetBinding.startLocation.setText(document.getString("startLocation"));
                        bottomSheetBinding.endLocation.setText(document.getString("endLocation"));
                        bottomSheetBinding.departureTime.setText(document.getString("ketishVaqti"));
                        bottomSheetBinding.price.setText(document.getString("narx"));
                        bottomSheetBinding.odamSoni1.setText(document.getString("odamSoni"));

                        // The passenger-count field is made visible only for an ad that was found.
                        bottomSheetBinding.ketuvchiSoniPlace.setVisibility(View.VISIBLE);

                        bottomSheetBinding.bandQilish.setOnClickListener(v -> {
                            // Foydalanuvchini qo‘shish
                            String ketuvchilarStr = bottomSheetBinding.ketuvchiSoni.getText().toString();
                            // Rejects an empty field or a count of zero or less before any
                            // Firestore call.
                            if (ketuvchilarStr.isEmpty() || Integer.parseInt(ketuvchilarStr) <= 0) {
                                Toast.makeText(this, "Iltimos, ketuvchilar sonini kiriting", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            int ketuvchilar = Integer.parseInt(ketuvchilarStr);
                            DocumentReference elonRef = db.collection("passenger_and_driver_ads").document(elonId);
                            // The seat count (stored as a string) and the status are read again at
                            // click time inside a transaction, so two bookings made at once, or one
                            // made from a sheet opened earlier, cannot take the same seats. The
                            // result tells whether one booking took every seat of a fresh ad.
                            db.runTransaction(transaction -> {
                                DocumentSnapshot current = transaction.get(elonRef);
                                String currentStatus = current.getString("status");
                                // An ad that is no longer "started" has been taken: no seats are left.
                                int currentOdamSoni = "started".equals(currentStatus) ? Integer.parseInt(current.getString("odamSoni")) : 0;

                                // Example: with odamSoni "3" and status "started", asking for 4
                                // throws ABORTED here and nothing is written; the message names
                                // the 3 seats left.
                                if (ketuvchilar > currentOdamSoni) {
                                    throw new FirebaseFirestoreException("Haydovchi faqat " + currentOdamSoni + " ta odam olishi mumkin", FirebaseFirestoreException.Code.ABORTED);
                                }
                                Map<String, Object> passengerData = new HashMap<>();
                                passengerData.put("userId", userId);
                                passengerData.put("ketuvchilar", ketuvchilar);
                                // Booking every seat on an ad with no prior passengers adds the same
                                // "passengers" entry and moves the ad to "progress".
                                if (ketuvchilar == currentOdamSoni && "started".equals(currentStatus) && !current.contains("passengers")) {
                                    // Update document
                                    Map<String, Object> updates = new HashMap<>();
                                    // This branch leaves odamSoni as stored, so "3" stays "3"
                                    // after all 3 seats are booked, and it returns true.
                                    updates.put("passengers", FieldValue.arrayUnion(passengerData));
                                    updates.put("status", "progress");
                                    transaction.update(elonRef, updates);
                                    return true;
                                }
                                // Foydalanuvchini qo‘shish
                                transaction.update(elonRef,
                                        "passengers", FieldValue.arrayUnion(passengerData),
                                        "odamSoni", String.valueOf(currentOdamSoni - ketuvchilar),
                                        "status", ketuvchilar == currentOdamSoni ? "progress" : "started"
                                );
                                // Partial booking example: with odamSoni "3", asking for 2 writes
                                // "1" and status "started", and a later request for 1 writes "0"
                                // and "progress". Taking every seat after others have booked also
                                // ends here, so the result is false.
                                return false;
                            }).addOnSuccessListener(tookEverySeat -> {
                                dialog.dismiss();
                                // orderNumber and the owner's userId and userFullName come from
                                // the snapshot read when the sheet opened, not from the
                                // transaction.
                                String orderNumberCode = String.valueOf(document.getLong("orderNumber"));
                                // Both outcomes send a chat message to the ad's owner; only the
                                // text differs, and the partial one names the booked count.
                                if (tookEverySeat) {
                                    Toast.makeText(this, "E'lon band qilindi!", Toast.LENGTH_SHORT).show();
                                    String chatMessage = "Assalomu alaykum! Men sizning " + orderNumberCode + "-raqamli e'loningizni band qildim.";
                                    xabarYuborish(userId, fullName, document.getString("userId"), document.getString("userFullName"), chatMessage);
                                } else {
                                    // Amal bajarish muvaffaqiyatli o'tgandan keyin
                                    Toast.makeText(this, "Siz ro‘yxatga kiritildingiz!", Toast.LENGTH_SHORT).show();
                                    String chatMessage = "Assalomu alaykum! Men sizning " + orderNumberCode + "-raqamli e'loningizni " + ketuvchilar + " ta odam uchun band qildim.";
                                    xabarYuborish(userId, fullName, document.getString("userId"), document.getString("userFullName"), chatMessage);
                                }
                                // finish runs right after the message write is started, before its
                                // callbacks; ChatActivity is launched later from that write's
                                // success listener.
                                finish();
                            }).addOnFailureListener(e -> {
                                // A refusal from the transaction carries its own message
                                boolean refused = e instanceof FirebaseFirestoreException
                                        && ((FirebaseFirestoreException) e).getCode() == FirebaseFirestoreException.Code.ABORTED;
                                // ABORTED is the code the transaction throws when seats are short,
                                // so that message is shown bare; every other failure gets the
                                // "Xatolik: " prefix.
                                Toast.makeText(this, refused ? e.getMessage() : "Xatolik: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                            });
                        });
                    } else {
                        // A document id with no document only shows a toast; the sheet stays open
                        // with no booking handler.
                        Toast.makeText(this, "E'lon topilmadi!", Toast.LENGTH_SHORT).show();
                    }
                })
                .addOnFailureListener(e -> Toast.makeText(this, "Xatolik yuz berdi!", Toast.LENGTH_SHORT).show());
    }

    /**
     * Sends one message from the current user to the ad's owner and, once it is stored, opens the
     * chat with that owner.
     */
    public void xabarYuborish(String userId, String userfullName, String chatPartnerId, String chatPartnerName, String chatMessage) {

        DatabaseReference chatRef = FirebaseDatabase.getInstance().getReference("chats");
        // push() makes a new unique child key on the client, so each call adds a new message under
        // "chats" and never replaces one.
        String messageId = chatRef.push().getKey();

        // The timestamp is the device clock in milliseconds at send time.
        Message message = new Message(userId, chatPartnerId, userfullName, chatPartnerName, chatMessage, System.currentTimeMillis(), false);
        chatRef.child(messageId).setValue(message)
                .addOnSuccessListener(aVoid -> {
                    // Chat sahifasini ochish
                    Intent intent = new Intent(FindCarResult.this, ChatActivity.class);
                    // ChatActivity gets only the partner's id and name; the message itself is
                    // already stored.
                    intent.putExtra("chatPartnerId", chatPartnerId);
                    intent.putExtra("chatPartnerName", chatPartnerName);
                    startActivityForResult(intent, REQUEST_CODE_CHAT_ACTIVITY);
                })
                .addOnFailureListener(e -> {
                    // When the write fails, no chat is opened.
                    Toast.makeText(FindCarResult.this, "Xabar yuborishda xatolik!", Toast.LENGTH_SHORT).show();
                });
    }
}
