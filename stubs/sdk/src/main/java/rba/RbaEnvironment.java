/*
 * Stand-in for the rba device-id library's RbaEnvironment, which is not served here: which of
 * the library's environments the client was set up for.
 */
package rba;

public enum RbaEnvironment {
    Production,
    Sandbox
}
