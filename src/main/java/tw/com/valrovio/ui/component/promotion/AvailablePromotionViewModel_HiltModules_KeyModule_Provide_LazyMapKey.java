/*
 * Records the view model's fully qualified name as the lazy map key for the KeyModule key-set
 * entry.
 */
package tw.com.valrovio.ui.component.promotion;

public final class AvailablePromotionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AvailablePromotionViewModel keepFieldType;

  public static String lazyClassKeyName = "tw.com.valrovio.ui.component.promotion.AvailablePromotionViewModel";
}
