/*
 * Stand-in for the map SDK: the objects one MapObjectManager has put on a Map, in the order they
 * were added. The map reads them when it looks for objects under a point. Safe to change from any
 * thread.
 */
package ru.dgis.sdk.map;

import java.util.ArrayList;
import java.util.List;

final class ObjectLayer {
    private final List<SimpleMapObject> objects = new ArrayList<>();

    synchronized void removeAndAdd(List<? extends SimpleMapObject> toRemove, List<? extends SimpleMapObject> toAdd) {
        for (SimpleMapObject object : toRemove) {
            objects.remove(object);
        }
        objects.addAll(toAdd);
    }

    synchronized void clear() {
        objects.clear();
    }

    synchronized List<SimpleMapObject> snapshot() {
        return new ArrayList<>(objects);
    }
}
