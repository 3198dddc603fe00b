/*
 * Builds the registration component from the screen arguments and the fragment's router, both
 * bound as instances. The fragment calls router and model before build. The bound router is the
 * one RegistrationBinder receives under the same FragmentRouter qualifier.
 */
package ru.renremex.gorodpay.authorization.presentation.registration

import dagger.BindsInstance
import ru.renremex.gorodpay.authorization.domain.registration.RegistrationComponent
import ru.renremex.gorodpay.authorization.domain.registration.RegistrationScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

internal interface RegistrationComponentBuilder {
    fun build(): RegistrationComponent

    /**
     * Аргументы экрана регистрации.
     */
    fun model(@BindsInstance model: RegistrationScreenModel): RegistrationComponentBuilder

    fun router(@BindsInstance @FragmentRouter(RegistrationFragment::class) router: AppRouter): RegistrationComponentBuilder
}
