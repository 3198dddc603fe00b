/*
 * Road variant of MapObjectResponse. Roads are not shown as places, so the mapping turns them into
 * null and none of their fields is read.
 */
package ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse

class RoadResponse : MapObjectResponse()
