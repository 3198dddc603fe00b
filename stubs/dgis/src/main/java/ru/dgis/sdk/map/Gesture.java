/*
 * Stand-in for the map SDK: the map view's gestures: dragging the map (SHIFT) and pinching to zoom
 * (SCALING).
 */
package ru.dgis.sdk.map;

public enum Gesture {
    SHIFT,
    SCALING
}
