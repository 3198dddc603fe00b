/*
 * Stand-in for the map SDK: an icon (and optional text) at a point of the map, built from
 * MarkerOptions. Its position and icon direction can be changed afterwards, from any thread.
 */
package ru.dgis.sdk.map;

import ru.dgis.sdk.coordinates.GeoPoint;
import ru.dgis.sdk.geometry.GeoPointWithElevation;

public final class Marker extends SimpleMapObject {
    private final MarkerOptions options;
    private volatile GeoPointWithElevation position;
    private volatile MapDirection iconMapDirection;

    public Marker(MarkerOptions options) {
        this.options = options;
        this.position = options.getPosition();
        this.iconMapDirection = options.getIconMapDirection();
        setUserData(options.getUserData());
    }

    public GeoPointWithElevation getPosition() {
        return position;
    }

    public void setPosition(GeoPointWithElevation position) {
        this.position = position;
    }

    public MapDirection getIconMapDirection() {
        return iconMapDirection;
    }

    public void setIconMapDirection(MapDirection iconMapDirection) {
        this.iconMapDirection = iconMapDirection;
    }

    @Override
    long drawOrder() {
        return Integer.toUnsignedLong(options.getZIndex().getValue());
    }

    /**
     * The icon covers a box of its own size placed by the anchor; without an icon (or one of
     * unknown size) only the position itself counts.
     */
    @Override
    double hitDistance(Camera camera, float density, float x, float y) {
        GeoPointWithElevation current = position;
        float[] screen = camera.geoToScreen(
                new GeoPoint(current.getLatitude(), current.getLongitude()));
        Image icon = options.getIcon();
        if (icon == null || icon.getWidth() <= 0 || icon.getHeight() <= 0) {
            return Math.hypot(x - screen[0], y - screen[1]);
        }
        Anchor anchor = options.getAnchor();
        float left = screen[0] - anchor.getX() * icon.getWidth();
        float top = screen[1] - anchor.getY() * icon.getHeight();
        return boxDistance(x, y, left, top, left + icon.getWidth(), top + icon.getHeight());
    }
}
