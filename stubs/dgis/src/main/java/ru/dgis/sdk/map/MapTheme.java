/*
 * Stand-in for the map SDK: the look of a map view. The stand-in draws no tiles, so a theme is
 * just the solid colour the view paints under its buildings.
 */
package ru.dgis.sdk.map;

public final class MapTheme {

    public static final MapTheme defaultTheme = new MapTheme(0xFFEDEAE4);

    private final int backgroundColor;

    private MapTheme(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public static MapTheme getDefaultTheme() {
        return defaultTheme;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
