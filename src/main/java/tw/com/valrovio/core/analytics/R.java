package tw.com.valrovio.core.analytics;

public final class R {
    private R() {}
}
