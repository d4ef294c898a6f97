/*
 * Declares the method through which a HomeSiteSearchActivity instance receives its injected
 * members.
 */
package tw.com.valrovio.ui.home.site_search;

public interface HomeSiteSearchActivity_GeneratedInjector {
  void injectHomeSiteSearchActivity(HomeSiteSearchActivity homeSiteSearchActivity);
}
