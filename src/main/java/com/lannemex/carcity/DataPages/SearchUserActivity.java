/*
 * Shows the user search screen: onCreate inflates the layout, binds the search field, search
 * button, back button and result list, focuses the search field, and makes the back button act
 * like the system back key.
 */
package com.lannemex.carcity.DataPages;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lannemex.carcity.R;

public class SearchUserActivity extends AppCompatActivity {

    EditText searchInput;
    ImageButton searchButton, backButton;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);

        searchInput = findViewById(R.id.seach_username_input);
        searchButton = findViewById(R.id.search_user_btn);
        backButton = findViewById(R.id.back_btn);
        recyclerView = findViewById(R.id.search_user_recycler_view);

        // Focusing the field when the screen opens lets the user start typing at once.
        searchInput.requestFocus();


        backButton.setOnClickListener(view -> onBackPressed());
    }
}
