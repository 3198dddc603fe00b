/*
 * Dagger module that only includes TimeTableDIModule's bindings, declaring none itself.
 */
package ru.renremex.gorodpay.trainticket.domain.timetable;

import dagger.Module;

@Module(
    includes = {
        TimeTableDIModule.class
    }
)
public final class HiltWrapper_TimeTableDIModule {
}
