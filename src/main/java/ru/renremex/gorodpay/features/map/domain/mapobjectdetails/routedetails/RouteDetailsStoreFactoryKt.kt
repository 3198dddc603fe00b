package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.routedetails
