/*
 * Stand-in for the map SDK: the instruction for a crossroad on a car route.
 */
package ru.dgis.sdk.routing;

public final class CarInstructionCrossroad {
    private final CarInstructionCrossroadDirection direction;

    public CarInstructionCrossroad(CarInstructionCrossroadDirection direction) {
        this.direction = direction;
    }

    public CarInstructionCrossroadDirection getDirection() {
        return direction;
    }
}
