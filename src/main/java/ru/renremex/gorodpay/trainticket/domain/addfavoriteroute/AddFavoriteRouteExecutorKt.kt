package ru.renremex.gorodpay.trainticket.domain.addfavoriteroute
