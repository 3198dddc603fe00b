/*
 * Stand-in for the map SDK: the kind-specific part of a route instruction; value is one of the
 * Car... or Pedestrian... instruction classes.
 */
package ru.dgis.sdk.routing;

public final class ExtraInstructionInfo {
    private final Object value;

    public ExtraInstructionInfo(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
