/*
 * Dagger module providing one shared MessageView, backed by MessageViewImpl.
 */
package ru.renremex.gorodpay.coreui.message

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object MessageViewDIModule {

    @Provides
    @Singleton
    fun provideMessageView(): MessageView {
        return MessageViewImpl()
    }

}
