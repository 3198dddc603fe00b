/*
 * Wires the date-time bottom sheet store into Dagger. The store itself comes from
 * DateTimeBottomSheetStoreFactory. Each intent delegate is bound into one multibound Set of
 * IntentExecutorDelegate over the store's Intent, State, Result and Label types, so a new handler
 * needs one more @Binds @IntoSet method here.
 */
package ru.renremex.gorodpay.common.domain.datetimebottomsheet

import com.dravotra.mvi.common.IntentExecutorDelegate
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
object DateTimeBottomSheetDIModule {
    /**
     * There is no scope annotation here, so Dagger calls factory.create() again for each injection
     * of the store.
     */
    @Provides
    internal fun provideDateTimeBottomSheetStore(factory: DateTimeBottomSheetStoreFactory): DateTimeBottomSheetStore =
        factory.create()

    /**
     * The outer module does not include this nested module on its own, so a component must list it
     * for the delegate set to be filled.
     */
    @Module
    internal interface DateTimeBottomSheetExecutorsBindingsModule {
        // All six bindings have the same return type, which is what places them in the same Set.
        @Binds
        @IntoSet
        fun bindCancelClickedDelegate(delegate: CancelClickIntentExecutor)
                : IntentExecutorDelegate<DateTimeBottomSheetStore.Intent, DateTimeBottomSheetStore.State, DateTimeBottomSheetStore.Result, DateTimeBottomSheetStore.Label>

        @Binds
        @IntoSet
        fun bindReadyClickedDelegate(delegate: ReadyClickIntentExecutor)
                : IntentExecutorDelegate<DateTimeBottomSheetStore.Intent, DateTimeBottomSheetStore.State, DateTimeBottomSheetStore.Result, DateTimeBottomSheetStore.Label>

        @Binds
        @IntoSet
        fun bindNextDayClickedDelegate(delegate: NextDayClickIntentExecutor)
                : IntentExecutorDelegate<DateTimeBottomSheetStore.Intent, DateTimeBottomSheetStore.State, DateTimeBottomSheetStore.Result, DateTimeBottomSheetStore.Label>

        @Binds
        @IntoSet
        fun bindPrevDayClickedDelegate(delegate: PrevDayClickIntentExecutor)
                : IntentExecutorDelegate<DateTimeBottomSheetStore.Intent, DateTimeBottomSheetStore.State, DateTimeBottomSheetStore.Result, DateTimeBottomSheetStore.Label>

        @Binds
        @IntoSet
        fun bindHourSelectedDelegate(delegate: HourChangedIntentExecutor)
                : IntentExecutorDelegate<DateTimeBottomSheetStore.Intent, DateTimeBottomSheetStore.State, DateTimeBottomSheetStore.Result, DateTimeBottomSheetStore.Label>

        @Binds
        @IntoSet
        fun bindMinuteSelectedDelegate(delegate: MinuteChangedIntentExecutor)
                : IntentExecutorDelegate<DateTimeBottomSheetStore.Intent, DateTimeBottomSheetStore.State, DateTimeBottomSheetStore.Result, DateTimeBottomSheetStore.Label>
    }
}
