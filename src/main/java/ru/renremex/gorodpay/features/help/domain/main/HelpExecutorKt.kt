package ru.renremex.gorodpay.features.help.domain.main
