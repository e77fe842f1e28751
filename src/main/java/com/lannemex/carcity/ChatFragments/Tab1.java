/*
 * Shows, inside a chat screen, the ride ads in "progress" status that link the current user and
 * the chat partner, and lets either of them finish or cancel those ads. onCreateView gets the data
 * it needs from three places: both user ids from the fragment arguments, the partner's name from
 * the host activity's intent, and the user's own full name from shared preferences. It then starts
 * a Firestore snapshot listener that rebuilds elonModelList, a list that TabsAdapter shares and
 * renders. The adapter's buttons call back into showConfirmationDialog, which sends a confirmed
 * choice to completeElon or cancelElon. A successful cancel also writes a chat message to the
 * Realtime Database through xabarYuborish and then opens ChatActivity.
 */
package com.lannemex.carcity.ChatFragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannemex.carcity.R;
import com.lannemex.carcity.ServicePages.ChatActivity;
import com.lannemex.carcity.model.ElonModel;
import com.lannemex.carcity.model.Message;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class Tab1 extends Fragment {
    private RecyclerView recyclerView;
    private TabsAdapter tabsAdapter;
    /**
     * This is the same list instance handed to TabsAdapter, and the listener clears and refills it
     * in place, so it must not be replaced after onCreateView.
     */
    private List<ElonModel> elonModelList;
    private TextView title;
    private FirebaseFirestore db;
    /**
     * Handle of the live query, kept so onDestroyView can stop updates.
     */
    private ListenerRegistration adsListener;
    /**
     * Set from the fragment arguments together with chatPartnerId. Both must be non-null before
     * loadAdsFromFirebase runs, because List.of rejects null elements.
     */
    String currentUserId;
    String chatPartnerId;
    /**
     * Passed to startActivityForResult when ChatActivity is opened after a cancel message.
     */
    private static final int REQUEST_CODE_CHAT_ACTIVITY = 1;
    /**
     * The user's own name from the stored user_data JSON. It stays null if that entry is missing
     * or cannot be parsed, and then cancel messages always use the wording for the partner's ad.
     */
    String fullName;
    /**
     * Sent as the recipient name in the cancel message and passed on to ChatActivity.
     */
    String chatPartnerName;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab1, container, false);


        title = view.findViewById(R.id.jarayondagilar_title);
        recyclerView = view.findViewById(R.id.jarayondagilar_recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));  // RecyclerView uchun layout manager o'rnatish

        // Bundle orqali yuborilgan ma'lumotlarni olish
        if (getArguments() != null) {
            currentUserId = getArguments().getString("currentUserId");
            chatPartnerId = getArguments().getString("chatPartnerId");
        }
        // Suhbatdosh ismi ChatMoreActivity'ga kelgan intentdan olinadi
        chatPartnerName = requireActivity().getIntent().getStringExtra("chatPartnerName");

        elonModelList = new ArrayList<>();
        // The true flag puts the adapter in the mode that shows a cancel button and, where
        // allowed, a complete button.
        tabsAdapter = new TabsAdapter(Tab1.this, elonModelList, true);
        recyclerView.setAdapter(tabsAdapter); // RecyclerView ga adapterni o'rnatish

        db = FirebaseFirestore.getInstance();
        // The query is built from currentUserId and chatPartnerId at this moment, so both must
        // already be read above.
        loadAdsFromFirebase();  // Firebase'dan ma'lumotlarni yuklash

        // fullName is read after the listener starts because it is needed only later, when a
        // cancel message is built.
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        String userDataJson = sharedPreferences.getString("user_data", null);
        if (userDataJson != null) {
            try {
                JSONObject userObject = new JSONObject(userDataJson);
                fullName = userObject.getString("fullName");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return view;
    }

    /**
     * Registers a real-time listener on the view's title and list; onDestroyView removes it.
     */
    private void loadAdsFromFirebase() {

        CollectionReference adsRef = db.collection("passenger_and_driver_ads");

        // Yuqoridagi so'rovni amalga oshirish va natijani olish
        adsListener = adsRef.whereIn("userId", List.of(currentUserId, chatPartnerId))  // chatPartnerId va currentUserId bilan
                .whereEqualTo("status", "progress")  // status field'ida 'progress' bo'lgan e'lonlar
                .addSnapshotListener((value, error) -> {  // Real-time ma'lumotni kuzatish
                    if (error != null) {
                        Log.e("Tab1", "Firebase ma'lumot yuklashda xatolik: ", error);
                        return;
                    }

                    // Eski ma'lumotlar saqlanib qolmasligi uchun ro'yxatni tozalaymiz
                    elonModelList.clear();

                    for (QueryDocumentSnapshot doc : value) {
                        // Ma'lumotlarni olish
                        String id = doc.getId();
                        String driver = doc.getString("driver");
                        List<Map<String, Object>> passengers = (List<Map<String, Object>>) doc.get("passengers");

                        // Ma'lumotlarni o'zgaruvchilarga olish
                        String elonEgasi = doc.getString("userFullName");
                        String startLocation = doc.getString("startLocation");
                        String endLocation = doc.getString("endLocation");
                        String narx = doc.getString("narx");
                        String odamSoni = doc.getString("odamSoni");
                        String ketishVaqti = doc.getString("ketishVaqti");
                        // A missing orderNumber stays null, which the adapter shows as "Aniqlanmagan".
                        String orderNumber = Objects.toString(doc.getLong("orderNumber"), null);

                        // A driver match wins: the document adds exactly one item and its
                        // passengers are not checked. The current user gets finish permission only
                        // when they are the driver.
                        if (driver != null && (driver.equals(chatPartnerId) || driver.equals(currentUserId))) {
                            // Driver maydoni chatPartnerId yoki currentUserId bilan mos kelsa
                            String ketuvchilarSoni = doc.getString("odamSoni");  // Yo'lovchilar sonini olish
                            ElonModel ad = new ElonModel(elonEgasi, startLocation, endLocation, narx, odamSoni, ketuvchilarSoni, ketishVaqti, orderNumber, id, driver.equals(currentUserId));
                            elonModelList.add(ad);
                        } else if (passengers != null) {
                            // Passengers maydonini tekshirish
                            for (Map<String, Object> passenger : passengers) {
                                String userId = (String) passenger.get("userId");
                                if (userId != null && (userId.equals(chatPartnerId) || userId.equals(currentUserId))) {
                                    // Agar yo'lovchi chatPartnerId yoki currentUserId bilan mos kelsa
                                    String ketuvchilarSoni = String.valueOf(passenger.get("ketuvchilar"));  // Ketuvchilar sonini olish
                                    // Here finish permission goes to the current user only when
                                    // they own the ad. userId is never null at this point, since
                                    // the query already required it to equal one of the two ids.
                                    ElonModel ad = new ElonModel(elonEgasi, startLocation, endLocation, narx, odamSoni, ketuvchilarSoni, ketishVaqti, orderNumber, id, doc.getString("userId").equals(currentUserId));
                                    elonModelList.add(ad);
                                }
                            }
                        }
                    }

                    // The title doubles as the empty-state message. The two views swap visibility
                    // on every snapshot, so a list that later becomes empty is hidden again.
                    if (elonModelList == null || elonModelList.isEmpty()) {
                        title.setText("Ma'lumot topilmadi");
                        title.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        title.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);


                    }

                    // RecyclerView'ni yangilash
                    tabsAdapter.notifyDataSetChanged();

                    // Oxirgi e'lonlar sonini tekshirish
                    Log.d("Tab1", "E'lonlar soni: " + elonModelList.size());
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the listener so no later snapshot tries to update title or recyclerView after the
        // view is gone.
        adsListener.remove();
    }

    /**
     * Called from TabsAdapter's buttons. actionType must be exactly "yakunlash" or "bekor qilish";
     * any other value shows a dialog with no message whose Ha button does nothing.
     */
    void showConfirmationDialog(View view, String actionType, ElonModel elonModel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setTitle("Tasdiqlang");

        if(actionType.equals("yakunlash")) {
            builder.setMessage("Haqiqatdan ham ushbu e'lonni yakunlamoqchimisiz?");
        } else if(actionType.equals("bekor qilish")){
            builder.setMessage("Haqiqatdan ham ushbu e'lonni bekor qilmoqchimisiz?");
        }

        builder.setPositiveButton("Ha", (dialog, which) -> {
            if (actionType.equals("yakunlash")) {
                completeElon(view, elonModel); // Yakunlash
            } else if (actionType.equals("bekor qilish")) {
                cancelElon(view, elonModel); // Bekor qilish
            }
        });

        builder.setNegativeButton("Yo'q", (dialog, which) -> {
            // Foydalanuvchi "Yo'q" deb javob bersa, dialog yopiladi
            dialog.dismiss();
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void completeElon(View view, ElonModel elonModel) {
        // E'lon statusini "finished" ga o'zgartirish
        FirebaseFirestore db = FirebaseFirestore.getInstance();

        // Only changes the status to finished. This tab's progress query then drops the ad and
        // Tab2's finished query picks it up, so the list is not edited by hand here.
        db.collection("passenger_and_driver_ads")
                .document(elonModel.getElonId())
                .update("status", "finished")// Statusni yangilash
                .addOnSuccessListener(aVoid -> {
                    // E'lon muvaffaqiyatli yakunlandi
                    Toast.makeText(view.getContext(), "E'lon muvaffaqiyatli yakunlandi!", Toast.LENGTH_SHORT).show();
                })
                .addOnFailureListener(e -> {
                    // Xatolik yuz berdi
                    Toast.makeText(view.getContext(), "Xatolik: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                });
    }

    private void cancelElon(View view, ElonModel elonModel) {
        // Haydovchi yoki yo'lovchini e'londan olib tashlab, statusni "started" ga qaytarish
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // The document is read first because arrayRemove needs the exact stored passenger map, and
        // only the fetched copy provides it.
        DocumentReference docRef = db.collection("passenger_and_driver_ads").document(elonModel.getElonId());

        // Hujjatni olish
        docRef.get().addOnSuccessListener(documentSnapshot -> {
            // A document that no longer exists is skipped without any toast.
            if (documentSnapshot.exists()) {
                Map<String, Object> updates = new HashMap<>();

                // The driver field is deleted whenever it exists, whichever user it holds.
                if (documentSnapshot.contains("driver")) {
                    updates.put("driver", FieldValue.delete());
                }

                if (documentSnapshot.contains("passengers")) {
                    List<Map<String, Object>> passengersList = (List<Map<String, Object>>) documentSnapshot.get("passengers");

                    if (passengersList != null && !passengersList.isEmpty()) {
                        Map<String, Object> passengerToRemove = null;

                        // Loop orqali userId mos keluvchi passengerni topamiz
                        for (Map<String, Object> passenger : passengersList) {
                            // Only the first passenger matching either user is picked, so any
                            // second match stays in the array.
                            if (passenger.get("userId").equals(currentUserId) || passenger.get("userId").equals(chatPartnerId)) {
                                passengerToRemove = passenger;
                                break;
                            }
                        }

                        // Agar passengerToRemove topilsa, uni arrayRemove buyrug'i bilan o'chiramiz
                        if (passengerToRemove != null) {
                            updates.put("passengers", FieldValue.arrayRemove(passengerToRemove));  // Faqat o'sha passengerni o'chirish
                        }
                    }
                }

                // The status goes back to started in every case, which takes the ad out of this
                // tab's progress query.
                updates.put("status", "started");

                docRef
                        .update(updates)
                        .addOnSuccessListener(aVoid -> {
                            // Muvaffaqiyatli yangilangandan keyin suhbatdoshga xabar yuborish
                            String message = "Men " + (elonModel.getUserFullName().equals(fullName) ? "o'zimning " : "sizning " )+ elonModel.getOrderNumber() + "-raqamli " + (elonModel.getUserFullName().equals(fullName) ? "e'lonimni qabul qilganingizni " : "e'loningizni qabul qilganimni ") + "bekor qildim.";
                            Toast.makeText(view.getContext(), "E'lon muvaffaqiyatli bekor qilindi!", Toast.LENGTH_SHORT).show();
                            // The message is sent only after the Firestore update succeeds, from
                            // the current user to the chat partner.
                            xabarYuborish(currentUserId, fullName, chatPartnerId, chatPartnerName, message);
                        })
                        .addOnFailureListener(e -> {
                            // Xatolik yuz berdi
                            Toast.makeText(view.getContext(), "Xatolik: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        });
            }
        }).addOnFailureListener(e -> {
            Toast.makeText(view.getContext(), "Hujjatni olishda xatolik: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Writes one Message under a fresh key in the chats node. Only after the write succeeds does
     * it open ChatActivity with the partner's id and name.
     */
    public void xabarYuborish(String userId, String userfullName, String chatPartnerId, String chatPartnerName, String chatMessage) {

        DatabaseReference chatRef = FirebaseDatabase.getInstance().getReference("chats");

        // push() only generates a unique key on the device; nothing is stored until setValue
        // below.
        String messageId = chatRef.push().getKey();  // Yangi xabar uchun id yaratish
        // The timestamp comes from the device clock.
        Message newMessage = new Message(userId, chatPartnerId, userfullName, chatPartnerName, chatMessage, System.currentTimeMillis(), false);

        chatRef.child(messageId).setValue(newMessage)
                .addOnSuccessListener(aVoid -> {
                    // Xabar muvaffaqiyatli yuborildi; the user may have left the screen meanwhile
                    if (!isAdded()) return;

                    Intent intent = new Intent(getContext(), ChatActivity.class);
                    intent.putExtra("chatPartnerId", chatPartnerId);
                    intent.putExtra("chatPartnerName", chatPartnerName);
                    startActivityForResult(intent, REQUEST_CODE_CHAT_ACTIVITY);

                })
                .addOnFailureListener(e -> {
                    // Xabar yuborishda xatolik
                    if (!isAdded()) return;
                    Toast.makeText(getContext(), "Xabar yuborishda xatolik!", Toast.LENGTH_SHORT).show();
                });
    }
}
