/*
 * Declares an empty interface with no members for implementers to provide.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.places

interface FavoritePlacesComponent
