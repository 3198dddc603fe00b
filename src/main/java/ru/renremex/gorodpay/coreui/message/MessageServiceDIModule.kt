/*
 * Dagger module providing one shared MessageService, backed by MessageServiceImpl, for the
 * singleton scope.
 */
package ru.renremex.gorodpay.coreui.message

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object MessageServiceDIModule {

    @Provides
    @Singleton
    fun provideMessageComponent(): MessageService {
        return MessageServiceImpl()
    }

}
