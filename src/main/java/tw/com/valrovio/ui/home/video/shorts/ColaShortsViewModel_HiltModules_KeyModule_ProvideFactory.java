/*
 * Supplies the ColaShortsViewModel key set entry as a Dagger Factory of Boolean, forwarding to
 * KeyModule.provide.
 */
package tw.com.valrovio.ui.home.video.shorts;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ColaShortsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // The factory holds no state, so every call returns the same instance.
  public static ColaShortsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ColaShortsViewModel_HiltModules.KeyModule.provide();
  }

  // JVM class initialization builds INSTANCE lazily, the first time create reads it.
  private static final class InstanceHolder {
    static final ColaShortsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ColaShortsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
