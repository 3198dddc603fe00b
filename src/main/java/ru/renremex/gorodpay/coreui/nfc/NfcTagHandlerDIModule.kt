/*
 * Provides NfcTagHandler as a singleton built from the application context and ActivityProvider,
 * so every injection point shares one adapter, result channel and foreground flag.
 */
package ru.renremex.gorodpay.coreui.nfc

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import ru.renremex.gorodpay.coreui.activity.ActivityProvider

@Module
class NfcTagHandlerDIModule {

    @Provides
    @Singleton
    fun provideNfcTagHandler(
        @ApplicationContext context: Context,
        activityProvider: ActivityProvider,
    ): NfcTagHandler {
        return NfcTagHandler(
            /* context = */ context,
            /* activityProvider = */ activityProvider
        )
    }

}
