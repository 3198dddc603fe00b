/*
 * Provides a PermissionHelperImpl, built from the application context and ActivityProvider, to
 * each screen that injects one.
 */
package ru.renremex.gorodpay.coreui.permissionhelper

import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import ru.renremex.gorodpay.coreui.activity.ActivityProvider

@Module
object PermissionHelperDIModule {

    @Provides
    fun providePermissionHelper(
        @ApplicationContext appContext: Context,
        activityProvider: ActivityProvider
    ): PermissionHelperImpl = PermissionHelperImpl(appContext, activityProvider)

    @Module
    interface PermissionHelperDIBindingsModule {
        // Requests for PermissionHelper are served by the provider above, so each screen gets its
        // own helper and its own answer channel: one screen cannot take another's answer.
        @Binds
        fun bindPermissionHelper(permissionHelperImpl: PermissionHelperImpl):
            PermissionHelper
    }
}
