/*
 * Supplies app-wide singletons to the Dagger graph: repositories, the preference manager, a
 * validation wrapper, Firebase Crashlytics and Messaging, and the logger and token provider built
 * on those two. The Firebase instances are provided as their own bindings first, so the later
 * wrappers receive them as parameters instead of fetching them themselves.
 */
package tw.com.valrovio.di

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.repository.AppRepository
import tw.com.valrovio.repository.NotificationRepository
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.util.Validation.CommonValidateWrapper
import tw.com.valrovio.util.logging.CrashlyticsLogger
import tw.com.valrovio.util.messaging.FirebaseTokenProvider

@Module
object RepositoryModule {

    @Provides
    @Singleton
    fun provideNotificationRepository(): NotificationRepository {
        // Built with the notification API taken straight from NetworkService rather than injected
        // from the graph.
        return NotificationRepository(NetworkService.notificationApi)
    }

    @Provides
    @Singleton
    fun provideAppRepository(): AppRepository {
        // AppRepository is a Kotlin object, so this returns that one shared instance.
        return AppRepository
    }

    @Provides
    @Singleton
    fun providePreferenceManager(): PreferenceManager {
        return PreferenceManager
    }

    @Provides
    @Singleton
    fun provideCommonValidate(): CommonValidateWrapper {
        return CommonValidateWrapper()
    }

    @Provides
    @Singleton
    fun provideFirebaseMessaging(): FirebaseMessaging {
        return FirebaseMessaging.getInstance()
    }

    @Provides
    @Singleton
    fun provideCrashlytics(): FirebaseCrashlytics {
        return FirebaseCrashlytics.getInstance()
    }

    /**
     * 提供 CrashlyticsLogger
     */
    @Provides
    @Singleton
    fun provideCrashlyticsLogger(crashlytics: FirebaseCrashlytics): CrashlyticsLogger {
        // Dagger passes in the FirebaseCrashlytics from provideCrashlytics, so the logger writes
        // to that same default instance.
        return CrashlyticsLogger(crashlytics)
    }

    /**
     * 提供 FirebaseTokenProvider
     */
    @Provides
    @Singleton
    fun provideFirebaseTokenProvider(firebaseMessaging: FirebaseMessaging): FirebaseTokenProvider {
        return FirebaseTokenProvider(firebaseMessaging)
    }

}
