/*
 * Declares the hook through which Hilt injects dependencies into a MainActivity.
 */
package tw.com.valrovio.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
