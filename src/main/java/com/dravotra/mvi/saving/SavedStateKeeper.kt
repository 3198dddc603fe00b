/*
 * Keeps a store's state across the recreation of its screen. get returns the state saved under
 * key by the previous instance, if there is one; register tells the keeper how to read the state
 * to save from the store (stateProvider runs with the store as receiver when the screen saves its
 * state); unregister stops saving, for when the store is disposed.
 */
package com.dravotra.mvi.saving

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store

interface SavedStateKeeper {

    fun <P : Parcelable> get(key: String): P?

    fun <S : Store<*, *, *>, P : Parcelable> register(store: S, key: String, stateProvider: S.() -> P)

    fun unregister()
}
