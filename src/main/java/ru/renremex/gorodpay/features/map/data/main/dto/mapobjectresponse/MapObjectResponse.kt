/*
 * Sealed parent of every map item type that the mapping dispatches on.
 */
package ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse

sealed class MapObjectResponse
