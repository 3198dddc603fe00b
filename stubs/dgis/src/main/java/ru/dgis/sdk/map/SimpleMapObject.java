/*
 * Stand-in for the map SDK: a map object the app builds itself (a marker or a polyline) and puts on
 * the map through a MapObjectManager. hitDistance tells how far, in screen pixels, a point on the
 * view is from the drawn object, so that Map.getRenderedObjects can find it under a tap.
 */
package ru.dgis.sdk.map;

public abstract class SimpleMapObject extends MapObject {

    /**
     * Draw order: objects with a higher value lie on top.
     */
    abstract long drawOrder();

    /**
     * 0 when the point falls on the drawn object.
     */
    abstract double hitDistance(Camera camera, float density, float x, float y);
}
