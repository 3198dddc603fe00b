/*
 * Empty marker interface naming the timetable feature component; it declares no members.
 */
package ru.renremex.gorodpay.trainticket.domain.timetable

interface TimeTableComponent
