/*
 * Dagger module that supplies the timetable store by calling the injected factory's create.
 */
package ru.renremex.gorodpay.trainticket.domain.timetable

import dagger.Module
import dagger.Provides

@Module
object TimeTableDIModule {

    @Provides
    internal fun provideTimeTableStore(factory: TimeTableStoreFactory): TimeTableStore {
        return factory.create()
    }
}
