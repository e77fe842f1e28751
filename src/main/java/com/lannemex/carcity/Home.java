/*
 * Hosts the main screen. Once the base-class connectivity and token checks pass, it inflates the
 * layout, links the toolbar to the drawer through a toggle, and swaps fragments in the frame
 * layout as bottom navigation items are picked. A failed check hands off to another screen and
 * stops setup early, so the view fields stay unassigned.
 */
package com.lannemex.carcity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lannemex.carcity.nav_fragment.HomeFragment;
import com.lannemex.carcity.nav_fragment.ProfileFragment;
import com.lannemex.carcity.nav_fragment.RecentChatsFragment;
import com.lannemex.carcity.nav_fragment.ServiceFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class Home extends BaseActivity {
    FloatingActionButton fab;
    DrawerLayout drawerLayout;
    BottomNavigationView bottomNavigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs before the layout is inflated, so without a connection no content view is set,
        // and the result comes back under NO_INTERNET_REQUEST.
        if (!isInternetAvailable()) {
            Intent intent = new Intent(this, NoInternetActivity.class);
            startActivityForResult(intent, NO_INTERNET_REQUEST);
            return;
        }
        setContentView(R.layout.activity_home);

        // The token check runs after the layout is set, and returning here leaves the navigation
        // and drawer fields null.
        if (!isTokenValid()) {
            navigateToLogin();
            return;
        }
        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        drawerLayout = findViewById(R.id.drawer_layout);

        // Set up the toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Set up the ActionBarDrawerToggle
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.open_drawer,
                R.string.close_drawer);
        drawerLayout.addDrawerListener(toggle);
        // syncState matches the toolbar's drawer indicator to whether the drawer is currently open
        // or closed.
        toggle.syncState();


        // This only happens on first creation, because after recreation the fragment manager
        // restores the existing fragment and adding one here would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, new HomeFragment()).commit();
        }
        bottomNavigationView.setBackground(null);

        // Handle bottom navigation item clicks
        bottomNavigationView.setOnItemSelectedListener(item -> {
            int itemId = item.getItemId();

            if (itemId == R.id.nav_home) {
                replaceFragment(new HomeFragment());
            } else if (itemId == R.id.nav_settings) {
                replaceFragment(new ServiceFragment());
            } else if (itemId == R.id.nav_profile) {
                replaceFragment(new ProfileFragment());
            } else if (itemId == R.id.nav_other) {
                replaceFragment(new RecentChatsFragment());
            }
            // Returning true marks the tapped item as selected, even when its id matched no branch
            // above.
            return true;
        });
    }
    public void onExitClicked(MenuItem item){
        Intent intent = new Intent(this, Register.class);
        startActivity(intent);
    }


}
