package com.mireren.wanyongbiao

import android.app.Application
import app.dmm.ErrorLogger
import io.reactivex.plugins.RxJavaPlugins

/**
 * The app: RxJava errors that no subscriber can take any more (a read cut off when its stream is
 * disposed) are logged through ErrorLogger instead of ending the app.
 */
class MyApplication : Application() {
    val tag: String = javaClass.simpleName

    override fun onCreate() {
        super.onCreate()
        val logger = ErrorLogger(this)
        RxJavaPlugins.setErrorHandler { logger(it) }
    }
}
