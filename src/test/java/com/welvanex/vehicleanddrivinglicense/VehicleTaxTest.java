/*
 * Robolectric tests for the vehicle tax calculator opened from the main menu. calculate() fills
 * every field for whatever type and mode are selected, picks the fiscal year tax was cleared for,
 * presses calculate and returns the new result dialog or null. amounts() flattens the eight amount
 * fields into one string so a whole result is checked at once. Manufacture years are AD and all
 * other dates BS, as the toasts name them.
 */
package com.welvanex.vehicleanddrivinglicense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VehicleTaxTest {
    /**
     * Read from the clock at class load, so manufacture years are given relative to the current AD
     * year while the BS dates stay fixed.
     */
    private static final int THIS_YEAR = Calendar.getInstance().get(Calendar.YEAR);
    private static final int[] AMOUNTS = {R.id.arrears_vtax_Text, R.id.arrears_fine_vtax_Text, R.id.tax_vtax_Text,
            R.id.fine_vtax_Text, R.id.renew_vtax_Text, R.id.renewfine_vtax_Text, R.id.modelcharge_vtax_Text,
            R.id.totalamount_vtax_Text};
    private VehicleTaxCalculation screen;

    @Before
    public void open() {
        screen = Screens.open(Screens.main(), R.id.vehicle_tax_calculation_button, VehicleTaxCalculation.class);
    }

    private void select(int spinner, String item) {
        Spinner view = screen.findViewById(spinner);
        // indexOf finds the item by its label. idle runs the selection callback, which Spinner
        // delivers through the main looper, before later steps read lists or fields that depend on
        // it.
        view.setSelection(items(spinner).indexOf(item));
        Screens.idle();
    }

    private List<String> items(int spinner) {
        Adapter adapter = ((Spinner) screen.findViewById(spinner)).getAdapter();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) items.add(adapter.getItem(i).toString());
        return items;
    }

    private void type(int edit, String text) {
        ((EditText) screen.findViewById(edit)).setText(text);
    }

    /** Fills the form for a niji car/jeep and calculates; returns the result dialog, or null. */
    private Dialog calculate(int manufactureYear, String power, String cleared, String validTill, String paying) {
        // Every field is rewritten on each call, so repeated calls do not inherit earlier input. A
        // null paying date keeps what the field already holds.
        type(R.id.vehicle_no_editText, "Ba 1 Kha 2345");
        type(R.id.vehicle_manufacture_year_editText, "" + manufactureYear);
        type(R.id.vehicle_power_editText, power);
        select(R.id.spinner_tax_clearence, cleared);
        type(R.id.vehicle_reg_editText, validTill);
        if (paying != null) type(R.id.vehicle_taxpayingdate_editText, paying);
        // If the latest dialog is unchanged after the click, the input was refused, and the tests
        // then read a toast.
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.calculate_button).performClick();
        Dialog result = ShadowDialog.getLatestDialog();
        return result == before ? null : result;
    }

    private static String amounts(Dialog d) {
        StringBuilder all = new StringBuilder();
        for (int id : AMOUNTS) all.append(Screens.text(d, id).replace("Rs. ", "").replace("/-", "")).append(' ');
        return all.toString().trim();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void nijiCarIsTaxedByCcWithRenewalAndModelCharge() {
        Dialog result = calculate(THIS_YEAR - 20, "1500", "2078/2079", "2080-03-30", "2080-04-15");
        assertEquals("Ba 1 Kha 2345", Screens.text(result, R.id.vno_vtax_Text));
        // A 20-year-old 1500 cc vehicle, cleared for 2078/2079 and paid on 2080-04-15, owes 25000
        // tax + 400 renew + 7500 model charge = 32900, with no arrears or fine.
        assertEquals("0.0 0.0 25000.0 0.0 400.0 0.0 7500.0 32900.0", amounts(result));
        Screens.idle();
        assertTrue(Screens.shown(result.findViewById(R.id.vno_vtax_Text)));
        for (int id : AMOUNTS) assertTrue(Screens.shown(result.findViewById(id)));
        // A current-year 1800 cc vehicle owes 27000 tax and no model charge: 27000 + 400 = 27400.
        assertEquals("0.0 0.0 27000.0 0.0 400.0 0.0 0.0 27400.0",
                amounts(calculate(THIS_YEAR, "1800", "2078/2079", "2080-03-30", "2080-04-15")));
    }

    @Test
    public void backYearsAddArrearsWithTheirFineAndShowInTheDetails() {
        Dialog result = calculate(THIS_YEAR, "1500", "2076/2077", "2078-03-30", "2080-05-01");
        // Cleared only for 2076/2077 and paid on 2080-05-01, the arrears are the two earlier
        // detail rows: 25000 + 23500 = 48500, with fines 8000 + 7520 = 15520. Adding this year's
        // 25000 tax and 5000 fine, 400 renew and 800 renew fine gives 95220.
        assertEquals("48500.0 15520.0 25000.0 5000.0 400.0 800.0 0.0 95220.0", amounts(result));
        result.findViewById(R.id.view_tax_detail_tv).performClick();
        String details = Screens.text(ShadowDialog.getLatestDialog(), R.id.view_main_text);
        assertEquals("2079/2080    25000    0    5000    \n2078/2079    25000    0    8000    \n"
                + "2077/2078    23500    0    7520    \n\n", details);

        // A 16-year-old vehicle adds 2500 and 1250 in the third column of the two later rows. Each
        // row's fine keeps its share of the row's two amounts: 5000 of 25000 and 5500 of 27500 are
        // 20 percent, and 8000 of 25000 and 8400 of 26250 are 32 percent.
        calculate(THIS_YEAR - 16, "1500", "2076/2077", "2078-03-30", "2080-05-01").findViewById(R.id.view_tax_detail_tv).performClick();
        assertEquals("2079/2080    25000    2500    5500    \n2078/2079    25000    1250    8400    \n"
                + "2077/2078    23500    0    7520    \n\n", Screens.text(ShadowDialog.getLatestDialog(), R.id.view_main_text));
    }

    @Test
    public void lateFineGrowsByBandWithinTheYear() {
        // On 25000 tax the fine steps from 0 to 1250, 2500 and 5000, that is 5, 10 and 20 percent,
        // as the paying date moves later in the year.
        String[][] bands = {{"2080-06-30", "0.0"}, {"2080-07-15", "1250.0"}, {"2080-08-15", "2500.0"}, {"2080-11-15", "5000.0"}};
        for (String[] band : bands) {
            Dialog result = calculate(THIS_YEAR, "1500", "2078/2079", "2080-03-30", band[0]);
            assertEquals(band[1], Screens.text(result, R.id.fine_vtax_Text).replace("Rs. ", "").replace("/-", ""));
        }
    }

    @Test
    public void paidThisYearOwesNoTaxButTheLateFineOnIt() {
        Dialog result = calculate(THIS_YEAR, "1500", "2079/2080", "2080-04-01", "2080-08-15");
        // Cleared for 2079/2080, no tax is due. Paying on 2080-08-15 after a 2080-04-01 valid-till
        // date costs a 2500 fine, 400 renew and 400 renew fine, 3300 in all.
        assertEquals("0.0 0.0 0.0 2500.0 400.0 400.0 0.0 3300.0", amounts(result));
    }

    @Test
    public void prefilledPayingDateIsTodaysBikramSambatDate() {
        String today = ((EditText) screen.findViewById(R.id.vehicle_taxpayingdate_editText)).getText().toString();
        int year = Integer.parseInt(today.substring(0, 4));
        // The BS year is accepted as THIS_YEAR + 56 or + 57 so the test holds on either side of
        // the BS new year. A paying date in the next BS year is refused.
        assertTrue(today, year == THIS_YEAR + 56 || year == THIS_YEAR + 57);
        assertNotNull(calculate(THIS_YEAR, "1500", "2079/2080", "2080-04-01", null));
        assertEquals("Tax paying date (BS) is not valid",
                toast(THIS_YEAR, "1500", "2079/2080", "2080-04-01", (year + 1) + "-01-01"));
    }

    private String toast(int manufactureYear, String power, String cleared, String validTill, String paying) {
        assertNull(calculate(manufactureYear, power, cleared, validTill, paying));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void badInputAndMismatchedOrClearedDatesToast() {
        // Each call breaks one field while the others stay valid. Refused are manufacture year
        // 1959 and next year, 19 cc and 20001 cc, a valid-till year of 2049, month 13 or day 33,
        // and a paying date without a day.
        assertEquals("Manufacture year (AD) is not valid", toast(1959, "1500", "2078/2079", "2080-03-30", "2080-04-15"));
        assertEquals("Manufacture year (AD) is not valid", toast(THIS_YEAR + 1, "1500", "2078/2079", "2080-03-30", "2080-04-15"));
        assertEquals("Power (cc) is not valid", toast(THIS_YEAR, "19", "2078/2079", "2080-03-30", "2080-04-15"));
        assertEquals("Power (cc) is not valid", toast(THIS_YEAR, "20001", "2078/2079", "2080-03-30", "2080-04-15"));
        assertEquals("Tax valid till date (BS) is not valid", toast(THIS_YEAR, "1500", "2078/2079", "2049-03-30", "2080-04-15"));
        assertEquals("Tax valid till date (BS) is not valid", toast(THIS_YEAR, "1500", "2078/2079", "2080-13-30", "2080-04-15"));
        assertEquals("Tax valid till date (BS) is not valid", toast(THIS_YEAR, "1500", "2078/2079", "2080-03-33", "2080-04-15"));
        assertEquals("Tax paying date (BS) is not valid", toast(THIS_YEAR, "1500", "2078/2079", "2080-03-30", "2080-04"));
        // A cleared year of 2076/2077 does not match a valid-till date in 2080. Paying on the
        // valid-till date itself is refused as already cleared.
        assertEquals("Tax cleared data didn't match tax cleared fiscal year",
                toast(THIS_YEAR, "1500", "2076/2077", "2080-03-30", "2080-04-15"));
        assertEquals("Tax is cleared till date", toast(THIS_YEAR, "1500", "2078/2079", "2080-03-30", "2080-03-30"));
    }

    @Test
    public void modeListsFollowTheTypeAndSubModesTheMode() {
        assertEquals(List.of("car/jeep", "dozer/tipper", "other", "motorcycle"), items(R.id.spinner_vehicle_mode));
        // The sub-mode spinner stays disabled until a mode with sub-modes is picked. With "other"
        // the power field is disabled instead.
        assertFalse(screen.findViewById(R.id.spinner_vehicle_submode).isEnabled());
        select(R.id.spinner_vehicle_mode, "other");
        assertEquals(List.of("3wheeler", "tractor", "powertriller", "minibus", "bus"), items(R.id.spinner_vehicle_submode));
        assertTrue(screen.findViewById(R.id.spinner_vehicle_submode).isEnabled());
        assertFalse(screen.findViewById(R.id.vehicle_power_editText).isEnabled());

        // Type bhada drops motorcycle from the modes and gives "other" seven sub-modes. The power
        // label follows type and mode: Watt for E-bike, kW for E-car/jeep and cc for Tourist.
        select(R.id.spinner_vehicle_type, "bhada");
        assertEquals(List.of("car/jeep", "dozer/tipper", "other"), items(R.id.spinner_vehicle_mode));
        select(R.id.spinner_vehicle_mode, "other");
        assertEquals(7, items(R.id.spinner_vehicle_submode).size());
        select(R.id.spinner_vehicle_mode, "dozer/tipper");
        assertEquals(List.of("dozer", "tipper", "minitipper"), items(R.id.spinner_vehicle_submode));

        select(R.id.spinner_vehicle_type, "electric");
        assertEquals(List.of("E-bike", "E-car/jeep", "bhada-electric"), items(R.id.spinner_vehicle_mode));
        assertEquals("Power (Watt)", Screens.text(screen, R.id.vehicle_power_txt));
        assertTrue(screen.findViewById(R.id.vehicle_power_editText).isEnabled());
        select(R.id.spinner_vehicle_mode, "E-car/jeep");
        assertEquals("Power (kW)", Screens.text(screen, R.id.vehicle_power_txt));
        select(R.id.spinner_vehicle_type, "Tourist");
        assertEquals("Power (cc)", Screens.text(screen, R.id.vehicle_power_txt));
    }

    @Test
    public void subModeVehicleIsPricedWithoutPower() {
        select(R.id.spinner_vehicle_type, "bhada");
        select(R.id.spinner_vehicle_mode, "other");
        select(R.id.spinner_vehicle_submode, "gasbullet");
        // Power is left empty, since the test expects a sub-mode vehicle to be priced without it:
        // gasbullet under bhada is charged 25000 tax and 800 renew.
        Dialog result = calculate(THIS_YEAR, "", "2078/2079", "2080-03-30", "2080-04-15");
        assertEquals("0.0 0.0 25000.0 0.0 800.0 0.0 0.0 25800.0", amounts(result));
    }
}
