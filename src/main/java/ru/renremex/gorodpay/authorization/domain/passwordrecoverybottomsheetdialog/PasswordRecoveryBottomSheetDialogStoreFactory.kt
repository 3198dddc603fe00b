/*
 * Builds the dialog's store by having StoreFactory create a generic MVIKotlin store and wrapping
 * it in an anonymous object. That object delegates every Store member to the generic store, which
 * gives it the dialog's own interface type.
 */
package ru.renremex.gorodpay.authorization.domain.passwordrecoverybottomsheetdialog

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import javax.inject.Inject

internal class PasswordRecoveryBottomSheetDialogStoreFactory @Inject constructor(
    private val executor: PasswordRecoveryBottomSheetDialogExecutor,
    private val storeFactory: StoreFactory
) {

    fun create(): PasswordRecoveryBottomSheetDialogStore = object : PasswordRecoveryBottomSheetDialogStore,
        Store<
                PasswordRecoveryBottomSheetDialogStore.Intent,
                Any,
                PasswordRecoveryBottomSheetDialogStore.Label
                > by storeFactory.create(
        name = javaClass.name,
        initialState = Any(),
        executorFactory = { executor }
    ) {}

}
