/*
 * Stand-in for the map SDK: an object of the SDK's own map directory (a building, a stop) found
 * under a tap. The stand-in has no directory data, so Map.getRenderedObjects never returns one.
 */
package ru.dgis.sdk.map;

public final class DgisMapObject extends MapObject {
    private final DgisObjectId id;

    public DgisMapObject(DgisObjectId id) {
        this.id = id;
    }

    public DgisObjectId getId() {
        return id;
    }
}
