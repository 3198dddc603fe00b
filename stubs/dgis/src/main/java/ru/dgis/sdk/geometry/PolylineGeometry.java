/*
 * Stand-in for the map SDK: a line through the given points, in their order.
 */
package ru.dgis.sdk.geometry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.dgis.sdk.coordinates.GeoPoint;

public final class PolylineGeometry extends Geometry {
    private final List<GeoPoint> points;

    public PolylineGeometry(List<GeoPoint> points) {
        this.points = Collections.unmodifiableList(new ArrayList<>(points));
    }

    @Override
    public List<GeoPoint> getPoints() {
        return points;
    }
}
