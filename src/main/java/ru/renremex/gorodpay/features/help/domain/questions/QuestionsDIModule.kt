/*
 * A Dagger module that supplies a QuestionsStore from QuestionsStoreFactory.create. It is
 * unscoped, so each request builds a new store.
 */
package ru.renremex.gorodpay.features.help.domain.questions

import dagger.Module
import dagger.Provides

@Module
internal object QuestionsDIModule {

    @Provides
    internal fun provideQuestionsStore(
        factory: QuestionsStoreFactory
    ): QuestionsStore = factory.create()
}
