package tw.com.valrovio.feature.flighthotel;

public final class R {
    private R() {}
}
