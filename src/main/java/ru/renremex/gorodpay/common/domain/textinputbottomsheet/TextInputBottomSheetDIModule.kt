/*
 * Wires the text input bottom sheet for Dagger: the store comes from
 * TextInputBottomSheetStoreFactory.create on each request, while the nested module puts the three
 * intent delegates into one multibound set of IntentExecutorDelegate. Each delegate in that set
 * sees every intent and acts only on its own type, so a new intent kind needs its own delegate
 * bound here.
 */
package ru.renremex.gorodpay.common.domain.textinputbottomsheet

import com.dravotra.mvi.common.IntentExecutorDelegate
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetStore.Intent
import ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetStore.Label
import ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetStore.Result
import ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetStore.State

@Module
internal object TextInputBottomSheetDIModule {

    @Provides
    internal fun provideTextInputBottomSheetStore(factory: TextInputBottomSheetStoreFactory): TextInputBottomSheetStore {
        return factory.create()
    }


    @Module
    interface TextInputExecutorsBindingsModule {
        @Binds
        @IntoSet
        fun bindTextChangeDelegate(
            executor: TextChangeIntentExecutor
        ): IntentExecutorDelegate<Intent, State, Result, Label>

        @Binds
        @IntoSet
        fun bindPositiveClickedDelegate(
            executor: PositiveClickedIntentExecutor
        ): IntentExecutorDelegate<Intent, State, Result, Label>

        @Binds
        @IntoSet
        fun bindNegativeClickedDelegate(
            executor: NegativeClickedIntentExecutor
        ): IntentExecutorDelegate<Intent, State, Result, Label>
    }
}
