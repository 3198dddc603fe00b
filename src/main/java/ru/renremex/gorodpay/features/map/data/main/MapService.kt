/*
 * Declares the Retrofit endpoints of the map API: text suggestions (optionally near a point),
 * lookup by id, lookup of the nearest object to coordinates, and region listing and search. Each
 * suspend call builds its query string from its arguments. Fields, locale, page size and filters
 * come from the companion constants unless the caller passes others. The place calls return
 * MapResponse and the region calls return RegionListResponse. Callers pass the public constants
 * wherever a type or fields argument has no default.
 */
package ru.renremex.gorodpay.features.map.data.main

import retrofit2.http.GET
import retrofit2.http.Query
import ru.renremex.gorodpay.features.map.data.main.dto.RegionListResponse
import ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse.MapResponse

/**
 * Retrofit leaves out a query parameter whose value is null, so getPlacesBySearchQuery sends no
 * region_id unless regionId is given. getPlaceByCoordinates sorts by distance with a page size of
 * 1, which is how it yields only the single nearest place of the given type.
 */
interface MapService {

    /**
     * getPlacesBySearchQuery вернёт список значений указанных из 'type'
     * содержащихся в поисковом запросе 'q'
     */
    @GET("3.0/suggests")
    suspend fun getPlacesBySearchQuery(
        @Query("q") query: String,
        @Query("type") type: String,
        @Query("fields") fields: String = SEARCH_FIELDS,
        @Query("locale") locale: String = "ru_RU",
        @Query("region_id") regionId: String? = null,
        @Query("page_size") pageSize: Int = SEARCH_DEFAULT_PAGE_SIZE
    ): MapResponse

    /**
     * getNearPlacesBySearchQuery возвращает список мест, которые
     * содержатся в поисковом запросе 'q', с поиском рядом с
     * точкой с координатами, переданными в 'location'
     */
    @GET("3.0/suggests")
    suspend fun getNearPlacesBySearchQuery(
        @Query("q") query: String,
        @Query("type") type: String,
        @Query("location") location: String,
        @Query("fields") fields: String = SEARCH_FIELDS,
        @Query("locale") locale: String = "ru_RU",
        @Query("search_nerby") searchNearby: Boolean = true,
        @Query("page_size") pageSize: Int = SEARCH_DEFAULT_PAGE_SIZE
    ): MapResponse

    /**
     * getPlaceById возвращает объект в JSON формате по его идентификатору,
     * который содержится в 'id'
     */
    @GET("3.0/items/byid")
    suspend fun getPlaceById(
        @Query("id") id: String,
        @Query("fields") fields: String = DEFAULT_FIELDS,
        @Query("locale") locale: String = "ru_RU"
    ): MapResponse

    /**
     * getPlaceByCoordinates возвращает место определённого 'type',
     * ближайшее к точке с координатами [latitude],[longitude]
     */
    @GET("3.0/items/geocode")
    suspend fun getPlaceByCoordinates(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("type") type: String,
        @Query("fields") fields: String,
        @Query("locale") locale: String = "ru_RU",
        @Query("sort") sortType: String = "distance",
        @Query("page_size") pageSize: Int = 1
    ): MapResponse

    /**
     * getRegionsList возвращает список регионов с указанным типом [type],
     * по умолчанию возвращает список регионов России
     */
    @GET("2.0/region/list")
    suspend fun getRegionsList(
        @Query("type") type: String = "region",
        @Query("fields") fields: String = REGION_FIELDS,
        @Query("country_code_filter") countryFilter: String = "ru"
    ): RegionListResponse

    /**
     * getRegionsBySearchQuery возвращает список регионов России, которые
     * содержатся в поисковом запросе [query]
     */
    @GET("2.0/region/search")
    suspend fun getRegionsBySearchQuery(
        @Query("q") query: String,
        @Query("type") type: String = "region,segment",
        @Query("fields") fields: String = REGION_FIELDS,
        @Query("page_size") pageSize: Int = REGION_DEFAULT_PAGE_SIZE,
        @Query("country_code_filter") countryFilter: String = "ru"
    ): RegionListResponse

    companion object {
        /**
         * Asks region calls to include each item's default position and country code alongside the
         * basic data.
         */
        private const val REGION_FIELDS: String = "items.default_pos,items.country_code"
        private const val SEARCH_FIELDS: String = "items.point"
        /**
         * Public because getPlaceByCoordinates has no default for fields, so callers must supply a
         * list such as this point-plus-region one.
         */
        const val CITY_FIELDS: String = "items.point,items.region_id"

        /**
         * Region search returns up to 10 matches and text suggestions up to 15, while
         * getPlaceByCoordinates fixes its own size at 1.
         */
        private const val REGION_DEFAULT_PAGE_SIZE: Int = 10
        private const val SEARCH_DEFAULT_PAGE_SIZE: Int = 15

        /**
         * Two comma-separated types in one parameter, so a single request matches both city and
         * region units.
         */
        const val CITY_TYPE: String = "adm_div.city,adm_div.region"
        /**
         * The widest field set, used as the default only by getPlaceById. It adds routes,
         * directions, schedule, links, comment and address to the point and region id.
         */
        private const val DEFAULT_FIELDS: String = "items.point,items.region_id,items.routes," +
                "items.directions,items.schedule,items.links,items.comment,items.address"
        private const val DEFAULT_TYPES: String = "adm_div,adm_div.city,adm_div.district_area," +
                "adm_div.district,adm_div.division,adm_div.living_area,adm_div.place," +
                "adm_div.region,adm_div.settlement,attraction,building,crossroad,gate," +
                "parking,road,street,station_entrance,station_platform,coordinates," +
                "kilometer_road_sign"
        /**
         * Identical to GLOBAL_SEARCH_TYPES except that route is left out, so place searches return
         * no transit routes. ROUTES_SEARCH_TYPE requests routes alone.
         */
        const val PLACES_SEARCH_TYPES: String = "branch,building,street,station," +
                "station.metro,station_entrance,adm_div.district,adm_div.district_area," +
                "adm_div.settlement,adm_div.city,adm_div.country,adm_div.region,adm_div.place," +
                "adm_div.living_area,adm_div.division,attraction,crossroad,road,parking," +
                "kilometer_road_sign"
        const val GLOBAL_SEARCH_TYPES: String = "branch,building,street,station," +
                "station.metro,station_entrance,adm_div.district,adm_div.district_area," +
                "adm_div.settlement,adm_div.city,adm_div.country,adm_div.region,adm_div.place," +
                "adm_div.living_area,adm_div.division,attraction,crossroad,route,road,parking," +
                "kilometer_road_sign"
        const val ROUTES_SEARCH_TYPE: String = "route"
    }
}
