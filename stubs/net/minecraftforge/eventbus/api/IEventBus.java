// Stand-in for Forge's event bus: @SubscribeEvent methods take events of their parameter's type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public interface IEventBus {
    <T> void addListener(Consumer<T> listener);

    void register(Object target);

    void post(Object event);

    class EventBus implements IEventBus {
        private final List<Consumer<Object>> listeners = new ArrayList<>();

        public <T> void addListener(Consumer<T> listener) {
            // Every posted event reaches this listener, so an event of another type fails with a
            // ClassCastException. Forge works out the event type from the listener and delivers
            // only that type.
            listeners.add((Consumer<Object>) listener);
        }

        public void register(Object target) {
            for (Method method : (target instanceof Class<?> type ? type : target.getClass()).getMethods()) {
                if (!method.isAnnotationPresent(SubscribeEvent.class)) continue;
                listeners.add(event -> {
                    // The check is on the first parameter's type, so subclasses of that type match
                    // too.
                    if (!method.getParameterTypes()[0].isInstance(event)) return;
                    try {
                        method.invoke(target, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                });
            }
        }

        public void post(Object event) {
            // Listeners run in registration order with no priorities, and a cancelled event still
            // reaches the later listeners. By default, Forge skips listeners that do not ask for
            // cancelled events.
            listeners.forEach(listener -> listener.accept(event));
        }
    }
}
