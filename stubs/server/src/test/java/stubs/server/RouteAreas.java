package stubs.server;

import java.util.List;
import java.util.function.Supplier;

/** The one list of areas the stand-in answers. A new area adds its XxxRoutes here. */
final class RouteAreas {
    private RouteAreas() {
    }

    static final List<Supplier<Routes>> ALL = List.of(
            AuthRoutes::new,          // auth-api: api token, version rule
            PortalRoutes::new,        // portal-api: push token, bulletins
            NotificationRoutes::new   // member-api /Notification: unread count, push ack, read/delete
    );
}
