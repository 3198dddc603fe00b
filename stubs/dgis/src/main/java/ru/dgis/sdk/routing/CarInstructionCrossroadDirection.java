/*
 * Stand-in for the map SDK: which way a car route goes on at a crossroad.
 */
package ru.dgis.sdk.routing;

public enum CarInstructionCrossroadDirection {
    STRAIGHT,
    LEFT,
    SLIGHTLY_LEFT,
    SHARPLY_LEFT,
    KEEP_LEFT,
    RIGHT,
    SLIGHTLY_RIGHT,
    SHARPLY_RIGHT,
    KEEP_RIGHT,
    UTURN
}
