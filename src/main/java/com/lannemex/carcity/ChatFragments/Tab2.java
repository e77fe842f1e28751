/*
 * Lists, without any actions, the ride ads in "finished" status that link the current user and the
 * chat partner. It reads both ids from the fragment arguments and keeps a Firestore snapshot
 * listener that rebuilds the list shared with TabsAdapter on each change; onDestroyView removes
 * that listener. Ads that Tab1 completes reach this tab through that query, with no direct call
 * between the two fragments.
 */
package com.lannemex.carcity.ChatFragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannemex.carcity.R;
import com.lannemex.carcity.model.ElonModel;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Tab2 extends Fragment {
    private RecyclerView recyclerView;
    private TabsAdapter tabsAdapter;
    /**
     * This is the same instance TabsAdapter renders; the listener clears and refills it in place.
     */
    private List<ElonModel> elonModelList;
    private TextView title;
    private FirebaseFirestore db;
    private ListenerRegistration adsListener;
    /**
     * Filled from the arguments together with chatPartnerId. Both must be non-null before the
     * query is built, because List.of rejects null elements.
     */
    String currentUserId;
    String chatPartnerId;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab2, container, false);

        title = view.findViewById(R.id.jarayondagilar_title);
        recyclerView = view.findViewById(R.id.jarayondagilar_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));  // LinearLayoutManager

        // Bundle orqali yuborilgan ma'lumotlarni olish
        if (getArguments() != null) {
            currentUserId = getArguments().getString("currentUserId");
            chatPartnerId = getArguments().getString("chatPartnerId");
        }

        elonModelList = new ArrayList<>();
        // The false flag makes the adapter hide both buttons, so nothing in this tab can change an
        // ad.
        tabsAdapter = new TabsAdapter(Tab2.this, elonModelList, false);
        recyclerView.setAdapter(tabsAdapter);

        db = FirebaseFirestore.getInstance();
        // The query uses the ids read above, so this call has to come after them.
        loadAdsFromFirebase();  // Firebase'dan e'lonlarni yuklash

        return view;
    }

    /**
     * The listener lives as long as the view; onDestroyView removes it.
     */
    private void loadAdsFromFirebase() {

        CollectionReference adsRef = db.collection("passenger_and_driver_ads");

        // Yuqoridagi so'rovni amalga oshirish va natijani olish
        adsListener = adsRef.whereIn("userId", List.of(currentUserId, chatPartnerId))  // chatPartnerId va currentUserId bilan
                .whereEqualTo("status", "finished")  // status field'ida 'finished' bo'lgan e'lonlar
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

                        // A driver match adds one item and skips the passengers. Otherwise each
                        // matching passenger adds one item, so one document can appear more than
                        // once.
                        if (driver != null && (driver.equals(chatPartnerId) || driver.equals(currentUserId))) {
                            // Driver maydoni chatPartnerId yoki currentUserId bilan mos kelsa
                            String ketuvchilarSoni = doc.getString("odamSoni");  // Yo'lovchilar sonini olish
                            // The last argument is false in both branches, so no row here gets
                            // finish permission.
                            ElonModel ad = new ElonModel(elonEgasi, startLocation, endLocation, narx, odamSoni, ketuvchilarSoni, ketishVaqti, orderNumber, id, false);
                            elonModelList.add(ad);
                        } else if (passengers != null) {
                            // Passengers maydonini tekshirish
                            for (Map<String, Object> passenger : passengers) {
                                String userId = (String) passenger.get("userId");
                                if (userId != null && (userId.equals(chatPartnerId) || userId.equals(currentUserId))) {
                                    // Agar yo'lovchi chatPartnerId yoki currentUserId bilan mos kelsa
                                    String ketuvchilarSoni = String.valueOf(passenger.get("ketuvchilar"));  // Ketuvchilar sonini olish
                                    ElonModel ad = new ElonModel(elonEgasi, startLocation, endLocation, narx, odamSoni, ketuvchilarSoni, ketishVaqti, orderNumber, id, false);
                                    elonModelList.add(ad);
                                }
                            }
                        }
                    }

                    // The visibility of the empty-state title and the list is swapped on every
                    // snapshot, so the view always matches the latest result.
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
        // Removing the listener keeps snapshots from touching views that no longer exist.
        adsListener.remove();
    }
}
