/*
 * Stand-in for the map SDK: how a marker's text looks: size, colour, outline width and colour, and
 * placement.
 */
package ru.dgis.sdk.map;

public final class TextStyle {
    private final LogicalPixel fontSize;
    private final Color color;
    private final LogicalPixel strokeWidth;
    private final Color strokeColor;
    private final TextPlacement textPlacement;

    public TextStyle(
            LogicalPixel fontSize,
            Color color,
            LogicalPixel strokeWidth,
            Color strokeColor,
            TextPlacement textPlacement
    ) {
        this.fontSize = fontSize;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.textPlacement = textPlacement;
    }
}
