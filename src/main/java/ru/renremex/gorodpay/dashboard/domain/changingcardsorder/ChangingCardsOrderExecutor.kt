package ru.renremex.gorodpay.dashboard.domain.changingcardsorder
