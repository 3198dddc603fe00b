package ru.renremex.gorodpay.authorization.presentation.login

import dagger.BindsInstance
import ru.renremex.gorodpay.authorization.domain.login.LoginComponent
import ru.renremex.gorodpay.authorization.domain.login.LoginScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

/**
 * Builder для фичи логина.
 */
interface LoginComponentBuilder {

    /**
     * Установить модель экрана.
     */
    fun model(@BindsInstance model: LoginScreenModel): LoginComponentBuilder

    /**
     * Установить fragment router.
     */
    fun router(@BindsInstance @FragmentRouter(clazz = LoginFragment::class) router: AppRouter): LoginComponentBuilder

    /**
     * Собрать компонент фичи логина.
     */
    fun build(): LoginComponent
}
