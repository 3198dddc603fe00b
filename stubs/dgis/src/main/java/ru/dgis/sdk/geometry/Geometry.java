/*
 * Stand-in for the map SDK: a shape on the map, described by the points it passes through. The
 * camera helpers frame a geometry by the box around those points.
 */
package ru.dgis.sdk.geometry;

import java.util.List;

import ru.dgis.sdk.coordinates.GeoPoint;

public abstract class Geometry {

    public abstract List<GeoPoint> getPoints();
}
