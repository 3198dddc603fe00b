/*
 * Stand-in for the map SDK: a map object as drawn on the map.
 */
package ru.dgis.sdk.map;

public final class RenderedObject {
    private final MapObject item;

    public RenderedObject(MapObject item) {
        this.item = item;
    }

    public MapObject getItem() {
        return item;
    }
}
