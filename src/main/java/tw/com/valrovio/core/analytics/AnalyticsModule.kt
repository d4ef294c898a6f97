package tw.com.valrovio.core.analytics

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Analytics for the MVI screens: [AnalyticsHelper] is Firebase's. FirebaseAnalytics is taken from
 * the default FirebaseApp's context, so FirebaseApp must be initialised before the first event.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class AnalyticsModule {

    @Binds
    abstract fun bindAnalyticsHelper(helper: FirebaseAnalyticsHelper): AnalyticsHelper

    companion object {
        @Provides
        @Singleton
        fun provideFirebaseAnalytics(): FirebaseAnalytics =
            FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
    }
}
