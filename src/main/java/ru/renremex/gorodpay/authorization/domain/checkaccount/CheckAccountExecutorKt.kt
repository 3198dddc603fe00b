package ru.renremex.gorodpay.authorization.domain.checkaccount
