/*
 * Supplies HotelHistorySearchRepository objects, which take no dependencies. The stateless factory
 * is shared through create(), but each get() call still constructs a new repository.
 */
package tw.com.valrovio.repository.hotel;

import dagger.internal.Factory;

public final class HotelHistorySearchRepository_Factory implements Factory<HotelHistorySearchRepository> {
  @Override
  public HotelHistorySearchRepository get() {
    return newInstance();
  }

  public static HotelHistorySearchRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HotelHistorySearchRepository newInstance() {
    return new HotelHistorySearchRepository();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is loaded on the first create() call, and class initialisation builds this
     * single factory only once.
     */
    static final HotelHistorySearchRepository_Factory INSTANCE = new HotelHistorySearchRepository_Factory();
  }
}
