/*
 * Stand-in for the map SDK: the map's button that shows or hides traffic, a plain MapControl.
 */
package ru.dgis.sdk.traffic;

import android.content.Context;
import android.util.AttributeSet;

import ru.dgis.sdk.map.MapControl;

public class TrafficControl extends MapControl {

    public TrafficControl(Context context) {
        this(context, null);
    }

    public TrafficControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrafficControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
