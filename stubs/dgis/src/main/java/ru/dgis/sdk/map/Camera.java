/*
 * Stand-in for the map SDK: the camera of one map, that is where the map view looks (a point and
 * a zoom), within which zoom limits, and with which padding.
 *
 * Projection: a plain linear mapping over the view size. At zoom z one pixel covers
 * 360 / (256 * 2^z) degrees of longitude and as many of latitude; the camera's point sits at the
 * centre of the view less its padding. The visible area is the box between the view's bottom-left
 * and top-right corners. Every change is published on positionChannel and visibleRectChannel.
 */
package ru.dgis.sdk.map;

import java.util.List;

import ru.dgis.sdk.Future;
import ru.dgis.sdk.coordinates.GeoPoint;
import ru.dgis.sdk.coordinates.GeoRect;

public final class Camera {
    private static final double TILE_SIZE = 256.0;
    private static final double LOG_2 = Math.log(2.0);

    private CameraPosition position = new CameraPosition(new GeoPoint(0.0, 0.0), new Zoom(0f));
    private CameraZoomRestrictions zoomRestrictions = new CameraZoomRestrictions();
    private Padding padding = new Padding();
    private int viewportWidth;
    private int viewportHeight;

    private final StatefulChannel<CameraPosition> positionChannel = new StatefulChannel<>(position);
    private final StatefulChannel<GeoRect> visibleRectChannel;

    Camera() {
        visibleRectChannel = new StatefulChannel<>(computeVisibleRect());
    }

    public synchronized CameraPosition getPosition() {
        return position;
    }

    /**
     * The zoom is brought within the zoom restrictions and the latitude within -90..90.
     */
    public void setPosition(CameraPosition position) {
        synchronized (this) {
            this.position = restrict(position);
        }
        publish();
    }

    /**
     * The stand-in does not animate: the camera is at the new position when move returns, and the
     * Future holds the position reached.
     */
    public Future<CameraPosition> move(CameraPosition position) {
        setPosition(position);
        return Future.ofResult(getPosition());
    }

    public synchronized CameraZoomRestrictions getZoomRestrictions() {
        return zoomRestrictions;
    }

    public void setZoomRestrictions(CameraZoomRestrictions zoomRestrictions) {
        synchronized (this) {
            this.zoomRestrictions = zoomRestrictions;
            this.position = restrict(position);
        }
        publish();
    }

    public synchronized Padding getPadding() {
        return padding;
    }

    public void setPadding(Padding padding) {
        synchronized (this) {
            this.padding = padding;
        }
        publish();
    }

    public synchronized GeoRect getVisibleRect() {
        return computeVisibleRect();
    }

    public StatefulChannel<CameraPosition> getPositionChannel() {
        return positionChannel;
    }

    public StatefulChannel<GeoRect> getVisibleRectChannel() {
        return visibleRectChannel;
    }

    // region used by the map view and the camera helpers

    void setViewportSize(int width, int height) {
        synchronized (this) {
            viewportWidth = Math.max(0, width);
            viewportHeight = Math.max(0, height);
        }
        publish();
    }

    /**
     * Moves the point under the view's anchor by the given pixels, as a drag does.
     */
    void shiftBy(float dx, float dy) {
        synchronized (this) {
            float[] anchor = anchor(padding);
            GeoPoint point = screenToGeo(anchor[0] + dx, anchor[1] + dy);
            position = restrict(new CameraPosition(point, position.getZoom()));
        }
        publish();
    }

    void zoomBy(double delta) {
        synchronized (this) {
            Zoom zoom = new Zoom((float) (position.getZoom().getValue() + delta));
            position = restrict(new CameraPosition(position.getPoint(), zoom));
        }
        publish();
    }

    synchronized float[] geoToScreen(GeoPoint point) {
        double degrees = degreesPerPixel(position.getZoom().getValue());
        float[] anchor = anchor(padding);
        GeoPoint center = position.getPoint();
        return new float[] {
                (float) (anchor[0] + (point.getLongitude().getValue() - center.getLongitude().getValue()) / degrees),
                (float) (anchor[1] - (point.getLatitude().getValue() - center.getLatitude().getValue()) / degrees)
        };
    }

    synchronized GeoPoint screenToGeo(float x, float y) {
        double degrees = degreesPerPixel(position.getZoom().getValue());
        float[] anchor = anchor(padding);
        GeoPoint center = position.getPoint();
        return new GeoPoint(
                clampLatitude(center.getLatitude().getValue() - (y - anchor[1]) * degrees),
                clampLongitude(center.getLongitude().getValue() + (x - anchor[0]) * degrees)
        );
    }

    /**
     * The position that shows every point inside the view less the given padding: the box around
     * the points is centred there, at the highest zoom that still holds it (never above the
     * current zoom when onlyZoomOut). A single point keeps the current zoom.
     */
    synchronized CameraPosition fit(List<GeoPoint> points, Padding fitPadding, boolean onlyZoomOut) {
        if (points.isEmpty()) {
            return position;
        }
        double south = Double.POSITIVE_INFINITY;
        double north = Double.NEGATIVE_INFINITY;
        double west = Double.POSITIVE_INFINITY;
        double east = Double.NEGATIVE_INFINITY;
        for (GeoPoint point : points) {
            south = Math.min(south, point.getLatitude().getValue());
            north = Math.max(north, point.getLatitude().getValue());
            west = Math.min(west, point.getLongitude().getValue());
            east = Math.max(east, point.getLongitude().getValue());
        }
        double availableWidth = Math.max(1, viewportWidth - fitPadding.getLeft() - fitPadding.getRight());
        double availableHeight = Math.max(1, viewportHeight - fitPadding.getTop() - fitPadding.getBottom());
        double degreesNeeded = Math.max((east - west) / availableWidth, (north - south) / availableHeight);

        float currentZoom = position.getZoom().getValue();
        float zoom = degreesNeeded > 0.0 ? zoomForDegreesPerPixel(degreesNeeded) : currentZoom;
        if (onlyZoomOut) {
            zoom = Math.min(zoom, currentZoom);
        }
        zoom = restrictZoom(zoom);

        double degrees = degreesPerPixel(zoom);
        float[] anchor = anchor(padding);
        double targetX = fitPadding.getLeft() + availableWidth / 2.0;
        double targetY = fitPadding.getTop() + availableHeight / 2.0;
        GeoPoint point = new GeoPoint(
                clampLatitude((south + north) / 2.0 + (targetY - anchor[1]) * degrees),
                clampLongitude((west + east) / 2.0 + (anchor[0] - targetX) * degrees)
        );
        return new CameraPosition(point, new Zoom(zoom));
    }

    // endregion

    private void publish() {
        CameraPosition currentPosition;
        GeoRect visibleRect;
        synchronized (this) {
            currentPosition = position;
            visibleRect = computeVisibleRect();
        }
        positionChannel.setValue(currentPosition);
        visibleRectChannel.setValue(visibleRect);
    }

    private GeoRect computeVisibleRect() {
        return new GeoRect(screenToGeo(0f, viewportHeight), screenToGeo(viewportWidth, 0f));
    }

    private float[] anchor(Padding padding) {
        float width = Math.max(0, viewportWidth - padding.getLeft() - padding.getRight());
        float height = Math.max(0, viewportHeight - padding.getTop() - padding.getBottom());
        return new float[] { padding.getLeft() + width / 2f, padding.getTop() + height / 2f };
    }

    private CameraPosition restrict(CameraPosition candidate) {
        GeoPoint point = candidate.getPoint();
        GeoPoint clamped = new GeoPoint(
                clampLatitude(point.getLatitude().getValue()),
                clampLongitude(point.getLongitude().getValue())
        );
        return new CameraPosition(clamped, new Zoom(restrictZoom(candidate.getZoom().getValue())));
    }

    private float restrictZoom(float zoom) {
        float min = zoomRestrictions.getMinZoom().getValue();
        float max = zoomRestrictions.getMaxZoom().getValue();
        return Math.max(min, Math.min(max, zoom));
    }

    private static double degreesPerPixel(float zoom) {
        return 360.0 / (TILE_SIZE * Math.pow(2.0, zoom));
    }

    private static float zoomForDegreesPerPixel(double degrees) {
        return (float) (Math.log(360.0 / (TILE_SIZE * degrees)) / LOG_2);
    }

    private static double clampLatitude(double latitude) {
        return Math.max(-90.0, Math.min(90.0, latitude));
    }

    private static double clampLongitude(double longitude) {
        return Math.max(-180.0, Math.min(180.0, longitude));
    }
}
