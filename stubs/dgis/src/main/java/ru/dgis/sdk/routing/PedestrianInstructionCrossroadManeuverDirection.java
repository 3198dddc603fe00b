/*
 * Stand-in for the map SDK: which way a walking route goes on at a crossroad.
 */
package ru.dgis.sdk.routing;

public enum PedestrianInstructionCrossroadManeuverDirection {
    STRAIGHT,
    LEFT,
    SHARPLY_LEFT,
    KEEP_LEFT,
    RIGHT,
    SHARPLY_RIGHT,
    KEEP_RIGHT
}
