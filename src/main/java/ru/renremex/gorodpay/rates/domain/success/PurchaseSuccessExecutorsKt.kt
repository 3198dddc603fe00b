package ru.renremex.gorodpay.rates.domain.success
