package tw.com.valrovio.ui.member.action_success;

/**
 * Calling {@link #injectMemberActionSuccessActivity(MemberActionSuccessActivity)} injects the
 * fields of {@link MemberActionSuccessActivity}.
 */
public interface MemberActionSuccessActivity_GeneratedInjector {
  /**
   * The component implementing this interface assigns each injected field of the given activity.
   */
  void injectMemberActionSuccessActivity(
      MemberActionSuccessActivity memberActionSuccessActivity);
}
