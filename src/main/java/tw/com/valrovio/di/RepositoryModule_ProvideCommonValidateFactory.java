/*
 * Supplies a CommonValidateWrapper taken from RepositoryModule.INSTANCE.provideCommonValidate(),
 * through a single stateless factory held by InstanceHolder.
 */
package tw.com.valrovio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.util.Validation.CommonValidateWrapper;

public final class RepositoryModule_ProvideCommonValidateFactory implements Factory<CommonValidateWrapper> {
  @Override
  public CommonValidateWrapper get() {
    // Each call re-enters the module method, and the result passes the same non-null check as the
    // static path.
    return provideCommonValidate();
  }

  public static RepositoryModule_ProvideCommonValidateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommonValidateWrapper provideCommonValidate() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCommonValidate());
  }

  private static final class InstanceHolder {
    static final RepositoryModule_ProvideCommonValidateFactory INSTANCE = new RepositoryModule_ProvideCommonValidateFactory();
  }
}
