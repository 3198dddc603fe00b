/*
 * Singleton subtype of MapObjectResponse that carries no fields at all.
 */
package ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse

object UnknownMapObjectResponse : MapObjectResponse()
