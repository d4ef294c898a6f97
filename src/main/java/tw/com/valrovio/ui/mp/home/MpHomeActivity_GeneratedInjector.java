/*
 * Declares one injection method, through which a component supplies MpHomeActivity's dependencies.
 */
package tw.com.valrovio.ui.mp.home;

public interface MpHomeActivity_GeneratedInjector {
  void injectMpHomeActivity(MpHomeActivity mpHomeActivity);
}
