/*
 * Supplies AnswersStore to Dagger; this unscoped provider calls factory.create() on every request,
 * so each request gets a new store.
 */
package ru.renremex.gorodpay.features.help.domain.answers

import dagger.Module
import dagger.Provides

@Module
object AnswersDIModule {

    @Provides
    internal fun provideAnswersStore(factory: AnswersStoreFactory): AnswersStore {
        return factory.create()
    }
}
