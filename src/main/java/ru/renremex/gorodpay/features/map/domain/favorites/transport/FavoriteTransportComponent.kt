/*
 * Declares an empty marker interface with no members of its own.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.transport

interface FavoriteTransportComponent
