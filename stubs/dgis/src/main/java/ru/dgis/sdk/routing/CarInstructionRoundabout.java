/*
 * Stand-in for the map SDK: the instruction for a roundabout on a car route, with the number of
 * the exit to take.
 */
package ru.dgis.sdk.routing;

public final class CarInstructionRoundabout {
    private final CarInstructionRoundaboutType type;
    private final int exitNumber;

    public CarInstructionRoundabout(CarInstructionRoundaboutType type, int exitNumber) {
        this.type = type;
        this.exitNumber = exitNumber;
    }

    public CarInstructionRoundaboutType getType() {
        return type;
    }

    public int getExitNumber() {
        return exitNumber;
    }
}
