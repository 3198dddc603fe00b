/*
 * Stand-in for the map SDK: a latitude in degrees.
 */
package ru.dgis.sdk.coordinates;

public final class Latitude {
    private final double value;

    public Latitude(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Latitude && Double.compare(((Latitude) other).value, value) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
