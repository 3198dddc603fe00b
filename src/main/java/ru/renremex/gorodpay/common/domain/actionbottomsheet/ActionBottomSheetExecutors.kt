package ru.renremex.gorodpay.common.domain.actionbottomsheet
