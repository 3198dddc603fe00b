/*
 * Holds timing values in milliseconds for the ticket item animation.
 */
package ru.renremex.gorodpay.trainticket.presentation.ticketdetails.items

private const val ANIMATION_OFFSET = 150L
private const val ANIMATION_DURATION = 300L
