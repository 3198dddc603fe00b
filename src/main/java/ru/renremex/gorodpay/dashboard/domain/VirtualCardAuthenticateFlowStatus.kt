/*
 * The outcome of a virtual card authentication flow, written to parcels by name.
 */
package ru.renremex.gorodpay.dashboard.domain

enum class VirtualCardAuthenticateFlowStatus {
    SUCCESS,
    MESSAGE,
    ERROR
}
