package ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet
