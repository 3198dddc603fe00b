/*
 * Stand-in for the map SDK: switches the map view's gestures on and off. Every gesture starts
 * enabled; the view asks isGestureEnabled before it moves the camera.
 */
package ru.dgis.sdk.map;

import java.util.EnumSet;

public final class GestureManager {
    private final EnumSet<Gesture> enabled = EnumSet.allOf(Gesture.class);

    public synchronized void enableGesture(Gesture gesture) {
        enabled.add(gesture);
    }

    public synchronized void disableGesture(Gesture gesture) {
        enabled.remove(gesture);
    }

    public synchronized boolean isGestureEnabled(Gesture gesture) {
        return enabled.contains(gesture);
    }
}
