/*
 * Stand-in for the map SDK: a direction in degrees clockwise from north.
 */
package ru.dgis.sdk.coordinates;

public final class Bearing {
    private final double value;

    public Bearing(double value) {
        this.value = value;
    }

    public Bearing(float value) {
        this((double) value);
    }

    public double getValue() {
        return value;
    }
}
