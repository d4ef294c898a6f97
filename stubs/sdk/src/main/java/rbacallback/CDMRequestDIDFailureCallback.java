/*
 * Stand-in for the rba device-id library's failure callback: receives the status of a
 * DeviceIdRequest that could not make an id (in the stand-in: -1 before RbaClient.init).
 */
package rbacallback;

public interface CDMRequestDIDFailureCallback {

    void onFailure(int status);
}
