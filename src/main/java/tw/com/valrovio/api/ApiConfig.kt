package tw.com.valrovio.api

import tw.com.valrovio.BuildConfig

/**
 * Which backend the build talks to. Only the "prod" flavour is production; every other flavour
 * (dev, beta, mock) reaches a test backend with its own certificate, so NetworkService's client
 * accepts any certificate and host name there.
 */
object ApiConfig {
    @JvmField
    val IS_PROD: Boolean = BuildConfig.FLAVOR == "prod"
}
