package tech.velreto.tpdirect.callback;

import tech.velreto.tpdirect.model.TPDStatus;

/**
 * Called on every change of a form's fields with the shared field states.
 */
public interface TPDFormUpdateListener {
    void onFormUpdated(TPDStatus status);
}
