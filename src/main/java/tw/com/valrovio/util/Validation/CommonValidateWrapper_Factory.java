/*
 * Dagger factory for CommonValidateWrapper, whose constructor takes no arguments. One shared
 * factory instance sits in InstanceHolder, and every get call builds a new wrapper.
 */
package tw.com.valrovio.util.Validation;

import dagger.internal.Factory;

public final class CommonValidateWrapper_Factory implements Factory<CommonValidateWrapper> {
  @Override
  public CommonValidateWrapper get() {
    return newInstance();
  }

  public static CommonValidateWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommonValidateWrapper newInstance() {
    return new CommonValidateWrapper();
  }

  private static final class InstanceHolder {
    static final CommonValidateWrapper_Factory INSTANCE = new CommonValidateWrapper_Factory();
  }
}
