/*
 * Declares the builder for the timetable component, where router and model bind the fragment's
 * router and the screen model as instances before build creates the component.
 */
package ru.renremex.gorodpay.trainticket.presentation.timetable

import dagger.BindsInstance
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.trainticket.domain.timetable.TimeTableComponent
import ru.renremex.gorodpay.trainticket.domain.timetable.TimeTableScreenModel

interface TimeTableComponentBuilder {

    fun build(): TimeTableComponent

    fun router(
        @BindsInstance @FragmentRouter(TimeTableFragment::class) router: AppRouter
    ): TimeTableComponentBuilder

    fun model(@BindsInstance model: TimeTableScreenModel): TimeTableComponentBuilder
}
