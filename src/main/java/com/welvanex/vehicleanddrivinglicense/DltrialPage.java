/*
 * Shows the trial test layout under a title with an adaptive banner ad, and closes on up
 * navigation.
 */
package com.welvanex.vehicleanddrivinglicense;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class DltrialPage extends AppCompatActivity {

    private AdView adView;
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dltrial_page);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Trial Test");
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        adContainerView = findViewById(R.id.trial_readadView);
        // The banner is built from a posted task, so it runs after onCreate returns.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });
    }
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.dltrialbannerad));
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        AdSize adSize = getAdSize(this);
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }
    /**
     * The width is the current screen width in dp, so the anchored adaptive banner fits the
     * orientation in use.
     */
    private static AdSize getAdSize(AppCompatActivity context) {
        int adWidth = context.getResources().getConfiguration().screenWidthDp;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }


    /**
     * Up navigation only finishes the activity; nothing is saved here.
     */
    public boolean onSupportNavigateUp(){
        finish();
        return true;
    }
}
