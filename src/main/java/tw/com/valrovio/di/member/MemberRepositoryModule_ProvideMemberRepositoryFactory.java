/*
 * Supplies MemberRepository values from the member repository module's INSTANCE. The factory holds
 * no state, so create() hands every caller the same shared factory.
 */
package tw.com.valrovio.di.member;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.repository.MemberRepository;

public final class MemberRepositoryModule_ProvideMemberRepositoryFactory implements Factory<MemberRepository> {
  @Override
  public MemberRepository get() {
    return provideMemberRepository();
  }

  public static MemberRepositoryModule_ProvideMemberRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MemberRepository provideMemberRepository() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(MemberRepositoryModule.INSTANCE.provideMemberRepository());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialised on the first call to create(), and class initialisation
     * builds this single factory only once.
     */
    static final MemberRepositoryModule_ProvideMemberRepositoryFactory INSTANCE = new MemberRepositoryModule_ProvideMemberRepositoryFactory();
  }
}
