package ru.renremex.gorodpay.presentation.di
