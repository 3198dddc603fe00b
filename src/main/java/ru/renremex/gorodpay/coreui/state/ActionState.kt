/*
 * Three-way state of a user action, with converters between it and boolean flags for UI binding.
 */
package ru.renremex.gorodpay.coreui.state

enum class ActionState {
    AVAILABLE, IN_PROGRESS, NOT_AVAILABLE
}

fun Boolean.toAvailableActionState(): ActionState =
    if (this) {
        ActionState.AVAILABLE
    } else {
        ActionState.NOT_AVAILABLE
    }

/**
 * A false flag maps to AVAILABLE, so this converter never yields NOT_AVAILABLE.
 */
fun Boolean.toInProgressActionState(): ActionState =
    if (this) {
        ActionState.IN_PROGRESS
    } else {
        ActionState.AVAILABLE
    }

fun ActionState.toIsInProgress(): Boolean = this == ActionState.IN_PROGRESS

fun ActionState.toIsAvailable(): Boolean = this == ActionState.AVAILABLE
