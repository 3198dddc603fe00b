/*
 * Holds a private path constant, visible only inside this file.
 */
package ru.renremex.gorodpay.features.map.data.search

private const val ROOT_TRANSPORT_ONLINE_USER_DATA = "mobile/TransportOnlineUserData"
