package ru.renremex.gorodpay.features.map.domain.favorites.places
