/*
 * Process-wide event bus. A lazily created singleton keeps observers in a concurrent queue, and
 * post hands each event to one background thread that calls handleEvent on every observer in
 * registration order. Because a single thread runs the tasks, events are delivered in the order
 * they were posted. An observer registered after post but before its task runs still receives that
 * event. destructSelf clears the observers, stops the thread and drops the instance, so the next
 * getDefault builds a new bus.
 */
package tech.velreto.tpdirect.utils.eventbus;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tech.velreto.tpdirect.model.IEventObserverable;

public class EventBus implements ITappayEventBus {
    private static volatile EventBus instance;
    private final ConcurrentLinkedQueue<IEventObserverable> observers = new ConcurrentLinkedQueue<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private EventBus() {

    }

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible, and the
     * second check inside the lock stops two threads from each creating one.
     */
    public static EventBus getDefault() {
        EventBus current = instance;
        if (current == null){
            synchronized (EventBus.class) {
                current = instance;
                if (current == null){
                    current = new EventBus();
                    instance = current;
                }
            }
        }
        return current;
    }

    public void destructSelf(){
        while (observers.size() > 0) {
            observers.remove();
        }
        executor.shutdownNow();
        // Only the static reference is cleared; a caller still holding this instance keeps an
        // executor that has been shut down.
        instance = null;
    }

    @Override
    public boolean isRegistered(IEventObserverable observable) {
        return observers.contains(observable);
    }

    @Override
    public synchronized boolean post(Object event) {
        if (observers.isEmpty()) {
            return false;
        }

        Runnable eventDispatchTask = new EventDispatchTask(event);
        executor.execute(eventDispatchTask);
        return true;
    }

    @Override
    public synchronized void register(IEventObserverable observable) {
        // Duplicates are not checked, so an observer registered twice receives each event twice,
        // and one unregister removes only one copy.
        observers.add(observable);
    }

    @Override
    public synchronized void unregister(IEventObserverable observable) {
        observers.remove(observable);
    }

    private class EventDispatchTask implements Runnable {
        private final Object event;

        public EventDispatchTask(Object event) {
            this.event = event;
        }

        @Override
        public void run() {
            // The queue's iterator does not throw if observers register or unregister while this
            // loop runs; such changes may or may not be seen by this event.
            for (IEventObserverable observable : observers) {
                observable.handleEvent(event);
            }
        }
    }

}
