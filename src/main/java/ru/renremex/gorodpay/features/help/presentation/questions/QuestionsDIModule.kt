/*
 * Dagger module that supplies a ViewModelFactory built around the injected QuestionsBinder
 * provider.
 */
package ru.renremex.gorodpay.features.help.presentation.questions

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal object QuestionsDIModule {

    @[Provides]
    internal fun provideVMFactory(provider: Provider<QuestionsBinder>) : ViewModelFactory<QuestionsBinder> {
        return ViewModelFactory(provider)
    }
}
