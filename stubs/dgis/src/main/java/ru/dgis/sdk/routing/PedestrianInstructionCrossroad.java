/*
 * Stand-in for the map SDK: the instruction for a crossroad on a walking route, its moves in
 * order.
 */
package ru.dgis.sdk.routing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PedestrianInstructionCrossroad {
    private final List<PedestrianInstructionCrossroadManeuver> maneuvers;

    public PedestrianInstructionCrossroad(List<PedestrianInstructionCrossroadManeuver> maneuvers) {
        this.maneuvers = Collections.unmodifiableList(new ArrayList<>(maneuvers));
    }

    public List<PedestrianInstructionCrossroadManeuver> getManeuvers() {
        return maneuvers;
    }
}
