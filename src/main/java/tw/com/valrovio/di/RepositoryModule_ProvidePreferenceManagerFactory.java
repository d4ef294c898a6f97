/*
 * Provides PreferenceManager from RepositoryModule.INSTANCE.providePreferenceManager(), checked
 * for null, through a single shared factory.
 */
package tw.com.valrovio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.storage.preference.PreferenceManager;

public final class RepositoryModule_ProvidePreferenceManagerFactory implements Factory<PreferenceManager> {
  @Override
  public PreferenceManager get() {
    // The same static path serves get() and direct callers, so both see identical null handling
    // and no caching.
    return providePreferenceManager();
  }

  public static RepositoryModule_ProvidePreferenceManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PreferenceManager providePreferenceManager() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePreferenceManager());
  }

  /**
   * Initialized once, on first use of create().
   */
  private static final class InstanceHolder {
    static final RepositoryModule_ProvidePreferenceManagerFactory INSTANCE = new RepositoryModule_ProvidePreferenceManagerFactory();
  }
}
