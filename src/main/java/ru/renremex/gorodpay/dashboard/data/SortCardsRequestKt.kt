package ru.renremex.gorodpay.dashboard.data
