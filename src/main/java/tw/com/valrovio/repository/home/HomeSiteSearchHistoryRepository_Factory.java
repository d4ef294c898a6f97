/*
 * Supplies HomeSiteSearchHistoryRepository objects that need no dependencies. The factory is
 * stateless, so create() returns one shared factory, while each get() call still builds a new
 * repository.
 */
package tw.com.valrovio.repository.home;

import dagger.internal.Factory;

public final class HomeSiteSearchHistoryRepository_Factory implements Factory<HomeSiteSearchHistoryRepository> {
  @Override
  public HomeSiteSearchHistoryRepository get() {
    return newInstance();
  }

  public static HomeSiteSearchHistoryRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeSiteSearchHistoryRepository newInstance() {
    return new HomeSiteSearchHistoryRepository();
  }

  private static final class InstanceHolder {
    /**
     * Kept in a nested holder class so that this factory is built only when create() is first
     * called.
     */
    static final HomeSiteSearchHistoryRepository_Factory INSTANCE = new HomeSiteSearchHistoryRepository_Factory();
  }
}
