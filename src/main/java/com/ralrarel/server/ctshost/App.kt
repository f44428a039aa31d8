package com.ralrarel.server.ctshost

import android.app.Application
import android.content.Context

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
    }

    companion object {
        private lateinit var app: App

        fun getApp(): App = app

        fun getInstance(): App = app

        fun getContext(): App = app

        fun getApplication(): App = app

        fun appContext(): Context = app.applicationContext
    }
}
