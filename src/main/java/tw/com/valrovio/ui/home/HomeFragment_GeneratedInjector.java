/*
 * Declares the method through which a HomeFragment instance receives its injected members.
 */
package tw.com.valrovio.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
