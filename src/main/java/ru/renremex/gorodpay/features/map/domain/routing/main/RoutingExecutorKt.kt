package ru.renremex.gorodpay.features.map.domain.routing.main
