/*
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt here): only the members this app
 * calls, so the screens run offline. It never serves an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** An empty banner view: a load shows nothing, and with no ad it takes no room. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest adRequest) {
    }
}
