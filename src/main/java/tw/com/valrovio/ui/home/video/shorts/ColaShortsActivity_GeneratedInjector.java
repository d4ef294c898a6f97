/*
 * Lets a Hilt component inject dependencies into a ColaShortsActivity instance.
 */
package tw.com.valrovio.ui.home.video.shorts;

public interface ColaShortsActivity_GeneratedInjector {
  void injectColaShortsActivity(ColaShortsActivity unsafeCastedInstance);
}
