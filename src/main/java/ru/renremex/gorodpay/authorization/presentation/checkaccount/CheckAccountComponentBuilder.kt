/*
 * Builds CheckAccountComponent after the screen model and a router are bound as instances. The
 * router carries the CheckAccountFragment qualifier, matching the one on CheckAccountBinder's
 * router parameter.
 */
package ru.renremex.gorodpay.authorization.presentation.checkaccount

import dagger.BindsInstance

import ru.renremex.gorodpay.authorization.domain.checkaccount.CheckAccountComponent
import ru.renremex.gorodpay.authorization.domain.checkaccount.CheckAccountScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface CheckAccountComponentBuilder {

    fun model(@BindsInstance model: CheckAccountScreenModel): CheckAccountComponentBuilder

    fun router(@BindsInstance @FragmentRouter(CheckAccountFragment::class) router: AppRouter): CheckAccountComponentBuilder

    fun build(): CheckAccountComponent
}
