/*
 * Stand-in for the ads SDK's banner view. A loaded banner is a plain grey strip of the requested
 * size; nothing is fetched.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Loads the banner: shows the strip at the size's height. */
    public void loadAd(AdRequest request) {
        setMinimumHeight(Math.round(adSize.heightDp * getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.LTGRAY);
        requestLayout();
    }

    /** Releases the banner: the strip is cleared. */
    public void destroy() {
        setMinimumHeight(0);
        setBackground(null);
    }

    /** As wide as its parent allows and as high as the loaded banner. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getSuggestedMinimumHeight());
    }
}
