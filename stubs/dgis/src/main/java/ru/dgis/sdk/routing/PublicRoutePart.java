/*
 * Stand-in for the map SDK: one ride of a public transport transfer: the lines that serve it and
 * the stops passed between boarding and leaving.
 */
package ru.dgis.sdk.routing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PublicRoutePart {
    private final List<PublicTransportInfo> transports;
    private final List<PublicTransportStop> intermediateStops;

    public PublicRoutePart(List<PublicTransportInfo> transports, List<PublicTransportStop> intermediateStops) {
        this.transports = Collections.unmodifiableList(new ArrayList<>(transports));
        this.intermediateStops = Collections.unmodifiableList(new ArrayList<>(intermediateStops));
    }

    public List<PublicTransportInfo> getTransports() {
        return transports;
    }

    public List<PublicTransportStop> getIntermediateStops() {
        return intermediateStops;
    }
}
