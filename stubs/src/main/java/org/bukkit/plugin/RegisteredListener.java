// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import org.bukkit.event.*;

public class RegisteredListener {
    private final Listener listener;
    private final Method method;

    public RegisteredListener(Listener listener, Method method) {
        this.listener = listener;
        this.method = method;
    }

    public EventPriority getPriority() {
        return method.getAnnotation(EventHandler.class).priority();
    }

    public Listener getListener() {
        return listener;
    }

    // Events of the handler's parameter type and its subclasses reach it
    public void callEvent(Event event) throws Exception {
        if (method.getParameterTypes()[0].isInstance(event)) {
            method.setAccessible(true);
            method.invoke(listener, event);
        }
    }
}
