/*
 * Stand-in for the map SDK: the map's button that centres the map on the user, a plain MapControl.
 */
package ru.dgis.sdk.map;

import android.content.Context;
import android.util.AttributeSet;

public class MyLocationControl extends MapControl {

    public MyLocationControl(Context context) {
        this(context, null);
    }

    public MyLocationControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLocationControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
