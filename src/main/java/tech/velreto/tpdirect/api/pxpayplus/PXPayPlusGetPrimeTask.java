/*
 * Turns the get-prime response into one event on the default EventBus. Success posts a
 * PXPayPlusGetPrimeSuccessEvent holding the prime and the whole content object. Anything else
 * posts a PXPayPlusGetPrimeFailureEvent.
 */
package tech.velreto.tpdirect.api.pxpayplus;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.api.pxpayplus.PXPayPlusEventObserver.PXPayPlusGetPrimeFailureEvent;
import tech.velreto.tpdirect.api.pxpayplus.PXPayPlusEventObserver.PXPayPlusGetPrimeFailureEvent.FAILURE_REASON;
import tech.velreto.tpdirect.api.pxpayplus.PXPayPlusEventObserver.PXPayPlusGetPrimeSuccessEvent;
import tech.velreto.tpdirect.model.HttpPostTask;
import tech.velreto.tpdirect.model.HttpPostTaskDto;
import tech.velreto.tpdirect.utils.eventbus.EventBus;

public class PXPayPlusGetPrimeTask extends HttpPostTask {

    public PXPayPlusGetPrimeTask(HttpPostTaskDto dto) {
        super(dto);
    }

    @Override
    protected void onPostExecute(JSONObject response) {
        try {
            int result_code = response.getInt("result_code");
            String message = response.getString("message");
            if (dto.getSuccessStatus() == null || dto.getSuccessStatus().contains(result_code)) {
                // success, parse data
                JSONObject contentJson = response.getJSONObject("content");
                String prime = contentJson.getString("prime");
                PXPayPlusGetPrimeSuccessEvent event = new PXPayPlusGetPrimeSuccessEvent(prime, contentJson);
                EventBus.getDefault().post(event);
            } else {
                PXPayPlusGetPrimeFailureEvent event = new PXPayPlusGetPrimeFailureEvent(FAILURE_REASON.GetPrimeFailed);
                event.setMessage(message);
                EventBus.getDefault().post(event);
            }
        } catch (JSONException e) {
            PXPayPlusGetPrimeFailureEvent event = new PXPayPlusGetPrimeFailureEvent(FAILURE_REASON.Unknown);
            event.setMessage(e.getMessage());
            EventBus.getDefault().post(event);
        } finally {
            dto = null;
        }
    }
}
