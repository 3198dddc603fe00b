/*
 * Stand-in for the map SDK: the map's compass button, a plain MapControl.
 */
package ru.dgis.sdk.map;

import android.content.Context;
import android.util.AttributeSet;

public class CompassControl extends MapControl {

    public CompassControl(Context context) {
        this(context, null);
    }

    public CompassControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompassControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
