/*
 * Declares an empty interface with no members, so it serves only as a type.
 */
package ru.renremex.gorodpay.trainticket.domain.addfavoriteroute

interface AddFavoriteRouteComponent
