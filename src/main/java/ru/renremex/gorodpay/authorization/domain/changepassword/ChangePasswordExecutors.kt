package ru.renremex.gorodpay.authorization.domain.changepassword
