/*
 * Stand-in for the map SDK: a length in meters.
 */
package ru.dgis.sdk;

public final class Meter {
    private final float value;

    public Meter(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Meter && Float.compare(((Meter) other).value, value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public String toString() {
        return value + " m";
    }
}
