/*
 * Stand-in for the map SDK: a vehicle line that serves a ride: its names (route numbers), kind,
 * colour (ARGB, or null when it has none), the suggested car numbers to board and the boarding
 * advice that goes with them (null when none is given).
 */
package ru.dgis.sdk.routing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PublicTransportInfo {
    private final List<String> names;
    private final PublicTransportType type;
    private final Integer color;
    private final List<Integer> suggestedCarNumbers;
    private final String boardingSuggest;

    public PublicTransportInfo(
            List<String> names,
            PublicTransportType type,
            Integer color,
            List<Integer> suggestedCarNumbers,
            String boardingSuggest
    ) {
        this.names = Collections.unmodifiableList(new ArrayList<>(names));
        this.type = type;
        this.color = color;
        this.suggestedCarNumbers = Collections.unmodifiableList(new ArrayList<>(suggestedCarNumbers));
        this.boardingSuggest = boardingSuggest;
    }

    public List<String> getNames() {
        return names;
    }

    public PublicTransportType getType() {
        return type;
    }

    public Integer getColor() {
        return color;
    }

    public List<Integer> getSuggestedCarNumbers() {
        return suggestedCarNumbers;
    }

    public String getBoardingSuggest() {
        return boardingSuggest;
    }
}
