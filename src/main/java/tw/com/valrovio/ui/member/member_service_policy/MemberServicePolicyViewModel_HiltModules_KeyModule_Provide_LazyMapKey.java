/*
 * Holds the key-set entry's class key as a string equal to MemberServicePolicyViewModel's full
 * name.
 */
package tw.com.valrovio.ui.member.member_service_policy;

public final class MemberServicePolicyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MemberServicePolicyViewModel keepFieldType;

  public static String lazyClassKeyName = "tw.com.valrovio.ui.member.member_service_policy.MemberServicePolicyViewModel";
}
