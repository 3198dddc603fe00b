/*
 * Stand-in for the map SDK: where a marker's text goes relative to its icon.
 */
package ru.dgis.sdk.map;

public enum TextPlacement {
    CIRCLE_TOP_LEFT
}
