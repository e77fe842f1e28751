/*
 * Shows a details screen for one chat partner. It reads the partner id and name from the launching
 * intent and the current user's id from the "AppPreferences" store, then fetches the partner's
 * "users" document from Firestore to fill in the title and a dialable phone number. A ViewPager2
 * driven by a ViewPagerAdapter built from both ids holds the pages. Two listeners keep the
 * TabLayout and the pager on the same position, and both the back button and the chat icon leave
 * through back navigation.
 */
package com.lannemex.carcity.ServicePages;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.lannemex.carcity.Adapter.ViewPagerAdapter;
import com.lannemex.carcity.R;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.FirebaseFirestore;

public class ChatMoreActivity extends AppCompatActivity {
    TabLayout tabLayout;
    TextView phoneText;
    ImageView chat_icon;
    ViewPager2 viewPager2;
    ViewPagerAdapter viewPagerAdapter;

    /**
     * Set in onCreate and used only for the single partner lookup below.
     */
    private FirebaseFirestore firestore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_more);

        firestore = FirebaseFirestore.getInstance();

        tabLayout = findViewById(R.id.tablayout);
        phoneText = findViewById(R.id.phone);
        chat_icon = findViewById(R.id.chat_icon);
        viewPager2 = findViewById(R.id.viewPager);

        Intent intent = getIntent();
        // Both extras are needed together; if either is missing, the lookup and the adapter setup
        // are both skipped.
        String chatPartnerId = intent.getStringExtra("chatPartnerId");
        String chatPartnerName = intent.getStringExtra("chatPartnerName");

        SharedPreferences preferences = getSharedPreferences("AppPreferences", MODE_PRIVATE);
        // Read once here and handed to the adapter, which receives both the partner's and the
        // current user's id.
        String currentUserId = preferences.getString("document_id", "");

        if (chatPartnerId != null && chatPartnerName != null) {
            // The get is asynchronous, so the pager adapter below is attached before this callback
            // fills the title and phone.
            firestore.collection("users").document(chatPartnerId).get()
                    .addOnSuccessListener(documentSnapshot -> {
                        if (documentSnapshot.exists()) {
                            // The title comes from the intent's name, not from the fetched
                            // document, and is only set when the document exists.
                            TextView chatTitle = findViewById(R.id.chat_title);
                            chatTitle.setText(chatPartnerName);

                            String phoneNumber = documentSnapshot.getString("phone");
                            // A document without a "phone" field leaves the phone row as it is.
                            if (phoneNumber == null) return;
                            // Strips every non-digit and prefixes the country code, e.g. "90
                            // 123-45-67" becomes "+998901234567".
                            String formattedPhone = "+998" + phoneNumber.replaceAll("[^0-9]", "");
                            phoneText.setText(formattedPhone);

                            // The listener captures formattedPhone, so tapping always dials the
                            // number built in this callback.
                            phoneText.setOnClickListener(v -> {
                                // ACTION_DIAL only opens the dialer with the number filled in; it
                                // does not place the call itself.
                                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                                dialIntent.setData(Uri.parse("tel:" + formattedPhone));
                                startActivity(dialIntent);
                            });

                        } else {
                            Log.e("Firestore", "User not found");
                        }
                    })
                    .addOnFailureListener(e -> Log.e("Firestore", "Error: " + e.getMessage()));

            // The adapter is created only when both extras are present; otherwise the pager has no
            // adapter while the tab listeners below are still registered.
            viewPagerAdapter = new ViewPagerAdapter(this, chatPartnerId, currentUserId);
            viewPager2.setAdapter(viewPagerAdapter);
        }

        // Tab click bo'lganda viewpagerni o'zgartirish
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions are used directly as page indexes, so the tab order in the layout
                // must match the adapter's page order.
                viewPager2.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        // ViewPager scroll bo'lganda tablayoutni o'zgartirish
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Swiping to a page selects the tab at the same index, so swiping and tapping stay
                // in step.
                tabLayout.getTabAt(position).select();
            }
        });

        ImageButton backButton = findViewById(R.id.back_btn);
        // Both the back button and the chat icon go through onBackPressed rather than finish, so
        // any back handling the activity has also applies.
        backButton.setOnClickListener(v -> onBackPressed());
        chat_icon.setOnClickListener(v -> onBackPressed());
    }

}
