/*
 * Empty marker interface for the ride details component, declaring no members.
 */
package ru.renremex.gorodpay.ridedetails.domain.details

interface RideDetailsComponent
