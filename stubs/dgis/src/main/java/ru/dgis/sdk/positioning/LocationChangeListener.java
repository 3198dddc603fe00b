/*
 * Stand-in for the map SDK: receives what a LocationSource reports, new device locations (oldest
 * first) and whether locations can be had at all.
 */
package ru.dgis.sdk.positioning;

import android.location.Location;

public interface LocationChangeListener {

    void onLocationChanged(Location[] locations);

    void onAvailabilityChanged(boolean available);
}
