/*
 * Stand-in for the map SDK: the base of the buttons laid over a map view (zoom, compass, my
 * location, traffic). The stand-in's controls are plain square buttons, 48dp at least, painted in
 * one solid colour; they steer nothing.
 */
package ru.dgis.sdk.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class MapControl extends FrameLayout {
    private static final int MIN_SIZE_DP = 48;
    private static final int BACKGROUND_COLOR = 0xFFFFFFFF;

    protected MapControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int minSize = Math.round(MIN_SIZE_DP * getResources().getDisplayMetrics().density);
        setMinimumWidth(minSize);
        setMinimumHeight(minSize);
        setBackgroundColor(BACKGROUND_COLOR);
        setClickable(true);
    }
}
