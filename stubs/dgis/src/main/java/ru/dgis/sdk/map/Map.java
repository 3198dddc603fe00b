/*
 * Stand-in for the map SDK: the map shown by one MapView. It holds the camera, the sources added to
 * it and the objects its MapObjectManagers put on it. getRenderedObjects finds the app's objects
 * drawn near a point of the view (markers by their icon box, polylines by their line), topmost
 * first: higher zIndex first, then the later manager and the later object first; beneath them the
 * buildings of the map's own directory (DgisMapObject) near the point.
 */
package ru.dgis.sdk.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.dgis.sdk.Future;

public final class Map {
    private final Camera camera = new Camera();
    private final float density;
    private final CopyOnWriteArrayList<Source> sources = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<ObjectLayer> layers = new CopyOnWriteArrayList<>();

    Map(float density) {
        this.density = density;
    }

    public Camera getCamera() {
        return camera;
    }

    public List<Source> getSources() {
        return Collections.unmodifiableList(new ArrayList<>(sources));
    }

    public void addSource(Source source) {
        sources.add(source);
    }

    /**
     * The distance is in density-independent pixels and is added around each object's drawn
     * shape.
     */
    public Future<List<RenderedObjectInfo>> getRenderedObjects(ScreenPoint point, ScreenDistance distance) {
        double tolerance = distance.getValue() * density;
        List<SimpleMapObject> hits = new ArrayList<>();
        List<ObjectLayer> layersTopFirst = new ArrayList<>(layers);
        Collections.reverse(layersTopFirst);
        for (ObjectLayer layer : layersTopFirst) {
            List<SimpleMapObject> objects = layer.snapshot();
            Collections.reverse(objects);
            for (SimpleMapObject object : objects) {
                if (object.hitDistance(camera, density, point.getX(), point.getY()) <= tolerance) {
                    hits.add(object);
                }
            }
        }
        hits.sort(Comparator.comparingLong(SimpleMapObject::drawOrder).reversed());
        List<RenderedObjectInfo> result = new ArrayList<>(hits.size());
        for (SimpleMapObject hit : hits) {
            result.add(new RenderedObjectInfo(new RenderedObject(hit)));
        }
        for (DgisMapObject building : DgisMapObject.DIRECTORY) {
            if (building.hitDistance(camera, point.getX(), point.getY()) <= tolerance) {
                result.add(new RenderedObjectInfo(new RenderedObject(building)));
            }
        }
        return Future.ofResult(result);
    }

    ObjectLayer addObjectLayer() {
        ObjectLayer layer = new ObjectLayer();
        layers.add(layer);
        return layer;
    }
}
