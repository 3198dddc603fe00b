package ru.renremex.gorodpay.notifications.domain
