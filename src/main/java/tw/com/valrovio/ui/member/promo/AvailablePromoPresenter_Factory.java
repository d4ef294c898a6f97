/*
 * Builds AvailablePromoPresenter instances by reading a view and a member promo repository from
 * two providers and passing them to the presenter's constructor; only the providers are stored, so
 * every get() builds a new presenter.
 */
package tw.com.valrovio.ui.member.promo;

import dagger.internal.Factory;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IMemberPromoRepository;

public final class AvailablePromoPresenter_Factory implements Factory<AvailablePromoPresenter> {
    private final Provider<AvailablePromoContract.View> viewProvider;
    private final Provider<IMemberPromoRepository> memberPromoRepositoryProvider;

    public AvailablePromoPresenter_Factory(Provider<AvailablePromoContract.View> viewProvider,
            Provider<IMemberPromoRepository> memberPromoRepositoryProvider) {
        this.viewProvider = viewProvider;
        this.memberPromoRepositoryProvider = memberPromoRepositoryProvider;
    }

    @Override
    public AvailablePromoPresenter get() {
        // Java evaluates arguments left to right, so the view provider is called before the
        // repository provider; if either throws, no presenter is built.
        return new AvailablePromoPresenter(viewProvider.get(), memberPromoRepositoryProvider.get());
    }

    public static Factory<AvailablePromoPresenter> create(
            Provider<AvailablePromoContract.View> viewProvider,
            Provider<IMemberPromoRepository> memberPromoRepositoryProvider) {
        return new AvailablePromoPresenter_Factory(viewProvider, memberPromoRepositoryProvider);
    }
}
