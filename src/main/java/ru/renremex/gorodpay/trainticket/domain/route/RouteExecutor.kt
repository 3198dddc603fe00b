package ru.renremex.gorodpay.trainticket.domain.route
