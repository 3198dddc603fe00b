package ru.renremex.gorodpay.trainticket.domain.tickets
