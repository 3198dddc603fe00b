/*
 * Stand-in for the map SDK: travel times along a route. Each entry gives the time of the stretch
 * from its point to the next entry's point (the last one to the route's end); within a stretch
 * time grows evenly with distance. calculateDuration gives the time between two route points, or
 * from a point to the end.
 */
package ru.dgis.sdk.routing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MillisecondsRouteAttribute {
    private final List<RouteEntry<Long>> entries;
    private final RouteDistance length;

    public MillisecondsRouteAttribute(List<RouteEntry<Long>> entries, RouteDistance length) {
        this.entries = Collections.unmodifiableList(new ArrayList<>(entries));
        this.length = length;
    }

    public RouteDuration getDuration() {
        return new RouteDuration(millisecondsBetween(0L, length.getMillimeters()));
    }

    public RouteDuration calculateDuration(RoutePoint from, RoutePoint to) {
        return new RouteDuration(millisecondsBetween(
                from.getDistance().getMillimeters(),
                to.getDistance().getMillimeters()
        ));
    }

    public RouteDuration calculateDuration(RoutePoint from) {
        return new RouteDuration(millisecondsBetween(
                from.getDistance().getMillimeters(),
                length.getMillimeters()
        ));
    }

    private long millisecondsBetween(long fromMillimeters, long toMillimeters) {
        long start = Math.min(fromMillimeters, toMillimeters);
        long end = Math.max(fromMillimeters, toMillimeters);
        double total = 0.0;
        for (int i = 0; i < entries.size(); i++) {
            long stretchStart = entries.get(i).getPoint().getDistance().getMillimeters();
            long stretchEnd = i + 1 < entries.size()
                    ? entries.get(i + 1).getPoint().getDistance().getMillimeters()
                    : length.getMillimeters();
            long stretchLength = stretchEnd - stretchStart;
            if (stretchLength <= 0) {
                continue;
            }
            long overlap = Math.min(end, stretchEnd) - Math.max(start, stretchStart);
            if (overlap > 0) {
                total += entries.get(i).getValue() * (double) overlap / stretchLength;
            }
        }
        return Math.round(total);
    }
}
