/*
 * Dagger wiring that supplies the store built by its factory and adds the item-click delegate to
 * the factory's delegate set.
 */
package ru.renremex.gorodpay.common.domain.singlechoicebottomsheet

import com.dravotra.mvi.common.IntentExecutorDelegate

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
object SingleChoiceBottomSheetDIModule {

    /**
     * This binding has no scope annotation, so each injection site gets a new store from create().
     */
    @Provides
    internal fun provideSingleChoiceBottomSheetStore(factory: SingleChoiceBottomSheetStoreFactory): SingleChoiceBottomSheetStore =
        factory.create()

    @Module
    interface SingleChoiceExecutorsBindingsModule {
        // @IntoSet adds this delegate to the multibound Set that the store factory receives in its
        // constructor.
        @Binds
        @IntoSet
        fun bindItemClickedDelegate(delegate: ItemClickIntentExecutor): IntentExecutorDelegate<
                SingleChoiceBottomSheetStore.Intent,
                Any,
                Any,
                SingleChoiceBottomSheetStore.Label
                >
    }
}
