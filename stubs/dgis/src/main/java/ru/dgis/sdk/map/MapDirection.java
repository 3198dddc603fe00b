/*
 * Stand-in for the map SDK: a direction on the map in degrees clockwise from north, used to turn a
 * marker's icon.
 */
package ru.dgis.sdk.map;

public final class MapDirection {
    private final float value;

    public MapDirection(float value) {
        this.value = value;
    }
}
