/*
 * Stand-in for the map SDK: a longitude in degrees.
 */
package ru.dgis.sdk.coordinates;

public final class Longitude {
    private final double value;

    public Longitude(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Longitude && Double.compare(((Longitude) other).value, value) == 0;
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
