/*
 * Stand-in for the map SDK: receives the headings a MagneticHeadingSource reports, in degrees
 * clockwise from magnetic north.
 */
package ru.dgis.sdk.positioning;

public interface MagneticHeadingChangeListener {

    void onHeadingChanged(double headingDegrees);
}
