/*
 * Supplies the ViewModelFactory for TimeTableBinder, passing a Provider so binder instances are
 * obtained only when the factory asks for them.
 */
package ru.renremex.gorodpay.trainticket.presentation.timetable

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object TimeTableDIModule {

    @Provides
    internal fun provideVMFactory(provider: Provider<TimeTableBinder>): ViewModelFactory<TimeTableBinder> =
        ViewModelFactory(provider)
}
