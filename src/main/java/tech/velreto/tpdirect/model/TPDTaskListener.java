package tech.velreto.tpdirect.model;

import org.json.JSONObject;

import tech.velreto.tpdirect.api.TPDAPIHelper;

/**
 * Outcome of one gateway request, on the main thread, tagged with the API that was called so one
 * listener can tell its calls apart.
 */
public interface TPDTaskListener {
    /**
     * @param result the gateway's whole answer
     */
    void onTaskSuccess(JSONObject result, TPDAPIHelper.TPDAPI tpdApi);

    void onTaskFailed(int status, String message, TPDAPIHelper.TPDAPI tpdApi);
}
