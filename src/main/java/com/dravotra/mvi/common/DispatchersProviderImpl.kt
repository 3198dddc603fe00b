/*
 * Maps each provider slot to the matching kotlinx.coroutines Dispatchers value.
 */
package com.dravotra.mvi.common

import kotlinx.coroutines.Dispatchers

object DispatchersProviderImpl : DispatchersProvider {
    override val default = Dispatchers.Default
    /**
     * Immediate runs work without re-dispatching when already on the main thread.
     */
    override val main = Dispatchers.Main.immediate
    override val unconfined = Dispatchers.Unconfined
    override val io = Dispatchers.IO
}
