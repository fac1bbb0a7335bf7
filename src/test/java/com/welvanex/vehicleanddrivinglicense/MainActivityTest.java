/*
 * Robolectric test that clicks each main-menu button in turn on one MainActivity and lets
 * Screens.open assert the activity class of the started Intent.
 */
package com.welvanex.vehicleanddrivinglicense;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonStartsItsScreen() {
        Activity main = Screens.main();
        Screens.open(main, R.id.dl_button, DlActivity.class);
        Screens.open(main, R.id.vehicle_tax_calculation_button, VehicleTaxCalculation.class);
        Screens.open(main, R.id.about_button, AboutUs.class);
    }
}
