/*
 * Returns IPaymentRepository. Each get calls paymentRepositoryProvider on the captured module,
 * with no state kept beyond it.
 */
package tw.com.valrovio.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.repository.interfac1.IPaymentRepository;

public final class RepositoryModule_PaymentRepositoryProviderFactory implements Factory<IPaymentRepository> {
  private final RepositoryModule module;

  public RepositoryModule_PaymentRepositoryProviderFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public IPaymentRepository get() {
    // A null payment repository from the module raises an exception with this message.
    return Preconditions.checkNotNull(
        module.paymentRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPaymentRepository> create(RepositoryModule module) {
    return new RepositoryModule_PaymentRepositoryProviderFactory(module);
  }
}
