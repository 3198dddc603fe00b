/*
 * Tells whether the device has a network with internet access, as a stream of states.
 */
package com.dravotra.netutils.connection

import kotlinx.coroutines.flow.Flow

interface ConnectionService {

    /**
     * Emits the current state on collection and then each change: true while some network with
     * internet access is up, false when none is. Equal states in a row are emitted once.
     */
    fun observeConnectionState(): Flow<Boolean>
}
