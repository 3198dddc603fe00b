/*
 * Dagger module that builds the confirm sheet store from its factory. The nested module puts both
 * click delegates into a multibound set, which the factory injects as its intent handlers.
 */
package ru.renremex.gorodpay.common.domain.gpbconfirmbottomsheet

import com.dravotra.mvi.common.IntentExecutorDelegate

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
object GpbConfirmBottomSheetDIModule {

    /**
     * Gives callers a new store from the injected factory on each provision, because this method
     * carries no scope annotation.
     */
    @Provides
    internal fun provideGpbConfirmBottomSheetStore(factory: GpbConfirmBottomSheetStoreFactory): GpbConfirmBottomSheetStore {
        return factory.create()
    }

    @Module
    interface GpbConfirmExecutorsBindingsModule {

        @Binds
        @IntoSet
        fun bindPositiveClickedDelegate(delegate: PositiveClickedIntentExecutor)
                : IntentExecutorDelegate<GpbConfirmBottomSheetStore.Intent, Any, Any, GpbConfirmBottomSheetStore.Label>

        /**
         * Both bindings share one type, so they join the same set.
         */
        @Binds
        @IntoSet
        fun bindNegativeClickedDelegate(delegate: NegativeClickedIntentExecutor)
                : IntentExecutorDelegate<GpbConfirmBottomSheetStore.Intent, Any, Any, GpbConfirmBottomSheetStore.Label>
    }
}
