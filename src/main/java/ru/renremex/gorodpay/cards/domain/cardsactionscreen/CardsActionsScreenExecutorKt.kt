package ru.renremex.gorodpay.cards.domain.cardsactionscreen
