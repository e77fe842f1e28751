/*
 * Shows a list of ads handed over in the launching Intent, along with route labels and a result
 * count. It also lets a driver load one ad into a bottom sheet through the public showElonDetails
 * and book it. Booking is offered only when the driver id saved in SharedPreferences names an
 * existing "car_data" document. A Firestore transaction then moves the ad from "started" to
 * "progress" and records the driver. After a successful booking, a greeting message is pushed
 * under the Realtime Database "chats" node, a chat screen is opened for the ad's poster, and this
 * screen finishes. The driver id and full name are read once in onCreate and reused by the booking
 * path.
 */
package com.lannemex.carcity.ServicePages;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannemex.carcity.BaseActivity;
import com.lannemex.carcity.R;
import com.lannemex.carcity.databinding.ActivityFindElonRusultBinding;
import com.lannemex.carcity.databinding.ActivityFindPassengerBinding;
import com.lannemex.carcity.databinding.FindPassengerResultDialogBinding;
import com.lannemex.carcity.model.ElonModel;
import com.lannemex.carcity.model.Message;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FindPassengerResult extends BaseActivity {

    /**
     * Request code given when the chat screen is started from the booking path.
     */
    private static final int REQUEST_CODE_CHAT_ACTIVITY = 1; // Intentdan keladigan natijani kutish uchun
    /**
     * Looked up from the layout set first; the list itself is filled through
     * binding.passengerRecyclerView after the binding's root becomes the content view.
     */
    private RecyclerView passengerRecyclerView;
    private ElonAdapter adapter;
    private ActivityFindElonRusultBinding binding;
    private ActivityFindPassengerBinding activityFindPassengerBinding;
    private FirebaseFirestore db;

    private String userId;  // O'zgaruvchi sifatida e'lon qilish
    /**
     * Driver's name taken from the saved "user_data" JSON; it stays null if that JSON is missing
     * or has no "fullName", and is then passed as the sender name of the booking message.
     */
    private String fullName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_elon_rusult);
        passengerRecyclerView = findViewById(R.id.passengerRecyclerView);

        // The binding's root replaces the layout set above, so every view used later is reached
        // through binding.
        binding = ActivityFindElonRusultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        activityFindPassengerBinding = ActivityFindPassengerBinding.inflate(getLayoutInflater());

        db = FirebaseFirestore.getInstance();

        binding.backBtn.setOnClickListener(v -> finish());

        // SharedPreferences'dan foydalanuvchi ma'lumotlarini olish
        SharedPreferences sharedPreferences = getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        // Stays null when no "document_id" was saved; the ad sheet then offers no booking. It is used
        // later as the "car_data" document id and as the driver id written into the ad and the
        // message.
        userId = sharedPreferences.getString("document_id", null); // Haydovchi ID
        // Stays null when nothing was saved, in which case the JSON parsing is skipped.
        String userDataJson = sharedPreferences.getString("user_data", null);
        if (userDataJson != null) {
            try {
                JSONObject userJson = new JSONObject(userDataJson);
                fullName = userJson.getString("fullName"); // Haydovchi nomini olish
            } catch (Exception e) {
                // A malformed value or a missing "fullName" is only logged, so onCreate goes on
                // with fullName left null.
                e.printStackTrace();
            }
        }

        // The extra must be present, because its size is read below for both labels.
        List<ElonModel> passengerList = getIntent().getParcelableArrayListExtra("passengerList");

        binding.startViloyat.setText(getIntent().getStringExtra("startViloyat"));
        binding.startTuman.setText(getIntent().getStringExtra("startTuman"));
        binding.endViloyat.setText(getIntent().getStringExtra("endViloyat"));
        binding.endTuman.setText(getIntent().getStringExtra("endTuman"));

        // For example, three ads give "Natijalar : 3 ta".
        binding.natijalar.setText("Natijalar : " + passengerList.size() + " ta");

        adapter = new ElonAdapter(this, passengerList, true);
        binding.passengerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.passengerRecyclerView.setAdapter(adapter);

        Toast.makeText(this, passengerList.size() + " ta elon keldi", Toast.LENGTH_SHORT).show();
    }


    // Elon detallarini ko'rsatish uchun yordamchi metod
    public void showElonDetails(String documentId) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        FindPassengerResultDialogBinding dialogBinding = FindPassengerResultDialogBinding.inflate(getLayoutInflater());
        bottomSheetDialog.setContentView(dialogBinding.getRoot());
        // The sheet is shown before any data arrives; its fields are filled only when the
        // Firestore read below completes.
        bottomSheetDialog.show();

        // Firestore'dan e'lon ma'lumotlarini yuklash
        db.collection("passenger_and_driver_ads").document(documentId).get()
                .addOnSuccessListener(document -> {
                    if (document.exists()) {
                        // getLong returns a boxed Long, so a missing "orderNumber" field is shown
                        // as the text "null" rather than throwing.
                        dialogBinding.orderNumber.setText(String.valueOf(document.getLong("orderNumber")));
                        dialogBinding.startLocation.setText(document.getString("startLocation"));
                        dialogBinding.endLocation.setText(document.getString("endLocation"));
                        dialogBinding.departureTime.setText(document.getString("ketishVaqti"));
                        dialogBinding.price.setText(document.getString("narx"));
                        dialogBinding.odamSoni1.setText(document.getString("odamSoni"));

                        // The booking button stays hidden until the car check decides; it then
                        // becomes INVISIBLE or VISIBLE, keeping its space in the layout.
                        dialogBinding.bandQilish.setVisibility(View.GONE);
                        // Without a user id there is no car record to look up
                        if (userId == null) {
                            dialogBinding.bandQilish.setVisibility(View.INVISIBLE);
                            Toast.makeText(this, "Sizda mashina ma'lumotlari kiritilmagan!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Sizda mashina bor bo'lsa, tugmani ko'rsatish
                        db.collection("car_data").document(userId).get()
                                .addOnSuccessListener(carDoc -> {
                                    if (carDoc.exists()) {
                                        dialogBinding.bandQilish.setVisibility(View.VISIBLE);
                                        // "Band qilish" tugmasi bosilganda
                                        dialogBinding.bandQilish.setOnClickListener(v -> {
                                            // Same ad document that was read to open the sheet;
                                            // the transaction reads it again instead of trusting
                                            // that older snapshot.
                                            DocumentReference elonRef = db.collection("passenger_and_driver_ads").document(documentId);
                                            // The status is read again inside a transaction, so an
                                            // ad that another driver has taken in the meantime is
                                            // refused and keeps its driver.
                                            db.runTransaction(transaction -> {
                                                // Status faqat "started" bo'lsa, o'zgartirsin
                                                String currentStatus = transaction.get(elonRef).getString("status");
                                                // The literal is compared first, so a missing status
                                                // (null) is also refused rather than throwing.
                                                if (!"started".equals(currentStatus)) {
                                                    // The ABORTED code is what the failure listener
                                                    // checks in order to show this message unchanged.
                                                    throw new FirebaseFirestoreException("Bu e'lon allaqachon band qilingan!", FirebaseFirestoreException.Code.ABORTED);
                                                }
                                                // O'zgartirilishi kerak bo'lgan maydonlar; update()
                                                // writes only the keys in this map, and every other
                                                // ad field is left as it is.
                                                Map<String, Object> elonUpdate = new HashMap<>();
                                                elonUpdate.put("driver", userId);
                                                elonUpdate.put("status", "progress");
                                                transaction.update(elonRef, elonUpdate);
                                                // The transaction returns no value; the success
                                                // listener ignores its argument.
                                                return null;
                                            })
                                                    .addOnSuccessListener(aVoid -> {
                                                        Toast.makeText(this, "E'lon band qilindi!", Toast.LENGTH_SHORT).show();
                                                        bottomSheetDialog.dismiss();

                                                        // Firebase Realtime Database'da xabar yuborish
                                                        DatabaseReference chatRef = FirebaseDatabase.getInstance().getReference("chats");
                                                        // push().getKey() creates a new unique child key
                                                        // without writing anything. The message write below
                                                        // is only started here, and the screen finishes
                                                        // straight after, without waiting for its result.
                                                        String messageId = chatRef.push().getKey(); // Yangi xabar ID'sini yaratish

                                                        // Built from the snapshot read when the sheet
                                                        // opened; for example, order number 42 gives "...Men
                                                        // sizning 42-raqamli e'loningizni qabul qildim."
                                                        String messageText = "Assalomu alaykum! Men sizning " + document.getLong("orderNumber") + "-raqamli e'loningizni qabul qildim.";
                                                        // Argument order is driver id, passenger id, driver
                                                        // name, passenger name, text, send time in epoch
                                                        // milliseconds, then the unread flag.
                                                        Message message = new Message(
                                                                userId, // Haydovchi ID
                                                                document.getString("userId"), // Yo'lovchi ID
                                                                fullName, // Haydovchi nomi
                                                                document.getString("userFullName"), // Yo'lovchi nomi
                                                                messageText,
                                                                System.currentTimeMillis(),
                                                                false // O'qilmagan
                                                        );

                                                        // Xabarni Firebase Realtime Database'ga yozish
                                                        chatRef.child(messageId).setValue(message)
                                                                .addOnSuccessListener(aVoid1 -> {
                                                                    // Chat oynasini ochish
                                                                    Intent chatIntent = new Intent(this, ChatActivity.class);
                                                                    chatIntent.putExtra("chatPartnerId", document.getString("userId")); // Yo'lovchi ID
                                                                    chatIntent.putExtra("chatPartnerName", document.getString("userFullName")); // Yo'lovchi nomi
                                                                    // The chat partner is the ad's poster, taken from
                                                                    // the "userId" and "userFullName" fields of the ad.
                                                                    startActivityForResult(chatIntent, REQUEST_CODE_CHAT_ACTIVITY); // Chat oynasini kutib ochish
                                                                })
                                                                .addOnFailureListener(e -> {
                                                                    Toast.makeText(this, "Xabar yuborishda xatolik!", Toast.LENGTH_SHORT).show();
                                                                });

                                                        // Oynani yopish
                                                        finish();
                                                    })
                                                    .addOnFailureListener(e -> {
                                                        // A refusal from the transaction carries its own message
                                                        boolean refused = e instanceof FirebaseFirestoreException
                                                                && ((FirebaseFirestoreException) e).getCode() == FirebaseFirestoreException.Code.ABORTED;
                                                        // A refused booking shows "Bu e'lon allaqachon band
                                                        // qilingan!"; any other failure, such as a network
                                                        // error, shows the generic text.
                                                        Toast.makeText(this, refused ? e.getMessage() : "Xatolik yuz berdi!", Toast.LENGTH_SHORT).show();
                                                    });
                                        });
                                    } else {
                                        // The driver has no "car_data" document, so booking is not
                                        // offered.
                                        dialogBinding.bandQilish.setVisibility(View.INVISIBLE);
                                        Toast.makeText(this, "Sizda mashina ma'lumotlari kiritilmagan!", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    } else {
                        // The ad id no longer matches a document; the sheet stays open with its
                        // fields empty.
                        Toast.makeText(this, "E'lon topilmadi!", Toast.LENGTH_SHORT).show();
                    }
                })
                .addOnFailureListener(e -> {
                    // Reached when the first read of the ad fails; no car check or booking
                    // follows.
                    Toast.makeText(this, "Xatolik yuz berdi!", Toast.LENGTH_SHORT).show();
                });
    }



}
