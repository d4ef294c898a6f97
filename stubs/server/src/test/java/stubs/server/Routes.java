package stubs.server;

/**
 * One area of the stand-in backend (auth, portal, notification, member, ticket...). Each area is a
 * file {@code XxxRoutes.java} in this package, listed once in {@link RouteAreas#ALL}, with its seed
 * data in {@code stubs/server/data/<area()>/*.json}. A fresh instance is made on each start and
 * each {@link StubServer#reset()}, so state kept in instance fields lives for one run.
 */
public interface Routes {
    /** The seed folder name under stubs/server/data/, e.g. "auth". */
    String area();

    /** Registers this area's routes; {@code seed} holds the area's files, {@code server} the shared state. */
    void register(Router router, Seed seed, StubServer.Shared server) throws Exception;
}
