/*
 * Stand-in for the map SDK: entering, passing or leaving a roundabout.
 */
package ru.dgis.sdk.routing;

public enum CarInstructionRoundaboutType {
    ENTRY,
    INTERMEDIATE,
    EXIT
}
