/*
 * Declares an empty internal component interface with no members.
 */
package ru.renremex.gorodpay.features.map.domain.routing.choosepointonmap

internal interface ChoosePointOnMapComponent
