/*
 * Provides one singleton PermissionHelperImpl, built from the application context and
 * ActivityProvider.
 */
package ru.renremex.gorodpay.coreui.permissionhelper

import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import ru.renremex.gorodpay.coreui.activity.ActivityProvider

@Module
object PermissionHelperDIModule {

    @Provides
    @Singleton
    fun providePermissionHelper(
        @ApplicationContext appContext: Context,
        activityProvider: ActivityProvider
    ): PermissionHelperImpl = PermissionHelperImpl(appContext, activityProvider)

    @Module
    interface PermissionHelperDIBindingsModule {
        // Requests for PermissionHelper are served by the singleton provider above, so injections
        // of the interface and of the implementation share one object.
        @Binds
        fun bindPermissionHelper(permissionHelperImpl: PermissionHelperImpl):
            PermissionHelper
    }
}
