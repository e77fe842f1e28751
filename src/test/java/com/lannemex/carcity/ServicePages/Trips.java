/*
 * Helpers shared by the trip tests in this package. The Firestore and realtime-database helpers
 * write or read through the default instances, then call TestSupport.idle so task callbacks fill
 * their AtomicReference or list before the helper returns; without that idle they would return
 * null or an empty list. The UI helpers reproduce what a user's tap does: pick selects a dropdown
 * item, rows lays out and scrolls every RecyclerView entry, and pickDateTime drives the Material
 * date and time pickers. descendants gives the breadth-first walk used to find views inside the
 * pickers.
 */
package com.lannemex.carcity.ServicePages;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lannemex.carcity.TestSupport;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

/** Shared steps of the trip tests: the backend as another user or a reader sees it, and the form pickers. */
final class Trips {
    /**
     * One collection holds both roles' ads, told apart by their role and status fields.
     */
    static final String ADS = "passenger_and_driver_ads";

    private Trips() {
    }

    /** An ad as the posting screens store it, written by its owner. */
    static String ad(String userId, String name, String role, String status, String start, String end, String seats, long order) {
        // Departure time and price are fixed; orderNumber goes in as a long so getLong reads it
        // back unchanged.
        Map<String, Object> ad = new HashMap<>();
        ad.put("startLocation", start);
        ad.put("endLocation", end);
        ad.put("odamSoni", seats);
        ad.put("ketishVaqti", "20/05/2030 09:00");
        ad.put("narx", "150 000 so'm");
        ad.put("orderNumber", order);
        ad.put("userId", userId);
        ad.put("userFullName", name);
        ad.put("role", role);
        ad.put("status", status);
        AtomicReference<String> id = new AtomicReference<>();
        // The generated id is known only in the success callback. It stays null if the add fails.
        FirebaseFirestore.getInstance().collection(ADS).add(ad).addOnSuccessListener(ref -> id.set(ref.getId()));
        TestSupport.idle();
        return id.get();
    }

    static void carOf(String userId) {
        Map<String, Object> car = new HashMap<>();
        car.put("userId", userId);
        car.put("mashina_rusumi", "Cobalt");
        // The car document is keyed by the user's id and also holds that id as userId.
        FirebaseFirestore.getInstance().collection("car_data").document(userId).set(car);
        TestSupport.idle();
    }

    /** Another user's write to an ad, made the way the booking screens make it. */
    static void update(String adId, Map<String, Object> fields) {
        // Changes only the given fields and fails if the ad document does not exist.
        FirebaseFirestore.getInstance().collection(ADS).document(adId).update(fields);
        TestSupport.idle();
    }

    static DocumentSnapshot doc(String collection, String id) {
        AtomicReference<DocumentSnapshot> result = new AtomicReference<>();
        // Stays null if the read fails. A missing document still yields a snapshot, whose
        // getString returns null.
        FirebaseFirestore.getInstance().collection(collection).document(id).get().addOnSuccessListener(result::set);
        TestSupport.idle();
        return result.get();
    }

    static List<DocumentSnapshot> ads() {
        List<DocumentSnapshot> result = new ArrayList<>();
        // Reads the whole collection unfiltered; callers either expect one ad or sort what they
        // read.
        FirebaseFirestore.getInstance().collection(ADS).get().addOnSuccessListener(s -> result.addAll(s.getDocuments()));
        TestSupport.idle();
        return result;
    }

    /** The messages under "chats", as maps. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> chats() {
        List<Map<String, Object>> result = new ArrayList<>();
        // A single-value listener reads the chats node once. onCancelled does nothing, so a failed
        // read returns an empty list. Each child becomes one map.
        FirebaseDatabase.getInstance().getReference("chats").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) result.add(child.getValue(Map.class));
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        TestSupport.idle();
        return result;
    }

    /** Picks an item from an exposed dropdown as a tap on it would. */
    static void pick(AutoCompleteTextView field, String item) {
        ListAdapter adapter = field.getAdapter();
        int position = -1;
        // The last matching position wins if an item is offered twice. If it is not offered at
        // all, the assert fails naming the item.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (item.equals(adapter.getItem(i).toString())) position = i;
        }
        assertTrue(item + " is not offered", position >= 0);
        // What a tap on the dropdown row does: the text is replaced without filtering, then the item click is reported
        ListView list = new ListView(field.getContext());
        list.setAdapter(adapter);
        field.setText(item, false);
        // A field with no item listener just receives the text.
        if (field.getOnItemClickListener() != null) {
            field.getOnItemClickListener().onItemClick(list, null, position, position);
        }
        TestSupport.idle();
    }

    /** Every entry of the list, as the page lays it out: each row is laid out and scrolled onto the screen. */
    static List<View> rows(RecyclerView list) {
        // Idles first so pending adapter updates reach the layout.
        TestSupport.idle();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Null means the row at this position is not laid out; the assert message names the
            // index.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertNotNull("row " + i + " is not laid out", row);
            // Asks the parents to scroll this row fully into view at once, so the list moves on
            // and lays out the entries after it.
            row.itemView.requestRectangleOnScreen(new Rect(0, 0, row.itemView.getWidth(), row.itemView.getHeight()), true);
            // getGlobalVisibleRect returns false when the row is entirely clipped off screen.
            assertTrue("row " + i + " is not scrolled onto the screen", row.itemView.getGlobalVisibleRect(new Rect()));
            rows.add(row.itemView);
        }
        return rows;
    }

    /** Taps the date field, picks the 15th of the month shown, then types 08:30 in the time picker; returns the date part. */
    static String pickDateTime(FragmentActivity activity, View dateField) {
        dateField.performClick();
        TestSupport.idle();
        // The tag must match the one the form uses when it shows the date picker.
        MaterialDatePicker<?> datePicker = (MaterialDatePicker<?>) activity.getSupportFragmentManager().findFragmentByTag("DATE_PICKER");
        GridView month = null;
        int day15 = -1;
        // The first GridView holding a day-15 timestamp becomes month, and later grids are
        // skipped. Cells that are not Long are ignored. If no grid qualifies, month stays null and
        // the next line throws.
        for (View view : descendants(datePicker.requireView())) {
            if (!(view instanceof GridView) || month != null) continue;
            GridView grid = (GridView) view;
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                Object item = grid.getAdapter().getItem(i);
                if (item instanceof Long && utc((Long) item).get(Calendar.DAY_OF_MONTH) == 15) {
                    month = grid;
                    day15 = i;
                }
            }
        }
        // The picked day is read in UTC before the tap so that the returned date matches what the
        // picker selects.
        Calendar picked = utc((Long) month.getAdapter().getItem(day15));
        month.performItemClick(null, day15, 0);
        // The picker selects UTC midnight and the screen reads it in the default zone: pin it to UTC for the tap
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            datePicker.requireView().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        } finally {
            // Restored in finally so a failing tap cannot leave the default zone at UTC for later
            // tests.
            TimeZone.setDefault(zone);
        }
        TestSupport.idle();

        MaterialTimePicker timePicker = (MaterialTimePicker) activity.getSupportFragmentManager().findFragmentByTag("TIME_PICKER");
        View time = timePicker.requireView();
        // Switches the clock face to keyboard entry so hours and minutes can be typed.
        time.findViewById(com.google.android.material.R.id.material_timepicker_mode_button).performClick();
        TestSupport.idle();
        // The hour and minute inputs wrap their EditText, so editIn searches inside them.
        editIn(time.findViewById(com.google.android.material.R.id.material_hour_text_input)).setText("8");
        editIn(time.findViewById(com.google.android.material.R.id.material_minute_text_input)).setText("30");
        time.findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        TestSupport.idle();
        // Calendar.MONTH is zero-based, so index 2 is written as 03 and the year has four digits;
        // the day is always 15.
        return String.format("15/%02d/%04d", picked.get(Calendar.MONTH) + 1, picked.get(Calendar.YEAR));
    }

    /**
     * The picker's values are UTC midnights; reading them in another zone could shift the day.
     */
    private static Calendar utc(long millis) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    private static EditText editIn(View view) {
        for (View child : descendants(view)) {
            // Returns the first EditText in breadth-first order, which may be the root itself.
            if (child instanceof EditText) return (EditText) child;
        }
        throw new AssertionError("no text field");
    }

    private static List<View> descendants(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        // Appending to the list while indexing through it makes the list its own queue, giving
        // breadth-first order with the root first.
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) views.get(i);
                for (int j = 0; j < group.getChildCount(); j++) views.add(group.getChildAt(j));
            }
        }
        return views;
    }
}
