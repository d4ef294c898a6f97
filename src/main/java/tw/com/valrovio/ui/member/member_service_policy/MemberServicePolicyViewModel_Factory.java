/*
 * Builds MemberServicePolicyViewModel from a member repository and an analytics helper. create()
 * stores the two providers, and each get() reads both of them. newInstance() then calls the
 * constructor, so every call gives a new view model.
 */
package tw.com.valrovio.ui.member.member_service_policy;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.core.analytics.AnalyticsHelper;
import tw.com.valrovio.repository.MemberRepository;

public final class MemberServicePolicyViewModel_Factory implements Factory<MemberServicePolicyViewModel> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * The constructor is private, so create() is the only way in.
   */
  private MemberServicePolicyViewModel_Factory(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public MemberServicePolicyViewModel get() {
    // The member repository provider is read before the analytics helper provider, following
    // Java's left-to-right argument order.
    return newInstance(memberRepositoryProvider.get(), analyticsHelperProvider.get());
  }

  public static MemberServicePolicyViewModel_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new MemberServicePolicyViewModel_Factory(memberRepositoryProvider, analyticsHelperProvider);
  }

  public static MemberServicePolicyViewModel newInstance(MemberRepository memberRepository,
      AnalyticsHelper analyticsHelper) {
    return new MemberServicePolicyViewModel(memberRepository, analyticsHelper);
  }
}
