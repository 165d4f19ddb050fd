/*
 * Keeps subscriptions in one list guarded by the bus's monitor. register appends, unregister
 * removes by tag, and post takes a snapshot of the list and delivers outside the lock.
 */
package novelkit.sdk.core.bus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Delivers a posted event, on the posting thread, to every subscriber registered for its class.
 */
public final class NovelEventBus {
    private static final NovelEventBus DEFAULT = new NovelEventBus();
    private final List<Subscription<?>> subscriptions = new ArrayList<>();

    public static NovelEventBus getDefault() {
        return DEFAULT;
    }

    /**
     * Registering the same subscriber twice delivers each event twice; nothing is deduplicated.
     */
    public synchronized <T> void register(Object tag, Class<T> eventClass, Consumer<? super T> subscriber) {
        subscriptions.add(new Subscription<>(tag, eventClass, subscriber));
    }

    /** Removes every subscription made under this tag. */
    public synchronized void unregister(Object tag) {
        // Tags are compared by identity, so an equal but distinct tag object removes nothing.
        subscriptions.removeIf(subscription -> subscription.tag == tag);
    }

    public void post(Object event) {
        List<Subscription<?>> targets;
        synchronized (this) {
            // Delivering from a copy lets subscribers register or unregister during delivery
            // without disturbing the loop; such changes take effect from the next post.
            targets = new ArrayList<>(subscriptions);
        }
        for (Subscription<?> subscription : targets) {
            subscription.deliver(event);
        }
    }

    private static final class Subscription<T> {
        final Object tag;
        final Class<T> eventClass;
        final Consumer<? super T> subscriber;

        Subscription(Object tag, Class<T> eventClass, Consumer<? super T> subscriber) {
            this.tag = tag;
            this.eventClass = eventClass;
            this.subscriber = subscriber;
        }

        void deliver(Object event) {
            // isInstance also matches subclasses and is false for null, so a null event reaches no
            // subscriber.
            if (eventClass.isInstance(event)) {
                subscriber.accept(eventClass.cast(event));
            }
        }
    }
}
