package ru.renremex.gorodpay.authorization.domain.createpincode
