/*
 * Supplies a MpPreviousSearchRepository to Dagger. With no constructor arguments, get delegates to
 * newInstance, which builds a fresh repository on every call.
 */
package tw.com.valrovio.repository.mp;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MpPreviousSearchRepository_Factory implements Factory<MpPreviousSearchRepository> {
  @Override
  public MpPreviousSearchRepository get() {
    return newInstance();
  }

  public static MpPreviousSearchRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MpPreviousSearchRepository newInstance() {
    return new MpPreviousSearchRepository();
  }

  // Lazily holds the single factory that every create call returns.
  private static final class InstanceHolder {
    static final MpPreviousSearchRepository_Factory INSTANCE = new MpPreviousSearchRepository_Factory();
  }
}
