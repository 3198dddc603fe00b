/*
 * Declares an empty internal component interface with no members.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.placedetails

interface PlaceDetailsComponent {
}
