/*
 * Declares MainMapComponent, an interface with no members.
 */
package ru.renremex.gorodpay.features.map.domain.main

interface MainMapComponent
