package ru.renremex.gorodpay.trainticket.domain.timetable
