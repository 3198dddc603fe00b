/*
 * Builds the questions component. The fragment's router and the screen's argument model are both
 * bound as instances under the QuestionsFragment router qualifier, and the fragment sets both
 * before build.
 */
package ru.renremex.gorodpay.features.help.presentation.questions

import dagger.BindsInstance
import ru.renremex.gorodpay.features.help.domain.questions.QuestionsComponent
import ru.renremex.gorodpay.features.help.domain.questions.QuestionsScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface QuestionsComponentBuilder {
    fun router(@BindsInstance @FragmentRouter(QuestionsFragment::class) appRouter: AppRouter): QuestionsComponentBuilder

    fun model(@BindsInstance @FragmentRouter(QuestionsFragment::class) model: QuestionsScreenModel): QuestionsComponentBuilder

    fun build(): QuestionsComponent
}
