/*
 * Stand-in for the map SDK: how precise the locations the SDK asks a LocationSource for should be.
 */
package ru.dgis.sdk.positioning;

public enum DesiredAccuracy {
    LOW,
    MEDIUM,
    HIGH
}
