/*
 * Stand-in for the map SDK: a line of a given width and colour through points of the map, built
 * from PolylineOptions.
 */
package ru.dgis.sdk.map;

import java.util.List;

import ru.dgis.sdk.coordinates.GeoPoint;

public final class Polyline extends SimpleMapObject {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public List<GeoPoint> getPoints() {
        return options.getPoints();
    }

    @Override
    long drawOrder() {
        return 0L;
    }

    /**
     * The distance to the nearest segment, less half the line's width.
     */
    @Override
    double hitDistance(Camera camera, float density, float x, float y) {
        List<GeoPoint> points = options.getPoints();
        if (points.isEmpty()) {
            return Double.POSITIVE_INFINITY;
        }
        double nearest = Double.POSITIVE_INFINITY;
        float[] previous = camera.geoToScreen(points.get(0));
        if (points.size() == 1) {
            nearest = Math.hypot(x - previous[0], y - previous[1]);
        }
        for (int i = 1; i < points.size(); i++) {
            float[] next = camera.geoToScreen(points.get(i));
            nearest = Math.min(nearest, segmentDistance(x, y, previous, next));
            previous = next;
        }
        double halfWidth = options.getWidth().getValue() * density / 2.0;
        return Math.max(0.0, nearest - halfWidth);
    }

    private static double segmentDistance(float x, float y, float[] a, float[] b) {
        double dx = b[0] - a[0];
        double dy = b[1] - a[1];
        double lengthSquared = dx * dx + dy * dy;
        double t = lengthSquared == 0.0 ? 0.0 : ((x - a[0]) * dx + (y - a[1]) * dy) / lengthSquared;
        t = Math.max(0.0, Math.min(1.0, t));
        return Math.hypot(x - (a[0] + t * dx), y - (a[1] + t * dy));
    }
}
