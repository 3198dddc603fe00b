package ru.renremex.gorodpay.features.onboarding.domain
