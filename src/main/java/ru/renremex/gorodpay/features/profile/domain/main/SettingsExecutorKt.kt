package ru.renremex.gorodpay.features.profile.domain.main
