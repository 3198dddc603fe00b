/*
 * Stand-in for the map SDK: the instruction for a car route's start.
 */
package ru.dgis.sdk.routing;

public final class CarInstructionStart {
}
