package tech.velreto.tpdirect.callback;

/**
 * A prime request failed: the SDK's own code (-3 offline, -4 unknown, 88xxx checks) or the
 * gateway's status, with its message.
 */
public interface TPDGetPrimeFailureCallback {
    void onFailure(int status, String message);
}
