package tech.velreto.tpdirect.utils.eventbus;

import tech.velreto.tpdirect.model.IEventObserverable;

/**
 * The SDK's event bus: tasks post their outcomes, the payment types' observers receive them.
 */
public interface ITappayEventBus {
    boolean isRegistered(IEventObserverable observable);

    /**
     * @return false when nobody listens, so the event is dropped
     */
    boolean post(Object event);

    void register(IEventObserverable observable);

    void unregister(IEventObserverable observable);
}
