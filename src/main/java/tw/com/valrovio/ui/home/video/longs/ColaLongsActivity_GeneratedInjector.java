/*
 * Lets a Hilt component inject dependencies into a ColaLongsActivity instance.
 */
package tw.com.valrovio.ui.home.video.longs;

public interface ColaLongsActivity_GeneratedInjector {
  void injectColaLongsActivity(ColaLongsActivity unsafeCastedInstance);
}
