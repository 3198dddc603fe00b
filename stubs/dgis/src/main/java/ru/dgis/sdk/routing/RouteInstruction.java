/*
 * Stand-in for the map SDK: a step of a route (start, turn, finish) and the road it leads onto,
 * empty when the road has no name.
 */
package ru.dgis.sdk.routing;

public final class RouteInstruction {
    private final ExtraInstructionInfo extraInstructionInfo;
    private final String roadName;

    public RouteInstruction(ExtraInstructionInfo extraInstructionInfo, String roadName) {
        this.extraInstructionInfo = extraInstructionInfo;
        this.roadName = roadName;
    }

    public ExtraInstructionInfo getExtraInstructionInfo() {
        return extraInstructionInfo;
    }

    public String getRoadName() {
        return roadName;
    }
}
