/*
 * Builder for the answers component. The fragment's router must be passed to router() before
 * build(), since it is bound as an instance.
 */
package ru.renremex.gorodpay.features.help.presentation.answers

import dagger.BindsInstance
import ru.renremex.gorodpay.features.help.domain.answers.AnswersComponent
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface AnswersComponentBuilder {

    fun build(): AnswersComponent

    fun router(
        @BindsInstance @FragmentRouter(AnswersFragment::class) router: AppRouter,
    ): AnswersComponentBuilder
}
