/*
 * Reads the prime response JSON and posts either a success event with the prime code or a failure
 * event to the default event bus.
 */
package tech.velreto.tpdirect.api.aftee;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.model.HttpPostTask;
import tech.velreto.tpdirect.model.HttpPostTaskDto;
import tech.velreto.tpdirect.utils.eventbus.EventBus;

public class AfteeGetPrimeTask extends HttpPostTask {

    public AfteeGetPrimeTask(HttpPostTaskDto httpTaskDto) {
        super(httpTaskDto);
    }

    @Override
    protected void onPostExecute(JSONObject resultObject) {
        try {
            // result_code and message are read first, so a response lacking either one ends in the
            // JSONException branch as an Unknown failure.
            int resultCode = resultObject.getInt("result_code");
            String message = resultObject.getString("message");
            // With the success list of [0] set by AfteeUtils, a result_code of 0 takes this branch
            // and any other code becomes GetPrimeFailed carrying the server message; a null list
            // accepts every code.
            if (dto.getSuccessStatus() == null || dto.getSuccessStatus().contains(resultCode)) {
                JSONObject contentJSONObject = resultObject.getJSONObject("content");
                String primeCode = contentJSONObject.getString("prime");
                AfteeEventObserver.AfteeGetPrimeSuccessEvent event = new AfteeEventObserver.AfteeGetPrimeSuccessEvent(primeCode, contentJSONObject);

                EventBus.getDefault().post(event);
            } else {
                AfteeEventObserver.AfteeGetPrimeFailureEvent event =
                        new AfteeEventObserver.AfteeGetPrimeFailureEvent(AfteeEventObserver.AfteeGetPrimeFailureEvent.FAILURE_REASON.GetPrimeFailed);
                event.setMessage(message);
                EventBus.getDefault().post(event);
            }
        } catch (JSONException exception) {
            final AfteeEventObserver.AfteeGetPrimeFailureEvent event =
                    new AfteeEventObserver.AfteeGetPrimeFailureEvent(AfteeEventObserver.AfteeGetPrimeFailureEvent.FAILURE_REASON.Unknown);
            event.setMessage(exception.getMessage());
            EventBus.getDefault().post(event);
        } finally {
            // Drops the request settings once the response has been handled, whichever branch ran.
            dto = null;
        }
    }
}
