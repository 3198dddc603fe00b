/*
 * Stand-in for the map SDK: the logging settings handed to DGis.initialize. The stand-in writes no
 * log of its own, so the default settings are all there is.
 */
package ru.dgis.sdk.platform;

public final class LogOptions {

    public LogOptions() {
    }
}
