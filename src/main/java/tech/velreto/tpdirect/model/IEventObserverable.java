package tech.velreto.tpdirect.model;

/**
 * Receives every event posted on the SDK's EventBus, on the bus thread; each observer picks the
 * event types it handles and moves to the main thread itself.
 */
public interface IEventObserverable {
    void handleEvent(Object event);
}
