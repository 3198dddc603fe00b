/*
 * Stand-in for the map SDK: told by the map view when the user taps it (a touch that ends without
 * dragging), with the tap's point on the view.
 */
package ru.dgis.sdk.map;

public interface TouchEventsObserver {

    void onTap(ScreenPoint point);
}
