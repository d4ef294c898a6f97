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
            NotificationRoutes::new,  // member-api /Notification: unread count, list, push ack, read/delete
            HomeRoutes::new,          // home tab, site search, videos, DM, promotion pages, favourites
            TicketRoutes::new,        // ticket-api: catalogue, cart, search, cities, orders
            MpRoutes::new,            // mp-api: flight places, keyword search
            PaymentGatewayRoutes::new, // the payment SDK's gateway hosts (TPDUrls): primes, wallet confirms
            PaymentRoutes::new,       // payment.api.example: payment page, pay by prime, results, vouchers
            TourGroupRoutes::new,     // tour-api: tour search form, popular keywords, keyword/destination results, dates, itinerary, booking step 1
            TripDomesticRoutes::new,  // api-domestic: domestic trip search form, trip search
            HotelRoutes::new,         // hotel.tourapi.example: hotel search, list, detail, prices, booking; hotel/rail order detail
            HsrRoutes::new,           // rail.tourapi.example: rail add-on intro, search, trains, confirm, passengers, order
            ScheduleRoutes::new,      // member.api.example /Member/Schedule...: trip schedule, custom items, share; Google Place Details
            MemberRoutes::new         // member-api + auth member-token/logout: login, member page, register, profile, password, travellers, reset
    );
}
