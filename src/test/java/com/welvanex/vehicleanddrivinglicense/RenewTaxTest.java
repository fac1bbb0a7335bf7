/*
 * Robolectric tests for the licence renewal calculator, reached from the main menu through the
 * Driving License screen before each test. The helpers tick categories by label in the category
 * dialog and press calculate. They return the result dialog's four amount lines, or null when no
 * new dialog appeared, in which case the test reads the latest toast instead.
 */
package com.welvanex.vehicleanddrivinglicense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RenewTaxTest {
    /**
     * All twenty-one checkbox ids of the category dialog; choose() looks at each one's label.
     */
    private static final int[] BOXES = {R.id.checkbox_1, R.id.checkbox_2, R.id.checkbox_3, R.id.checkbox_4,
            R.id.checkbox_5, R.id.checkbox_6, R.id.checkbox_7, R.id.checkbox_8, R.id.checkbox_9, R.id.checkbox_10,
            R.id.checkbox_11, R.id.checkbox_12, R.id.checkbox_13, R.id.checkbox_14, R.id.checkbox_15,
            R.id.checkbox_16, R.id.checkbox_17, R.id.checkbox_18, R.id.checkbox_19, R.id.checkbox_20,
            R.id.checkbox_21};
    private DLRenewTaxCalculation screen;

    @Before
    public void open() {
        DlActivity dl = Screens.open(Screens.main(), R.id.dl_button, DlActivity.class);
        screen = Screens.open(dl, R.id.renew_tax_bt, DLRenewTaxCalculation.class);
    }

    private void choose(String... categories) {
        screen.findViewById(R.id.category_select).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int box : BOXES) {
            CheckBox checkBox = dialog.findViewById(box);
            for (String category : categories) {
                // Boxes are matched by their visible label, so a name with no matching box ticks
                // nothing and the helper does not fail.
                if (checkBox.getText().toString().equals(category)) checkBox.setChecked(true);
            }
        }
        dialog.findViewById(R.id.category_ok_bn).performClick();
    }

    /** Calculates and returns the result dialog's renew, fine, duplicate and total lines. */
    private String calculate(String expiry, String renew) {
        ((EditText) screen.findViewById(R.id.expiry_edit)).setText(expiry);
        ((EditText) screen.findViewById(R.id.renew_edit)).setText(renew);
        // Comparing the latest dialog before and after the click tells a shown result from a
        // refusal, which opens no dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.renew_calc_button).performClick();
        Dialog result = ShadowDialog.getLatestDialog();
        if (result == before) return null;
        return Screens.text(result, R.id.renew_amountText) + " " + Screens.text(result, R.id.fine_amountText) + " "
                + Screens.text(result, R.id.duplicate_amountText) + " " + Screens.text(result, R.id.renew_total_amountText);
    }

    @Test
    public void feeIsTheHighestGroupChargePlusFineByTimePastExpiryPlusDuplicate() {
        choose("B", "E");
        assertEquals("B,E", Screens.text(screen, R.id.category_select));
        ((EditText) screen.findViewById(R.id.dl_name_edit)).setText("Ram");
        // Categories B and E are both charged 2500. Expiry 01/01/2024 renewed on 20/03/2024, under
        // three months later, has no fine; 15/04/2024 adds 2500, giving 2500 + 2500 = 5000.
        assertEquals("Rs. 2500/- Rs. 0/- Rs. 0/- Rs. 2500/-", calculate("01/01/2024", "20/03/2024"));
        assertEquals("Ram", Screens.text(ShadowDialog.getLatestDialog(), R.id.name_renew_Text));
        assertEquals("Rs. 2500/- Rs. 2500/- Rs. 0/- Rs. 5000/-", calculate("01/01/2024", "15/04/2024"));
        // Over two years past expiry the fine is 7500. Just over four years past with the
        // duplicate box ticked gives 2500 + 12500 + 500 = 15500.
        assertEquals("Rs. 2500/- Rs. 7500/- Rs. 0/- Rs. 10000/-", calculate("01/01/2021", "15/03/2023"));
        ((CheckBox) screen.findViewById(R.id.duplicate_checkbox)).setChecked(true);
        assertEquals("Rs. 2500/- Rs. 12500/- Rs. 500/- Rs. 15500/-", calculate("01/01/2020", "15/03/2024"));

        // Renewing more than five years after expiry is refused with a toast and no dialog.
        assertNull(calculate("01/01/2019", "15/03/2024"));
        assertEquals("License cannot be renewed after 5 years from DOE", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachGroupHasItsCharge() {
        // Renewing one day after expiry has no fine, so the renew amount and the total both equal
        // the group's charge.
        String[][] groups = {{"K", "1500"}, {"C1", "2000"}, {"F", "2500"}, {"J5", "3000"}};
        for (String[] group : groups) {
            choose(group[0]);
            String charge = "Rs. " + group[1] + "/-";
            assertEquals(charge + " Rs. 0/- Rs. 0/- " + charge, calculate("01/01/2024", "02/01/2024"));
        }
    }

    @Test
    public void missingCategoryOrExpiryAndUnexpiredLicenceToast() {
        // Calculating before any category is chosen is refused. Pressing OK with nothing ticked
        // gives a second toast, and that dialog is dismissed here before choose() opens another.
        assertNull(calculate("01/01/2024", "02/01/2024"));
        assertEquals("select category", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.category_select).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.category_ok_bn).performClick();
        assertEquals("select some category", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().dismiss();
        choose("A");
        assertNull(calculate("", "02/01/2024"));
        assertEquals("Enter Expiry Date", ShadowToast.getTextOfLatestToast());
        // An expiry date later than the renew date is refused as not expired.
        assertNull(calculate("03/01/2024", "02/01/2024"));
        assertEquals("License not expired", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void datePickerWritesTheDateAndRenewDateStartsToday() {
        EditText renew = screen.findViewById(R.id.renew_edit);
        assertEquals(new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date()), renew.getText().toString());
        screen.findViewById(R.id.expiry_edit).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 2 is March and the field shows 05/03/2020.
        // Screens.idle runs any posted work before the field is read.
        picker.updateDate(2020, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals("05/03/2020", ((EditText) screen.findViewById(R.id.expiry_edit)).getText().toString());
    }

    @Test
    public void licenceNumberGetsItsHyphensWhileTyping() {
        EditText licence = screen.findViewById(R.id.dl_license_no_edit);
        // Digits are appended one at a time so formatting applied while typing runs after each
        // one, turning 123456 into 12-34-56.
        for (char digit : "123456".toCharArray()) licence.append(String.valueOf(digit));
        assertEquals("12-34-56", licence.getText().toString());
    }
}
