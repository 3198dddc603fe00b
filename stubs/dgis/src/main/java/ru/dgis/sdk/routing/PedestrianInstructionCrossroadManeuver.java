/*
 * Stand-in for the map SDK: one move at a crossroad of a walking route.
 */
package ru.dgis.sdk.routing;

public final class PedestrianInstructionCrossroadManeuver {
    private final PedestrianInstructionCrossroadManeuverDirection direction;

    public PedestrianInstructionCrossroadManeuver(PedestrianInstructionCrossroadManeuverDirection direction) {
        this.direction = direction;
    }

    public PedestrianInstructionCrossroadManeuverDirection getDirection() {
        return direction;
    }
}
