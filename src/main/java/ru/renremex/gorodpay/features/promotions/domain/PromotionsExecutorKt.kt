package ru.renremex.gorodpay.features.promotions.domain
