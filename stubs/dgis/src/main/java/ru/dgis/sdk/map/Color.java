/*
 * Stand-in for the map SDK: a colour as one ARGB integer.
 */
package ru.dgis.sdk.map;

public final class Color {
    private final int argb;

    public Color(int argb) {
        this.argb = argb;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Color && ((Color) other).argb == argb;
    }

    @Override
    public int hashCode() {
        return argb;
    }
}
