/*
 * Stand-in for the map SDK: an object of the SDK's own map directory (a building) found under a
 * tap. The directory is the stand-in's map data, directory.txt beside this class: each building
 * an id and a point with a square of the given side in metres around it.
 */
package ru.dgis.sdk.map;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.dgis.sdk.coordinates.GeoPoint;

public final class DgisMapObject extends MapObject {
    private static final double METRES_PER_DEGREE = 111_320.0;

    static final List<DgisMapObject> DIRECTORY = load();

    private final DgisObjectId id;
    private final double latitude;
    private final double longitude;
    private final double halfSide;

    DgisMapObject(DgisObjectId id, double latitude, double longitude, double sideMetres) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.halfSide = sideMetres / 2.0 / METRES_PER_DEGREE;
    }

    public DgisObjectId getId() {
        return id;
    }

    /**
     * The square on the view: left, top, right, bottom in pixels.
     */
    float[] screenBox(Camera camera) {
        float[] topLeft = camera.geoToScreen(new GeoPoint(latitude + halfSide, longitude - halfSide));
        float[] bottomRight = camera.geoToScreen(new GeoPoint(latitude - halfSide, longitude + halfSide));
        return new float[] { topLeft[0], topLeft[1], bottomRight[0], bottomRight[1] };
    }

    double hitDistance(Camera camera, float x, float y) {
        float[] box = screenBox(camera);
        return boxDistance(x, y, box[0], box[1], box[2], box[3]);
    }

    private static List<DgisMapObject> load() {
        List<DgisMapObject> buildings = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                DgisMapObject.class.getResourceAsStream("directory.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] f = line.trim().split("\\s+");
                if (f.length == 4 && !f[0].startsWith("#")) {
                    buildings.add(new DgisMapObject(new DgisObjectId(Long.parseLong(f[0])),
                            Double.parseDouble(f[1]), Double.parseDouble(f[2]), Double.parseDouble(f[3])));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Collections.unmodifiableList(buildings);
    }
}
