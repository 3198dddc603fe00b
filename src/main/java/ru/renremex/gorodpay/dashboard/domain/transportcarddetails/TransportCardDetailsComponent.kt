/*
 * Declares an empty interface with no methods or bindings of its own.
 */
package ru.renremex.gorodpay.dashboard.domain.transportcarddetails

interface TransportCardDetailsComponent
