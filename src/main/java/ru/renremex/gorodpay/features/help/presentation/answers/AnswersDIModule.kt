/*
 * Supplies the view-model factory, which gets an answers binder from the provider only when asked.
 */
package ru.renremex.gorodpay.features.help.presentation.answers

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object AnswersDIModule {

    @Provides
    internal fun provideVMFactory(provider: Provider<AnswersBinder>) =
        ViewModelFactory(provider)
}
