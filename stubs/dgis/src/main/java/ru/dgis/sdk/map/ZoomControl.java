/*
 * Stand-in for the map SDK: the map's zoom buttons, a plain MapControl.
 */
package ru.dgis.sdk.map;

import android.content.Context;
import android.util.AttributeSet;

public class ZoomControl extends MapControl {

    public ZoomControl(Context context) {
        this(context, null);
    }

    public ZoomControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
