package ru.renremex.gorodpay.qrcodeticket.domain.enteringcode
