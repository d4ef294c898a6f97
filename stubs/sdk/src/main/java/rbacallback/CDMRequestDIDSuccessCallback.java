/*
 * Stand-in for the rba device-id library's success callback: receives the device id a
 * DeviceIdRequest made.
 */
package rbacallback;

public interface CDMRequestDIDSuccessCallback {

    void onSuccess(String deviceId);
}
