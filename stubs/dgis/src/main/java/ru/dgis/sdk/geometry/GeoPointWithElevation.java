/*
 * Stand-in for the map SDK: a point on the globe with a height. The callers only build points from
 * a bare GeoPoint, so every point here lies on the ground; equal coordinates give equal points.
 */
package ru.dgis.sdk.geometry;

import ru.dgis.sdk.coordinates.GeoPoint;
import ru.dgis.sdk.coordinates.Latitude;
import ru.dgis.sdk.coordinates.Longitude;

public final class GeoPointWithElevation {
    private final GeoPoint point;

    public GeoPointWithElevation(GeoPoint point) {
        this.point = point;
    }

    public Latitude getLatitude() {
        return point.getLatitude();
    }

    public Longitude getLongitude() {
        return point.getLongitude();
    }

    GeoPoint toGeoPoint() {
        return point;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GeoPointWithElevation && point.equals(((GeoPointWithElevation) other).point);
    }

    @Override
    public int hashCode() {
        return point.hashCode();
    }

    @Override
    public String toString() {
        return "GeoPointWithElevation(" + point + ")";
    }
}
