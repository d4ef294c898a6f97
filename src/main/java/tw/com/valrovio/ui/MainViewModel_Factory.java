/*
 * Constructs a MainViewModel for Dagger from nine providers: the app, home, member and
 * notification repositories, the preference manager, the validator, the Crashlytics logger, the
 * Firebase token provider and a MainAnalyticsTracker. create stores them all. get resolves each
 * one in that fixed order and forwards the values to newInstance, which calls the view model
 * constructor in the same order. The factory holds no other state, so every get builds a new view
 * model with freshly requested dependencies.
 */
package tw.com.valrovio.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.repository.AppRepository;
import tw.com.valrovio.repository.MemberRepository;
import tw.com.valrovio.repository.NotificationRepository;
import tw.com.valrovio.repository.home.HomeRepository;
import tw.com.valrovio.storage.preference.PreferenceManager;
import tw.com.valrovio.util.Validation.CommonValidateWrapper;
import tw.com.valrovio.util.logging.CrashlyticsLogger;
import tw.com.valrovio.util.messaging.FirebaseTokenProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  // Supplies a CommonValidateWrapper, a nested type of Validation, passed sixth as the validator.
  private final Provider<CommonValidateWrapper> validatorProvider;

  private final Provider<CrashlyticsLogger> crashlyticsLoggerProvider;

  // Unlike the other fields, this name lacks the Provider suffix. It holds a provider of
  // FirebaseTokenProvider, not a token provider itself, and is passed eighth.
  private final Provider<FirebaseTokenProvider> firebaseTokenProvider;

  // Last of the nine providers. The tracker type has its own factory in this package that builds
  // it from an AnalyticsLogger.
  private final Provider<MainAnalyticsTracker> mainAnalyticsTrackerProvider;

  // Private, so create is the only entry point. It only stores the providers and calls none of
  // them.
  private MainViewModel_Factory(Provider<AppRepository> appRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<CommonValidateWrapper> validatorProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      Provider<FirebaseTokenProvider> firebaseTokenProvider,
      Provider<MainAnalyticsTracker> mainAnalyticsTrackerProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.validatorProvider = validatorProvider;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
    this.firebaseTokenProvider = firebaseTokenProvider;
    this.mainAnalyticsTrackerProvider = mainAnalyticsTrackerProvider;
  }

  @Override
  public MainViewModel get() {
    // Resolves all nine providers on every call, in declaration order. If any provider throws, no
    // view model is built. The argument order must match newInstance exactly.
    return newInstance(appRepositoryProvider.get(), homeRepositoryProvider.get(), memberRepositoryProvider.get(), notificationRepositoryProvider.get(), preferenceManagerProvider.get(), validatorProvider.get(), crashlyticsLoggerProvider.get(), firebaseTokenProvider.get(), mainAnalyticsTrackerProvider.get());
  }

  public static MainViewModel_Factory create(Provider<AppRepository> appRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<CommonValidateWrapper> validatorProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      Provider<FirebaseTokenProvider> firebaseTokenProvider,
      Provider<MainAnalyticsTracker> mainAnalyticsTrackerProvider) {
    return new MainViewModel_Factory(appRepositoryProvider, homeRepositoryProvider, memberRepositoryProvider, notificationRepositoryProvider, preferenceManagerProvider, validatorProvider, crashlyticsLoggerProvider, firebaseTokenProvider, mainAnalyticsTrackerProvider);
  }

  // A direct constructor route that takes already-resolved dependencies, usable without providers.
  // Its parameters pass one to one, in the same order, to the MainViewModel constructor.
  public static MainViewModel newInstance(AppRepository appRepository,
      HomeRepository homeRepository, MemberRepository memberRepository,
      NotificationRepository notificationRepository, PreferenceManager preferenceManager,
      CommonValidateWrapper validator, CrashlyticsLogger crashlyticsLogger,
      FirebaseTokenProvider firebaseTokenProvider, MainAnalyticsTracker mainAnalyticsTracker) {
    return new MainViewModel(appRepository, homeRepository, memberRepository, notificationRepository, preferenceManager, validator, crashlyticsLogger, firebaseTokenProvider, mainAnalyticsTracker);
  }
}
