/*
 * Fixes the favorite-routes page size at thirty items per page.
 */
package ru.renremex.gorodpay.trainticket.data.favoriteroutes

private const val PAGE_SIZE = 30
