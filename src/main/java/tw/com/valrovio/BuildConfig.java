/**
 * Automatically generated file. DO NOT MODIFY
 */
package tw.com.valrovio;

/**
 * The build's constants, as the Android Gradle plugin writes them for the "dev" flavour's debug
 * build: the development backend (the stand-in in stubs/), non-production TLS handling
 * (api/ApiConfig.IS_PROD false) and the app version repository/AppRepository reports (6.0.14, 348).
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "tw.com.valrovio";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "dev";
  public static final int VERSION_CODE = 348;
  public static final String VERSION_NAME = "6.0.14";
}
