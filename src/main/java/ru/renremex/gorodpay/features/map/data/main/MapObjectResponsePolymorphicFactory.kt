/*
 * Builds the Moshi factory that turns map-object JSON into concrete MapObjectResponse subclasses
 * by reading each object's "type" field. Moshi only uses it once it is registered on the Moshi
 * instance that parses these responses.
 */
package ru.renremex.gorodpay.features.map.data.main

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse.AdmDivResponse
import ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse.AttractionResponse
import ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse.BranchResponse
import ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse.BuildingResponse
import ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse.CoordinatesResponse
import ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse.CrossroadResponse
import ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse.GateResponse
import ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse.KilometerRoadSignResponse
import ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse.MapObjectResponse
import ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse.ParkingResponse
import ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse.ProjectResponse
import ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse.RoadResponse
import ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse.RouteResponse
import ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse.StationEntranceResponse
import ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse.StationPlatformResponse
import ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse.StationResponse
import ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse.StreetResponse
import ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse.UnknownMapObjectResponse

/**
 * Each call returns a new factory. The table from label to class is fixed here, so a new server
 * type needs its own withSubtype line with the exact label. Registering the same label twice makes
 * withSubtype throw IllegalArgumentException.
 */
fun createPolymorphicFactoryForMapObject(): PolymorphicJsonAdapterFactory<MapObjectResponse> {
    // Labels must match exactly: a value such as "station.metro" does not match "station". Any
    // label that is not listed decodes to the UnknownMapObjectResponse object instead of failing,
    // so one odd item does not break the whole response. An object that has no "type" key still
    // fails to decode.
    return PolymorphicJsonAdapterFactory
        .of(MapObjectResponse::class.java, "type")
        .withSubtype(StreetResponse::class.java, "street")
        .withSubtype(BranchResponse::class.java, "branch")
        .withSubtype(AdmDivResponse::class.java, "adm_div")
        .withSubtype(BuildingResponse::class.java, "building")
        .withSubtype(ParkingResponse::class.java, "parking")
        .withSubtype(CrossroadResponse::class.java, "crossroad")
        .withSubtype(RoadResponse::class.java, "road")
        .withSubtype(GateResponse::class.java, "gate")
        .withSubtype(RouteResponse::class.java, "route")
        .withSubtype(StationResponse::class.java, "station")
        .withSubtype(StationPlatformResponse::class.java, "station_platform")
        .withSubtype(StationEntranceResponse::class.java, "station_entrance")
        .withSubtype(ProjectResponse::class.java, "project")
        .withSubtype(CoordinatesResponse::class.java, "coordinates")
        .withSubtype(KilometerRoadSignResponse::class.java, "kilometer_road_sign")
        .withSubtype(AttractionResponse::class.java, "attraction")
        .withDefaultValue(UnknownMapObjectResponse)
}
