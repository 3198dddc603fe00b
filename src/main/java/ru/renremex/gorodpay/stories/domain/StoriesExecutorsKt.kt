package ru.renremex.gorodpay.stories.domain
