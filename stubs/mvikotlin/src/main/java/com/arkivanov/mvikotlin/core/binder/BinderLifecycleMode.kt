/*
 * Stand-in for MVIKotlin's BinderLifecycleMode (not served): the pair of lifecycle events
 * between which a binding runs.
 */
package com.arkivanov.mvikotlin.core.binder

enum class BinderLifecycleMode {
    CREATE_DESTROY,
    START_STOP
}
