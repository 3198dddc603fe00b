package ru.renremex.gorodpay.common.domain.singlechoicebottomsheet
