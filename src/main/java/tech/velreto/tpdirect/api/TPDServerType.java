package tech.velreto.tpdirect.api;

/**
 * The gateway environment the SDK talks to. TPDSetup stores it as a boolean that is true only
 * for Production, so every value other than Production reads back as Sandbox.
 */
public enum TPDServerType {
    /** The testing gateway: test cards and test wallets only. */
    Sandbox,
    /** The live gateway. */
    Production
}
