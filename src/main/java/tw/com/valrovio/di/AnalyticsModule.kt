/*
 * Dagger module that binds the AnalyticsLogger interface to FirebaseAnalyticsLogger, so code
 * asking for AnalyticsLogger receives the Firebase implementation.
 */
package tw.com.valrovio.di

import dagger.Binds
import dagger.Module
import tw.com.valrovio.firebase.AnalyticsLogger
import tw.com.valrovio.firebase.FirebaseAnalyticsLogger

/**
 * Analytics Module
 * 提供 Firebase Analytics 實作
 */
@Module
abstract class AnalyticsModule {

    @Binds
    abstract fun bindAnalyticsLogger(
        logger: FirebaseAnalyticsLogger
    ): AnalyticsLogger
}
