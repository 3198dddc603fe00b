/*
 * Stand-in for the map SDK: a distance on the screen in density-independent pixels, for example
 * how far from a tap an object may be drawn and still count as tapped.
 */
package ru.dgis.sdk.map;

public final class ScreenDistance {
    private final float value;

    public ScreenDistance(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
