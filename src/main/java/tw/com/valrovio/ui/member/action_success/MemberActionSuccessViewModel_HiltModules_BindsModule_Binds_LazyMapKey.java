/*
 * Holds the map binding's class key as a string equal to MemberActionSuccessViewModel's full name.
 */
package tw.com.valrovio.ui.member.action_success;

public final class MemberActionSuccessViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MemberActionSuccessViewModel keepFieldType;

  public static String lazyClassKeyName = "tw.com.valrovio.ui.member.action_success.MemberActionSuccessViewModel";
}
