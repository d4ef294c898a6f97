package tw.com.valrovio.ui.member.member_service_policy;

/**
 * Calling {@link #injectMemberServicePolicyActivity(MemberServicePolicyActivity)} injects the
 * fields of {@link MemberServicePolicyActivity}.
 */
public interface MemberServicePolicyActivity_GeneratedInjector {
  /**
   * The component implementing this interface assigns each injected field of the given activity.
   */
  void injectMemberServicePolicyActivity(MemberServicePolicyActivity memberServicePolicyActivity);
}
