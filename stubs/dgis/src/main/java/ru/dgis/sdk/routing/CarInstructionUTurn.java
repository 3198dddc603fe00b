/*
 * Stand-in for the map SDK: the instruction for a U-turn on a car route.
 */
package ru.dgis.sdk.routing;

public final class CarInstructionUTurn {
}
