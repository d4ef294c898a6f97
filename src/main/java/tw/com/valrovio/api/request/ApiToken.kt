/*
 * Holds a device name and an access secret; both are lateinit, so reading either before it is
 * assigned throws.
 */
package tw.com.valrovio.api.request

class ApiToken {
    lateinit var device_Name: String
    lateinit var access_Secret: String
}
