/*
 * Supplies a MpHistorySearchRepository to Dagger. The repository takes no dependencies, so get
 * simply calls newInstance and builds a new one each time.
 */
package tw.com.valrovio.repository.mp;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MpHistorySearchRepository_Factory implements Factory<MpHistorySearchRepository> {
  @Override
  public MpHistorySearchRepository get() {
    return newInstance();
  }

  public static MpHistorySearchRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MpHistorySearchRepository newInstance() {
    return new MpHistorySearchRepository();
  }

  // Class initialization runs once, so every create call returns this same factory object.
  private static final class InstanceHolder {
    static final MpHistorySearchRepository_Factory INSTANCE = new MpHistorySearchRepository_Factory();
  }
}
