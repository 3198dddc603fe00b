/*
 * Stand-in for the map SDK: one leg of a public transport route: a walk (no route parts) or a
 * ride, with the names of where it starts and ends (empty when unnamed).
 */
package ru.dgis.sdk.routing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PublicTransportTransfer {
    private final List<PublicRoutePart> routeParts;
    private final String startPointName;
    private final String finishPointName;

    public PublicTransportTransfer(List<PublicRoutePart> routeParts, String startPointName, String finishPointName) {
        this.routeParts = Collections.unmodifiableList(new ArrayList<>(routeParts));
        this.startPointName = startPointName;
        this.finishPointName = finishPointName;
    }

    public List<PublicRoutePart> getRouteParts() {
        return routeParts;
    }

    public String getStartPointName() {
        return startPointName;
    }

    public String getFinishPointName() {
        return finishPointName;
    }
}
