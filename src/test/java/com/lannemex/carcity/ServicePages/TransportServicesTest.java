/*
 * Checks the read-only transport screens. The taxi and bus lists load from Firestore collections
 * seeded by store(), show nine rows, and open a bottom sheet per row whose buttons start dial or
 * view intents. The train and tourism screens just fire one intent from a button. firstRow drives
 * the activity lifecycle by hand so the progress bar can be checked before and after loading.
 * openedSheet returns the shown sheet's root view, and assertStarted reads the screen's next
 * started intent. setUp clears the backend and logs a user in before each test.
 */
package com.lannemex.carcity.ServicePages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lannemex.carcity.R;
import com.lannemex.carcity.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TransportServicesTest {
    /** An 8x8 PNG, stored as Base64 the way the administrators store logos and route pictures. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAYAAADED76LAAAAE0lEQVR42mP4f5D9Pz7MMDIUAACjnbGBIEY9swAAAABJRU5ErkJggg==";

    @Before
    public void setUp() {
        TestSupport.clearBackend();
        TestSupport.loggedInUser("Ali Valiyev", "(90) 123-45-67", "901234567", "Parol123!");
    }

    /** Stores nine copies: more entries than the first screen (320 x 470 dp) has room for. */
    private static void store(String collection, String... fields) {
        // Arguments alternate field name and value; an odd count throws
        // ArrayIndexOutOfBoundsException at fields[i + 1]. For example, "busNumber", "45" stores
        // busNumber as the string "45". Every value is stored as a string.
        Map<String, Object> document = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            document.put(fields[i], fields[i + 1]);
        }
        // The same map is added nine times, each add creating a separate document with its own
        // generated id.
        for (int copy = 0; copy < 9; copy++) {
            FirebaseFirestore.getInstance().collection(collection).add(document);
        }
        // One idle after all nine adds lets every write complete before a screen queries the
        // collection.
        TestSupport.idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int imageWidth(View root, int id) {
        // The drawable must be a BitmapDrawable decoded from the stored Base64 text; a width of 8
        // shows the picture came from PNG.
        return ((BitmapDrawable) ((ImageView) root.findViewById(id)).getDrawable()).getBitmap().getWidth();
    }

    /** Opens a list screen: the progress bar shows while the list loads, then each entry is a row of the scrolled page; returns the first. */
    private static View firstRow(ActivityController<? extends Activity> controller) {
        // Only create() runs first, so loading has not finished and the progress bar must still be
        // visible. The remaining lifecycle steps plus an idle let the query complete and hide it.
        Activity screen = controller.create().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.progressBar).getVisibility());
        controller.start().resume().visible();
        TestSupport.idle();
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
        List<View> rows = Trips.rows(screen.findViewById(R.id.recyclerView));
        assertEquals(9, rows.size());
        return rows.get(0);
    }

    private static View openedSheet() {
        TestSupport.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails unless the latest dialog is a BottomSheetDialog that is showing. The decor view is
        // returned so findViewById searches the whole sheet.
        assertTrue(dialog instanceof BottomSheetDialog && dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    private static void assertStarted(Activity screen, String action, String data) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(action, next.getAction());
        assertEquals(data, next.getDataString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as on a device
    public void taxiListShowsCompaniesAndTheSheetDialsTheShortNumber() {
        store("taxi", "korxona_brendi", "Tez Taksi", "korxona_nomi", "Tez Taksi MCHJ", "korxona_chaqiruv_narxi", "5 000 so'm",
                "korxona_har_bir_km", "2 000 so'm", "korxona_kutish_vaqti_narxi", "500 so'm", "korxona_logoBase64", PNG,
                "korxona_tezkor_raqami", "1050");
        ActivityController<TaxiActivity> controller = Robolectric.buildActivity(TaxiActivity.class);
        TaxiActivity screen = controller.get();

        View row = firstRow(controller);
        assertEquals(8, imageWidth(row, R.id.taxiImg1));
        // The row shows korxona_nomi under narxText, the quick-dial number, and the call price.
        assertEquals("Tez Taksi MCHJ", text(row, R.id.narxText));
        assertEquals("1050", text(row, R.id.taxinum1));
        assertEquals("5 000 so'm", text(row, R.id.narx1));

        row.findViewById(R.id.batafsil_btn).performClick();
        View sheet = openedSheet();
        assertEquals("Tez Taksi", text(sheet, R.id.taxiBrend));
        assertEquals("Tez Taksi MCHJ", text(sheet, R.id.taxiName));
        assertEquals("5 000 so'm", text(sheet, R.id.narx1));
        assertEquals("2 000 so'm", text(sheet, R.id.narx2));
        assertEquals("500 so'm", text(sheet, R.id.narx3));
        assertEquals("1050", text(sheet, R.id.tel_field));
        // The call button dials the shown number as a tel: URI with ACTION_DIAL, which opens the
        // dialer without placing the call.
        sheet.findViewById(R.id.telBtn).performClick();
        assertStarted(screen, Intent.ACTION_DIAL, "tel:1050");

        screen.findViewById(R.id.backBtn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as on a device
    public void busListShowsRoutesAndTheSheetOpensTheMap() {
        store("bus", "busNumber", "45", "start", "Chilonzor", "end", "Yunusobod", "routeFileBase64", PNG,
                "busLink", "https://example.com/bus/45");
        ActivityController<BusActivity> controller = Robolectric.buildActivity(BusActivity.class);
        BusActivity screen = controller.get();

        View row = firstRow(controller);
        assertEquals("45", text(row, R.id.busNumb));
        // The row joins start and end with an en dash set between spaces.
        assertEquals("Chilonzor – Yunusobod", text(row, R.id.busCost));
        assertEquals(8, imageWidth(row, R.id.busRoute));

        row.findViewById(R.id.batafsil_btn).performClick();
        View sheet = openedSheet();
        assertEquals("45", text(sheet, R.id.busName));
        assertEquals("Chilonzor", text(sheet, R.id.busStart));
        assertEquals("Yunusobod", text(sheet, R.id.busEnd));
        assertEquals(8, imageWidth(sheet, R.id.rasm));
        // The map button opens the stored busLink with ACTION_VIEW.
        sheet.findViewById(R.id.mapBtn).performClick();
        assertStarted(screen, Intent.ACTION_VIEW, "https://example.com/bus/45");

        screen.findViewById(R.id.backBtn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void trainButtonOpensTheTimetablePage() {
        // The train screen needs no backend data; its button opens a fixed timetable page.
        TrainActivity screen = Robolectric.buildActivity(TrainActivity.class).setup().get();

        screen.findViewById(R.id.trainBtn).performClick();
        assertStarted(screen, Intent.ACTION_VIEW, "https://example.com/poyezdlar-jadvali");
        screen.findViewById(R.id.backBtn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tourismCallButtonDialsTheShownNumber() {
        TurizmActivity screen = Robolectric.buildActivity(TurizmActivity.class).setup().get();

        // The number shown on the screen must be exactly the one the call button dials.
        assertEquals("+998712000000", text(screen.getWindow().getDecorView(), R.id.taxinum1));
        screen.findViewById(R.id.tel_btn).performClick();
        assertStarted(screen, Intent.ACTION_DIAL, "tel:+998712000000");
        screen.findViewById(R.id.backBtn).performClick();
        assertTrue(screen.isFinishing());
    }
}
