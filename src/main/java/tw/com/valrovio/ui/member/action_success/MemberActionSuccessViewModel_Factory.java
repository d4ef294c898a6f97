/*
 * Builds MemberActionSuccessViewModel with no dependencies. create() hands out one shared factory
 * held by InstanceHolder, but each get() still calls newInstance(), which constructs a new view
 * model every time.
 */
package tw.com.valrovio.ui.member.action_success;

import dagger.internal.Factory;

public final class MemberActionSuccessViewModel_Factory implements Factory<MemberActionSuccessViewModel> {
  @Override
  public MemberActionSuccessViewModel get() {
    return newInstance();
  }

  public static MemberActionSuccessViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MemberActionSuccessViewModel newInstance() {
    return new MemberActionSuccessViewModel();
  }

  private static final class InstanceHolder {
    static final MemberActionSuccessViewModel_Factory INSTANCE = new MemberActionSuccessViewModel_Factory();
  }
}
