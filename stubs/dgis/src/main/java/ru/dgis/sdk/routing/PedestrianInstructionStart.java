/*
 * Stand-in for the map SDK: the instruction for a walking route's start.
 */
package ru.dgis.sdk.routing;

public final class PedestrianInstructionStart {
}
