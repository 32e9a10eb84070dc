/*
 * Stand-in for the Hummer JS engine's context, a host engine: it runs no JS. It records the
 * native modules registered with it (under their Component name, else their class name) and the
 * scripts handed to it; invoke calls a registered module's method by name, as the JS
 * invoke(module, objectId, method, ...args) would, passing this context first to a method that
 * takes one.
 */
package com.didi.hummer.context;

import android.content.Context;

import com.didi.hummer.annotation.Component;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

public class HummerContext {

    private final Context context;
    private final Map<String, Object> modules = new LinkedHashMap<>();
    private final Map<String, String> scripts = new LinkedHashMap<>();

    public HummerContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void register(Object invoker) {
        Component component = invoker.getClass().getAnnotation(Component.class);
        modules.put(component != null ? component.value() : invoker.getClass().getSimpleName(), invoker);
    }

    public void register(String js, String fileName) {
        scripts.put(fileName, js);
    }

    /** The registered modules by name. */
    public Map<String, Object> getModules() {
        return modules;
    }

    /** The scripts handed over, by file name. */
    public Map<String, String> getScripts() {
        return scripts;
    }

    public Object invoke(String module, long objectId, String method, Object... args) throws Exception {
        Object target = modules.get(module);
        if (target == null) {
            throw new IllegalArgumentException("no module " + module);
        }
        for (Method m : target.getClass().getMethods()) {
            Class<?>[] types = m.getParameterTypes();
            boolean withContext = types.length > 0 && types[0] == HummerContext.class;
            if (!m.getName().equals(method) || types.length != args.length + (withContext ? 1 : 0)) {
                continue;
            }
            Object[] values = new Object[types.length];
            int offset = withContext ? 1 : 0;
            if (withContext) {
                values[0] = this;
            }
            for (int i = 0; i < args.length; i++) {
                values[i + offset] = convert(args[i], types[i + offset]);
            }
            return m.invoke(target, values);
        }
        throw new IllegalArgumentException("no method " + module + "." + method);
    }

    /** JS hands every number over as a double: it becomes the number type the method takes. */
    private static Object convert(Object arg, Class<?> type) {
        if (!(arg instanceof Number)) {
            return arg;
        }
        Number number = (Number) arg;
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        }
        if (type == long.class || type == Long.class) {
            return number.longValue();
        }
        if (type == float.class || type == Float.class) {
            return number.floatValue();
        }
        return number.doubleValue();
    }
}
