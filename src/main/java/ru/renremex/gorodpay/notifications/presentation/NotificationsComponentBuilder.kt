/*
 * Declares the builder for the notifications component, which takes the fragment-qualified router
 * as a bound instance before build is called.
 */
package ru.renremex.gorodpay.notifications.presentation

import dagger.BindsInstance
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.notifications.domain.NotificationsComponent

internal interface NotificationsComponentBuilder {
    fun build(): NotificationsComponent

    /**
     * Returns the builder so that calls can be chained before build.
     */
    fun router(
        @BindsInstance @FragmentRouter(clazz = NotificationsFragment::class) router: AppRouter
    ): NotificationsComponentBuilder
}
