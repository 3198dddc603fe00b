package ru.renremex.gorodpay.receipt.domain.savedialog
