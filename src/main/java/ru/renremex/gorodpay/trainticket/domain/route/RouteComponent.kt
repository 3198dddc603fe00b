/*
 * Declares an empty interface for the route feature with no members at all.
 */
package ru.renremex.gorodpay.trainticket.domain.route

interface RouteComponent
