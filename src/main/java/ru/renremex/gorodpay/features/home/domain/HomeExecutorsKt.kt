package ru.renremex.gorodpay.features.home.domain
