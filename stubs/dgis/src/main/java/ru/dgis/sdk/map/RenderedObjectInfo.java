/*
 * Stand-in for the map SDK: one hit of Map.getRenderedObjects, the drawn object found near the
 * asked point.
 */
package ru.dgis.sdk.map;

public final class RenderedObjectInfo {
    private final RenderedObject item;

    public RenderedObjectInfo(RenderedObject item) {
        this.item = item;
    }

    public RenderedObject getItem() {
        return item;
    }
}
