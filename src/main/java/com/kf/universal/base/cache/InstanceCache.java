/*
 * Keeps one shared instance per class, created on first request through the no-argument
 * constructor even when it is private. get reads the map without locking, then locks on the Class
 * object and reads again, so racing callers do not build a second instance; remove and clear make
 * the next get construct anew.
 */
package com.kf.universal.base.cache;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

public class InstanceCache {
    private static final ConcurrentHashMap<Class<?>, Object> INSTANCES = new ConcurrentHashMap<Class<?>, Object>();

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> clazz) {
        T target = (T) INSTANCES.get(clazz);
        if (target != null) {
            return target;
        }

        synchronized (clazz) {
            target = (T) INSTANCES.get(clazz);
            if (target != null) {
                return target;
            }

            try {
                Constructor<T> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                target = constructor.newInstance();
                INSTANCES.put(clazz, target);

                return target;

            } catch (Exception exp) {
                // do nothing...
            }
        }
        // Reached when construction throws; nothing is cached, so a later call tries again.
        return null;
    }

    public static void remove(Class<?> clazz) {
        INSTANCES.remove(clazz);
    }

    public static void clear() {
        INSTANCES.clear();
    }
}
