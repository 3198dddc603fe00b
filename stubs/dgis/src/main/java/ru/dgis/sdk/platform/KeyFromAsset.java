/*
 * Stand-in for the map SDK: names the asset file that holds the SDK key. The stand-in never reads
 * it; it only keeps the path.
 */
package ru.dgis.sdk.platform;

public final class KeyFromAsset {
    private final String path;

    public KeyFromAsset(String path) {
        this.path = path;
    }
}
