/*
 * Stand-in for the map SDK: a size in density-independent pixels (see the lpx extensions).
 */
package ru.dgis.sdk.map;

public final class LogicalPixel {
    private final float value;

    public LogicalPixel(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
