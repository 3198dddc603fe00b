/*
 * Builds the change-password screen component; router binds the fragment's AppRouter under the
 * same FragmentRouter qualifier that ChangePasswordBinder injects, so it must be called before
 * build.
 */
package ru.renremex.gorodpay.authorization.presentation.changepassword

import dagger.BindsInstance
import ru.renremex.gorodpay.authorization.domain.changepassword.ChangePasswordComponent
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface ChangePasswordComponentBuilder {
    fun router(@BindsInstance @FragmentRouter(ChangePasswordFragment::class) router: AppRouter): ChangePasswordComponentBuilder

    fun build(): ChangePasswordComponent
}
