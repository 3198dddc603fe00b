package ru.renremex.gorodpay.features.map.data.favorites
