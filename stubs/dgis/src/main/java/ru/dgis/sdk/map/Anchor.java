/*
 * Stand-in for the map SDK: the spot of a marker's icon that sits on the marker's position, as
 * fractions of the icon's width and height from its top-left corner (0.5, 1 is the bottom centre).
 */
package ru.dgis.sdk.map;

public final class Anchor {
    private final float x;
    private final float y;

    public Anchor(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
