/*
 * Declares an interface whose single method takes a Valrovio instance and returns nothing.
 */
package tw.com.valrovio;

public interface Valrovio_GeneratedInjector {
  void injectValrovio(Valrovio valrovio);
}
