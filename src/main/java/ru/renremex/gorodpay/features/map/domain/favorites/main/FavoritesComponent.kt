/*
 * Empty interface with no members that implementers must provide.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.main

interface FavoritesComponent
