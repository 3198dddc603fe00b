/*
 * Stand-in for the map SDK: values laid along a route, in route order.
 */
package ru.dgis.sdk.routing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteAttribute<E> {
    private final List<E> entries;

    public RouteAttribute(List<E> entries) {
        this.entries = Collections.unmodifiableList(new ArrayList<>(entries));
    }

    public List<E> getEntries() {
        return entries;
    }
}
