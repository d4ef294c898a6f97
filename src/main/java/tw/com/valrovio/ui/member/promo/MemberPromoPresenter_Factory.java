/*
 * Creates MemberPromoPresenter objects on demand by reading a MemberPromoContract.View and an
 * IMemberPromoRepository from their providers and handing both to the presenter's constructor.
 */
package tw.com.valrovio.ui.member.promo;

import dagger.internal.Factory;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IMemberPromoRepository;

public final class MemberPromoPresenter_Factory implements Factory<MemberPromoPresenter> {
    private final Provider<MemberPromoContract.View> viewProvider;
    private final Provider<IMemberPromoRepository> memberPromoRepositoryProvider;

    public MemberPromoPresenter_Factory(Provider<MemberPromoContract.View> viewProvider,
            Provider<IMemberPromoRepository> memberPromoRepositoryProvider) {
        this.viewProvider = viewProvider;
        this.memberPromoRepositoryProvider = memberPromoRepositoryProvider;
    }

    @Override
    public MemberPromoPresenter get() {
        // No result is cached: each call reads both providers afresh and constructs a new
        // presenter, so two calls yield two distinct presenters even when the providers return the
        // same view and repository.
        return new MemberPromoPresenter(viewProvider.get(), memberPromoRepositoryProvider.get());
    }

    public static Factory<MemberPromoPresenter> create(
            Provider<MemberPromoContract.View> viewProvider,
            Provider<IMemberPromoRepository> memberPromoRepositoryProvider) {
        return new MemberPromoPresenter_Factory(viewProvider, memberPromoRepositoryProvider);
    }
}
