/*
 * Declares the builder for the card-requisites component, which must be given this screen's router
 * and screen model before build is called.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.enteringcardrequisites

import dagger.BindsInstance
import ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites.EnteringCardRequisitesComponent
import ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites.EnteringCardRequisitesScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface EnteringCardRequisitesComponentBuilder {

    fun router(@BindsInstance @FragmentRouter(EnteringCardRequisitesFragment::class) router: AppRouter): EnteringCardRequisitesComponentBuilder

    fun model(@BindsInstance model: EnteringCardRequisitesScreenModel): EnteringCardRequisitesComponentBuilder

    fun build(): EnteringCardRequisitesComponent
}
