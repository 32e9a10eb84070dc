/*
 * Stand-in for the SPI framework's loader: one registry that the program fills at start with its
 * provider classes (register), returning one instance of each provider per interface.
 */
package com.didichuxing.foundation.spi;

import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ServiceLoader<S> implements Iterable<S> {

    private static final Map<Class<?>, List<Class<?>>> PROVIDERS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    private final Class<S> service;

    public ServiceLoader(Class<S> service, ClassLoader loader) {
        this.service = service;
    }

    public static <S> ServiceLoader<S> load(Class<S> service) {
        return new ServiceLoader<>(service, null);
    }

    /** Registers each class under every interface its {@link ServiceProvider} names. */
    public static void register(Class<?>... providers) {
        for (Class<?> provider : providers) {
            for (Class<?> service : provider.getAnnotation(ServiceProvider.class).value()) {
                List<Class<?>> list = PROVIDERS.computeIfAbsent(service, key -> new CopyOnWriteArrayList<>());
                if (!list.contains(provider)) {
                    list.add(provider);
                }
            }
        }
    }

    /** The first provider of the interface, or null when none is registered. */
    public S get() {
        Iterator<S> iterator = iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }

    @Override
    public Iterator<S> iterator() {
        List<S> instances = new ArrayList<>();
        for (Class<?> provider : PROVIDERS.getOrDefault(service, Collections.emptyList())) {
            instances.add(service.cast(instance(provider)));
        }
        return instances.iterator();
    }

    private static synchronized Object instance(Class<?> provider) {
        Object instance = INSTANCES.get(provider);
        if (instance == null) {
            try {
                instance = provider.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + provider, e);
            }
            INSTANCES.put(provider, instance);
        }
        return instance;
    }
}
