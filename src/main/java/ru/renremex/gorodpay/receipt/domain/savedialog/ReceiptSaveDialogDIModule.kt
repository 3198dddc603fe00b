/*
 * Dagger module that puts both click delegates into the delegate set the store factory consumes,
 * and exposes the store built by that factory.
 */
package ru.renremex.gorodpay.receipt.domain.savedialog

import com.dravotra.mvi.common.IntentExecutorDelegate

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
object ReceiptSaveDialogDIModule {

    @Module
    interface ReceiptSaveDialogExecutorsBindingsModule {
        /**
         * IntoSet adds each delegate to one multibound set, so both can be bound to the same
         * interface type.
         */
        @Binds
        @IntoSet
        fun bindSaveToGalleryClickedDelegate(
            delegate: SaveToGalleryClickedIntentExecutor
        ): IntentExecutorDelegate<ReceiptSaveDialogStore.Intent, Any, Any, ReceiptSaveDialogStore.Label>

        @Binds
        @IntoSet
        fun bindShareClickedDelegate(
            delegate: ShareClickedIntentExecutor
        ): IntentExecutorDelegate<ReceiptSaveDialogStore.Intent, Any, Any, ReceiptSaveDialogStore.Label>
    }

    /**
     * Unscoped, so each injection calls create() and gets a new store.
     */
    @Provides
    internal fun provideReceiptSaveDialogStore(factory: ReceiptSaveDialogStoreFactory): ReceiptSaveDialogStore =
        factory.create()
}
