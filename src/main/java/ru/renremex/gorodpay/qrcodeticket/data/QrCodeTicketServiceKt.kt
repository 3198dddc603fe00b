package ru.renremex.gorodpay.qrcodeticket.data
