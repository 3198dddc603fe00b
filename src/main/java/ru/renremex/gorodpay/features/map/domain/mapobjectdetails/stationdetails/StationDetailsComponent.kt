/*
 * Declares StationDetailsComponent as an empty interface with no members.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.stationdetails

interface StationDetailsComponent
