/*
 * Empty marker interface for the transport card replenish component.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain

interface TransportCardReplenishComponent
