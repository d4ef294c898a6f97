/*
 * Lets a Hilt component inject dependencies into a HomeSiteSearchResultActivity instance.
 */
package tw.com.valrovio.ui.home.site_search.result;

public interface HomeSiteSearchResultActivity_GeneratedInjector {
  void injectHomeSiteSearchResultActivity(HomeSiteSearchResultActivity unsafeCastedInstance);
}
