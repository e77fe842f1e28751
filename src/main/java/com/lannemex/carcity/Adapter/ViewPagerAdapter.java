package com.lannemex.carcity.Adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lannemex.carcity.ChatFragments.Tab1;
import com.lannemex.carcity.ChatFragments.Tab2;

/**
 * The two pages of the chat details: ads in progress (Tab1) and finished ads (Tab2) of the two users.
 */
public class ViewPagerAdapter extends FragmentStateAdapter {
    private final String chatPartnerId;
    private final String currentUserId;

    public ViewPagerAdapter(FragmentActivity activity, String chatPartnerId, String currentUserId) {
        super(activity);
        this.chatPartnerId = chatPartnerId;
        this.currentUserId = currentUserId;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0 is Tab1 and every other position is Tab2; getItemCount limits positions to 0
        // and 1. A new fragment is made on each call.
        Fragment fragment = position == 0 ? new Tab1() : new Tab2();

        // Ikkala tab ham foydalanuvchi va suhbatdosh id'larini o'qiydi
        Bundle args = new Bundle();
        // These key names must match the ones the tabs read.
        args.putString("currentUserId", currentUserId);
        args.putString("chatPartnerId", chatPartnerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
