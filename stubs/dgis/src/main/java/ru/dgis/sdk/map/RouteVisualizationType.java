/*
 * Stand-in for the map SDK: how a RouteMapObjectSource draws its routes.
 */
package ru.dgis.sdk.map;

public enum RouteVisualizationType {
    NORMAL
}
