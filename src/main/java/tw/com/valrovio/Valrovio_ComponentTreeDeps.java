/*
 * Declares an empty final class with no fields or methods.
 */
package tw.com.valrovio;

public final class Valrovio_ComponentTreeDeps {
}
