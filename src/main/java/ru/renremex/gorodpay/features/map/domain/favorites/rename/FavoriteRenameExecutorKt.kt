/*
 * Shorter alias for the MVIKotlin Executor typed with the rename store's intent, action, state,
 * result and label types.
 */
@file:JvmName("FavoriteRenameExecutorKt")

package ru.renremex.gorodpay.features.map.domain.favorites.rename

import com.arkivanov.mvikotlin.core.store.Executor

typealias FavoriteRenameStoreExecutor =
        Executor<FavoriteRenameStore.Intent, FavoriteRenameStore.Action, FavoriteRenameStore.State, FavoriteRenameStore.Result, FavoriteRenameStore.Label>
