/*
 * Checks that three screens are declared in the manifest and that each opens on its own layout.
 * The history details screen must draw the route it gets in the polyline extra as one polyline
 * with two markers, and it must have a receipt list. The driver details screen must show its
 * labels and call button. The terms screen's content must be exactly its title.
 */
package com.elsarix.icab_passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.elsarix.icab_passenger.view.HistoryDetailsActivity;
import com.elsarix.icab_passenger.view.TermsActivity;
import com.elsarix.icab_passenger.view.ViewDriverDetailsActivity;
import com.elsarix.icab_passenger.viewModel.HistoryDetailsViewModel;
import com.google.android.gms.maps.GoogleMap;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens nothing in the code opens are declared and open on their layouts. */
@RunWith(RobolectricTestRunner.class)
public class UnopenedScreensTest {

    @Test
    public void declaredAndOpenOnTheirLayouts() throws Exception {
        // getActivityInfo throws NameNotFoundException for a component that is not declared, which
        // fails the test.
        for (Class<? extends Activity> cls : List.of(HistoryDetailsActivity.class, ViewDriverDetailsActivity.class, TermsActivity.class))
            assertNotNull(RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), cls), 0));

        // The trip's route, given as QuoteActivity gets it, is drawn once with its two end markers.
        HistoryDetailsActivity details = AppRun.launch(HistoryDetailsActivity.class,
                new Intent().putExtra("polyline", "_p~iF~ps|U_ulLnnqC_mqNvxq`@"));
        TripHistoryTest.settle();
        assertEquals("Trip Details", details.getSupportActionBar().getTitle());
        // The map view comes from the framework fragment manager; asking for a layout and settling
        // lets the map's pending work run before anything on it is counted.
        View map = details.getFragmentManager().findFragmentById(R.id.mapView).getView();
        map.requestLayout();
        TripHistoryTest.settle();
        // The drawn map is read from the view model's mGoogleMap field.
        GoogleMap drawn = ViewModelProviders.of(details).get(HistoryDetailsViewModel.class).mGoogleMap;
        assertEquals(1, MainScreenTest.onMap(drawn, "polylines").size());
        assertEquals(2, MainScreenTest.onMap(drawn, "markers").size());
        assertNotNull(details.findViewById(R.id.reciptRV));

        AppCompatActivity driver = AppRun.launch(ViewDriverDetailsActivity.class, new Intent());
        assertEquals("View Driver Details", driver.getSupportActionBar().getTitle());
        // containsAll lets other texts, such as empty values, appear as well.
        assertTrue(AppRun.texts(driver.findViewById(android.R.id.content)).containsAll(List.of("Cab type", "Cab model", "Cab number", "Call driver")));

        Activity terms = AppRun.launch(TermsActivity.class, new Intent());
        // The texts of the whole content must equal this one-item list.
        assertEquals(List.of("Terms and Conditions"), AppRun.texts(terms.findViewById(android.R.id.content)));
    }
}
