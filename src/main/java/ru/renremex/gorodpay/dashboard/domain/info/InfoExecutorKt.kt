package ru.renremex.gorodpay.dashboard.domain.info
