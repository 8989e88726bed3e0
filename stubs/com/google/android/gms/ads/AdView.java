// Stand-in for the Google Mobile Ads SDK, which no registry here serves: there is no ad network, so no ad ever loads.
// The view is an empty placeholder that draws only the background the layout gives it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads nothing, unlike the SDK.
     */
    public void loadAd(AdRequest request) {
    }
}
