/*
 * An empty interface that declares no members for implementers.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.metrostationdetails

interface MetroStationDetailsComponent
