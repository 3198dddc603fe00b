/*
 * Stand-in for the map SDK: the id of an object of the SDK's own map directory.
 */
package ru.dgis.sdk.map;

public final class DgisObjectId {
    private final long objectId;

    public DgisObjectId(long objectId) {
        this.objectId = objectId;
    }

    public long getObjectId() {
        return objectId;
    }
}
