/*
 * Stand-in for the map SDK: a zoom level. Each step up halves the ground distance one screen pixel
 * covers.
 */
package ru.dgis.sdk.map;

public final class Zoom {
    private final float value;

    public Zoom(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Zoom && Float.compare(((Zoom) other).value, value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public String toString() {
        return "Zoom(" + value + ")";
    }
}
