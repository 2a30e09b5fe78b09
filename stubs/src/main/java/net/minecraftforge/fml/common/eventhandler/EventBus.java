// Stand-in for Forge 1.12.2's EventBus: registered objects' @SubscribeEvent methods receive every
// posted event of their parameter type (subclasses too), in priority order.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    private final List<Object> targets = new ArrayList<>();

    public void register(Object target) {
        if (targets.stream().noneMatch(t -> t == target)) targets.add(target);
    }

    public void unregister(Object target) {
        targets.removeIf(t -> t == target);
    }

    /** Calls the handlers, skipping those that do not receive cancelled events once it is cancelled; returns whether it was. */
    public boolean post(Event event) {
        List<Object[]> handlers = new ArrayList<>();
        for (Object target : targets) {
            // A Class passed to register finds no static handlers here, unlike Forge, which
            // registers that class's static handlers.
            for (Method method : target.getClass().getMethods()) {
                SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
                if (subscribe != null && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event))
                    handlers.add(new Object[]{target, method, subscribe});
            }
        }
        handlers.sort(Comparator.comparing(handler -> ((SubscribeEvent) handler[2]).priority()));
        for (Object[] handler : handlers) {
            if (event.isCanceled() && !((SubscribeEvent) handler[2]).receiveCanceled()) continue;
            try {
                ((Method) handler[1]).invoke(handler[0], event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }
}
