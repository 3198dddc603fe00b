/*
 * Stand-in for the map SDK: one value of a route attribute and the route point where it begins
 * (a vertex of the route's line, an instruction). Equal points and values give equal entries.
 */
package ru.dgis.sdk.routing;

import java.util.Objects;

public final class RouteEntry<T> {
    private final RoutePoint point;
    private final T value;

    public RouteEntry(RoutePoint point, T value) {
        this.point = point;
        this.value = value;
    }

    public RoutePoint getPoint() {
        return point;
    }

    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RouteEntry)) {
            return false;
        }
        RouteEntry<?> entry = (RouteEntry<?>) other;
        return point.equals(entry.point) && Objects.equals(value, entry.value);
    }

    @Override
    public int hashCode() {
        return 31 * point.hashCode() + Objects.hashCode(value);
    }
}
