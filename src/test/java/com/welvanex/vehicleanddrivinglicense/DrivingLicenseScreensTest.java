/*
 * Robolectric tests that walk from the main menu into the driving-licence screens through
 * Screens.open, which clicks a button, reads the next started Intent and builds the target
 * activity from it. They check three things: that the licence buttons open their screens, that the
 * Written Test radio choice sets both the icon and the set extra sent to Study and Practice, and
 * that the Trial and About screens show their titles and finish on Up.
 */
package com.welvanex.vehicleanddrivinglicense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrivingLicenseScreensTest {

    @Test
    public void menuOpensItsThreeScreens() {
        Activity dl = Screens.open(Screens.main(), R.id.dl_button, DlActivity.class);
        assertEquals("Driving License", dl.getTitle().toString());
        Screens.open(dl, R.id.writtenbutton, DlwrittenPage.class);
        Screens.open(dl, R.id.trialbutton, DltrialPage.class);
        Screens.open(dl, R.id.renew_tax_bt, DLRenewTaxCalculation.class);
    }

    @Test
    public void writtenTestSendsTheChosenSetToStudyAndPractice() {
        DlwrittenPage page = Screens.writtenPage();
        // A 0 entry skips the click, so the first pass checks the default A/K selection. The three
        // arrays are read by the same index.
        int[] radios = {0, R.id.b_rb, R.id.beng_rb};
        String[] sets = {"A/K", "B", "eng B"};
        int[] icons = {R.drawable.bike_line, R.drawable.car_line, R.drawable.car_line};
        for (int i = 0; i < sets.length; i++) {
            if (radios[i] != 0) ((RadioButton) page.findViewById(radios[i])).performClick();
            ImageView icon = page.findViewById(R.id.show_icon_dlwitten);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            for (int button : new int[] {R.id.study_button, R.id.practice_button}) {
                page.findViewById(button).performClick();
                // getNextStartedActivity removes the Intent it returns, so each click's Intent is
                // read on its own.
                Intent next = shadowOf(page).getNextStartedActivity();
                assertEquals(sets[i], next.getStringExtra("set"));
            }
        }
    }

    @Test
    public void trialAndAboutShowTheirTitlesAndUpClosesThem() {
        Activity dl = Screens.open(Screens.main(), R.id.dl_button, DlActivity.class);
        AppCompatActivity trial = Screens.open(dl, R.id.trialbutton, DltrialPage.class);
        AppCompatActivity about = Screens.open(Screens.main(), R.id.about_button, AboutUs.class);
        assertEquals("Trial Test", trial.getTitle().toString());
        // The main looper is run so layout finishes before the visibility check.
        Screens.idle();
        assertTrue(Screens.shown(((ViewGroup) trial.findViewById(R.id.trial_readadView).getParent()).getChildAt(0)));
        assertEquals("About App", about.getTitle().toString());
        for (AppCompatActivity screen : new AppCompatActivity[] {trial, about}) {
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(screen.isFinishing());
        }
    }
}
