/*
 * An empty component interface that declares no members.
 */
package ru.renremex.gorodpay.trainticket.domain.searchstation

interface SearchStationComponent
