package ru.renremex.gorodpay.authorization.domain.registration
