/*
 * Stand-in for the map SDK: where DGis.initialize finds its key, here an asset file.
 */
package ru.dgis.sdk.platform;

public final class KeySource {
    private final KeyFromAsset fromAsset;

    public KeySource(KeyFromAsset fromAsset) {
        this.fromAsset = fromAsset;
    }
}
