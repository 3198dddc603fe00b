package ru.renremex.gorodpay.common.domain.lcestatepopupscreen
