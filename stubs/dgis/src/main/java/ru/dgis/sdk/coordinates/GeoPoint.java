/*
 * Stand-in for the map SDK: a point on the globe, latitude and longitude in degrees. Equal
 * coordinates give equal points.
 */
package ru.dgis.sdk.coordinates;

public final class GeoPoint {
    private final Latitude latitude;
    private final Longitude longitude;

    public GeoPoint(Latitude latitude, Longitude longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public GeoPoint(double latitude, double longitude) {
        this(new Latitude(latitude), new Longitude(longitude));
    }

    public Latitude getLatitude() {
        return latitude;
    }

    public Longitude getLongitude() {
        return longitude;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof GeoPoint)) {
            return false;
        }
        GeoPoint point = (GeoPoint) other;
        return latitude.equals(point.latitude) && longitude.equals(point.longitude);
    }

    @Override
    public int hashCode() {
        return 31 * latitude.hashCode() + longitude.hashCode();
    }

    @Override
    public String toString() {
        return "GeoPoint(" + latitude + ", " + longitude + ")";
    }
}
