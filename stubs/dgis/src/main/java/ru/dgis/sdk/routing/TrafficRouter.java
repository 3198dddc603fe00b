/*
 * Stand-in for the map SDK: finds routes without any road data. A route runs in straight lines from
 * the start through the intermediate points, in their order, to the finish (public transport leaves
 * the intermediate points out); its lengths are
 * great-circle distances and its times follow from a speed per kind of route (5 km/h on foot,
 * 40 km/h by car, 20 km/h riding public transport). Instructions mark the start, each bend (its
 * direction from the change of bearing) and the finish. A public transport route is a walk to the
 * nearest stop (a tenth of the way, 300 m at most), a bus ride, and a walk from the last stop. The
 * answer is one route, ready at once; coordinates off the globe give an error instead.
 */
package ru.dgis.sdk.routing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.dgis.sdk.Context;
import ru.dgis.sdk.Future;
import ru.dgis.sdk.coordinates.CoordinatesKt;
import ru.dgis.sdk.coordinates.GeoPoint;

public final class TrafficRouter {
    private static final double PEDESTRIAN_SPEED_KMH = 5.0;
    private static final double CAR_SPEED_KMH = 40.0;
    private static final double PUBLIC_TRANSPORT_SPEED_KMH = 20.0;
    private static final long MAX_WALK_TO_STOP_MM = 300_000L;
    private static final int WALK_SHARE_DIVISOR = 10;
    private static final String NO_NAME = "";

    private final Context context;

    public TrafficRouter(Context context) {
        // The context is stored but nothing here reads it, whereas the SDK's router works through
        // its context.
        this.context = context;
    }

    public Future<List<TrafficRoute>> findRoute(
            RouteSearchPoint startPoint,
            RouteSearchPoint finishPoint,
            RouteSearchOptions routeSearchOptions,
            List<RouteSearchPoint> intermediatePoints
    ) {
        List<GeoPoint> points = new ArrayList<>();
        points.add(startPoint.getCoordinates());
        // public transport is routed without the intermediate points
        if (!routeSearchOptions.isPublicTransport()) {
            for (RouteSearchPoint point : intermediatePoints) {
                points.add(point.getCoordinates());
            }
        }
        points.add(finishPoint.getCoordinates());
        for (GeoPoint point : points) {
            if (!isOnGlobe(point)) {
                return Future.ofError(new IllegalArgumentException("Route point off the globe: " + point));
            }
        }

        long[] distances = new long[points.size()];
        List<RouteEntry<GeoPoint>> geometryEntries = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            if (i > 0) {
                distances[i] = distances[i - 1]
                        + Math.round(CoordinatesKt.distance(points.get(i - 1), points.get(i)).getValue() * 1000.0);
            }
            geometryEntries.add(new RouteEntry<>(routePoint(distances[i]), points.get(i)));
        }
        long length = distances[distances.length - 1];
        GeoPointRouteAttribute geometry = new GeoPointRouteAttribute(geometryEntries, new RouteDistance(length));

        TrafficRoute route;
        if (routeSearchOptions.isPublicTransport()) {
            route = publicTransportRoute(geometry, length);
        } else {
            // Only the kind of route is taken from the options; any settings they carry, which the
            // SDK's router honours when it searches, play no part here.
            boolean car = routeSearchOptions.isCar();
            List<RouteEntry<RouteInstruction>> instructions = instructions(points, distances, car);
            long duration = travelMilliseconds(length, car ? CAR_SPEED_KMH : PEDESTRIAN_SPEED_KMH);
            // A car or walking route gets a single travel time for its whole length, with no
            // traffic in it, where the SDK's router gives times along the route that follow the
            // traffic.
            route = new TrafficRoute(
                    new Route(geometry, new RouteAttribute<>(instructions), new RouteAttribute<>(Collections.emptyList())),
                    new RouteTraffic(new MillisecondsRouteAttribute(
                            Collections.singletonList(new RouteEntry<>(routePoint(0L), duration)),
                            new RouteDistance(length)
                    ))
            );
        }
        return Future.ofResult(Collections.singletonList(route));
    }

    private TrafficRoute publicTransportRoute(GeoPointRouteAttribute geometry, long length) {
        long walk = Math.min(MAX_WALK_TO_STOP_MM, length / WALK_SHARE_DIVISOR);
        long ride = length - 2 * walk;
        PublicTransportTransfer walking = new PublicTransportTransfer(Collections.emptyList(), NO_NAME, NO_NAME);
        // The bus line has no route numbers, colour or boarding advice, and the legs carry no stop
        // names, where the SDK's router fills these in from its transit data.
        PublicTransportInfo bus = new PublicTransportInfo(
                Collections.emptyList(), PublicTransportType.BUS, null, Collections.emptyList(), null);
        PublicTransportTransfer riding = new PublicTransportTransfer(
                Collections.singletonList(new PublicRoutePart(Collections.singletonList(bus), Collections.emptyList())),
                NO_NAME,
                NO_NAME
        );

        List<PublicTransportTransferRouteLongEntry> transfers = new ArrayList<>();
        transfers.add(new PublicTransportTransferRouteLongEntry(routePoint(0L), new RouteDistance(walk), walking));
        transfers.add(new PublicTransportTransferRouteLongEntry(routePoint(walk), new RouteDistance(ride), riding));
        transfers.add(new PublicTransportTransferRouteLongEntry(routePoint(walk + ride), new RouteDistance(walk), walking));

        List<RouteEntry<Long>> durations = new ArrayList<>();
        durations.add(new RouteEntry<>(routePoint(0L), travelMilliseconds(walk, PEDESTRIAN_SPEED_KMH)));
        durations.add(new RouteEntry<>(routePoint(walk), travelMilliseconds(ride, PUBLIC_TRANSPORT_SPEED_KMH)));
        durations.add(new RouteEntry<>(routePoint(walk + ride), travelMilliseconds(walk, PEDESTRIAN_SPEED_KMH)));

        List<RouteEntry<RouteInstruction>> instructions = new ArrayList<>();
        instructions.add(new RouteEntry<>(routePoint(0L), instruction(new PedestrianInstructionStart())));
        instructions.add(new RouteEntry<>(routePoint(length), instruction(new PedestrianInstructionFinish())));

        return new TrafficRoute(
                new Route(geometry, new RouteAttribute<>(instructions), new RouteAttribute<>(transfers)),
                new RouteTraffic(new MillisecondsRouteAttribute(durations, new RouteDistance(length)))
        );
    }

    /**
     * A bend is a vertex between two legs of non-zero length; a vertex where the route goes on
     * within 20 degrees of straight gets no instruction.
     */
    private static List<RouteEntry<RouteInstruction>> instructions(List<GeoPoint> points, long[] distances, boolean car) {
        List<RouteEntry<RouteInstruction>> instructions = new ArrayList<>();
        instructions.add(new RouteEntry<>(routePoint(0L),
                instruction(car ? new CarInstructionStart() : new PedestrianInstructionStart())));
        // repeated points (legs of zero length) count once
        List<Integer> vertices = new ArrayList<>();
        vertices.add(0);
        for (int i = 1; i < points.size(); i++) {
            if (distances[i] > distances[vertices.get(vertices.size() - 1)]) {
                vertices.add(i);
            }
        }
        for (int k = 1; k < vertices.size() - 1; k++) {
            int vertex = vertices.get(k);
            double turn = turnDegrees(points.get(vertices.get(k - 1)), points.get(vertex), points.get(vertices.get(k + 1)));
            Object info = car ? carTurn(turn) : pedestrianTurn(turn);
            if (info != null) {
                instructions.add(new RouteEntry<>(routePoint(distances[vertex]), instruction(info)));
            }
        }
        long length = distances[distances.length - 1];
        instructions.add(new RouteEntry<>(routePoint(length),
                instruction(car ? new CarInstructionFinish() : new PedestrianInstructionFinish())));
        return instructions;
    }

    /**
     * Positive turns go right (clockwise), negative ones left.
     */
    private static Object carTurn(double turn) {
        double magnitude = Math.abs(turn);
        boolean right = turn > 0;
        if (magnitude < 20.0) {
            return null;
        } else if (magnitude < 45.0) {
            return new CarInstructionCrossroad(right
                    ? CarInstructionCrossroadDirection.SLIGHTLY_RIGHT : CarInstructionCrossroadDirection.SLIGHTLY_LEFT);
        } else if (magnitude < 135.0) {
            return new CarInstructionCrossroad(right
                    ? CarInstructionCrossroadDirection.RIGHT : CarInstructionCrossroadDirection.LEFT);
        } else if (magnitude < 170.0) {
            return new CarInstructionCrossroad(right
                    ? CarInstructionCrossroadDirection.SHARPLY_RIGHT : CarInstructionCrossroadDirection.SHARPLY_LEFT);
        } else {
            return new CarInstructionUTurn();
        }
    }

    private static Object pedestrianTurn(double turn) {
        double magnitude = Math.abs(turn);
        boolean right = turn > 0;
        PedestrianInstructionCrossroadManeuverDirection direction;
        if (magnitude < 20.0) {
            return null;
        } else if (magnitude < 45.0) {
            direction = right
                    ? PedestrianInstructionCrossroadManeuverDirection.KEEP_RIGHT
                    : PedestrianInstructionCrossroadManeuverDirection.KEEP_LEFT;
        } else if (magnitude < 135.0) {
            direction = right
                    ? PedestrianInstructionCrossroadManeuverDirection.RIGHT
                    : PedestrianInstructionCrossroadManeuverDirection.LEFT;
        } else {
            direction = right
                    ? PedestrianInstructionCrossroadManeuverDirection.SHARPLY_RIGHT
                    : PedestrianInstructionCrossroadManeuverDirection.SHARPLY_LEFT;
        }
        return new PedestrianInstructionCrossroad(
                Collections.singletonList(new PedestrianInstructionCrossroadManeuver(direction)));
    }

    /**
     * The change from the bearing of the leg into the vertex to the bearing of the leg out of it,
     * in -180..180 degrees.
     */
    private static double turnDegrees(GeoPoint from, GeoPoint vertex, GeoPoint to) {
        double change = bearing(vertex, to) - bearing(from, vertex);
        return ((change % 360.0) + 540.0) % 360.0 - 180.0;
    }

    private static double bearing(GeoPoint from, GeoPoint to) {
        double lat1 = Math.toRadians(from.getLatitude().getValue());
        double lat2 = Math.toRadians(to.getLatitude().getValue());
        double deltaLon = Math.toRadians(to.getLongitude().getValue() - from.getLongitude().getValue());
        double y = Math.sin(deltaLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(deltaLon);
        return Math.toDegrees(Math.atan2(y, x));
    }

    private static long travelMilliseconds(long millimeters, double speedKmh) {
        double metersPerMillisecond = speedKmh / 3_600.0;
        return Math.round(millimeters / 1000.0 / metersPerMillisecond);
    }

    /**
     * Every instruction gets an empty road name here, while the SDK's router names the road from
     * its data where it has one.
     */
    private static RouteInstruction instruction(Object info) {
        return new RouteInstruction(new ExtraInstructionInfo(info), NO_NAME);
    }

    private static RoutePoint routePoint(long millimeters) {
        return new RoutePoint(new RouteDistance(millimeters));
    }

    private static boolean isOnGlobe(GeoPoint point) {
        double latitude = point.getLatitude().getValue();
        double longitude = point.getLongitude().getValue();
        return latitude >= -90.0 && latitude <= 90.0 && longitude >= -180.0 && longitude <= 180.0;
    }
}
