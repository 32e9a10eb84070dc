/*
 * Tracks the orders the driver is serving by id, the current order and a serving flag, and tells
 * listeners when the flag changes. startServing adds an order and makes it current; endServing
 * removes one order or all, and stops serving only when the current order ends or all orders end.
 * OrderDispatcher and the cache belong to this instance and change the same state.
 */
package com.didi.sdk.business.api.serving;

import com.didi.sdk.business.api.serving.model.ServingOrder;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Whether the driver is serving an order, the orders being served, and the current one. */
public class OrderServingService {

    private static final OrderServingService INSTANCE = new OrderServingService();

    /**
     * Volatile so isServing on any thread sees the last value setServing wrote.
     */
    private volatile boolean serving;
    private final ServingOrders servingOrders = new ServingOrders();
    private final ServingOrderCache orderCache = new ServingOrderCache();
    private final OrderDispatcher orderDispatcher = new OrderDispatcher();
    /**
     * CopyOnWriteArrayList, so a listener added or removed while others are being told does not
     * disturb the loop, which runs over a snapshot.
     */
    private final List<ServingStateListener> servingStateListeners = new CopyOnWriteArrayList<>();

    public static OrderServingService getInstance() {
        return INSTANCE;
    }

    public boolean isServing() {
        return serving;
    }

    public ServingOrders getServingOrders() {
        return servingOrders;
    }

    public ServingOrderCache getOrderCache() {
        return orderCache;
    }

    public OrderDispatcher getOrderDispatcher() {
        return orderDispatcher;
    }

    /** Serving of the order starts: it is served and is the current order. */
    public void startServing(ServingOrder order) {
        // The order's id must not be null, since ConcurrentHashMap takes no null keys; an order
        // whose id is already served replaces the old one.
        servingOrders.add(order);
        orderCache.setServingOrder(order);
        setServing(true);
    }

    /**
     * Serving of the order ends, or of every order when oid is null; serving stops when the
     * current order ends.
     */
    public void endServing(String oid) {
        // Checked first because ConcurrentHashMap.remove(null) would throw.
        if (oid == null) {
            servingOrders.orders.clear();
        } else {
            servingOrders.remove(oid);
        }
        // Serving follows the current order, not the map: with A then B started, B is current, so
        // ending A keeps serving on and ending B turns it off even while A is still in the map.
        if (oid == null || oid.equals(orderCache.getCurrentOrderId())) {
            orderCache.setServingOrder(null);
            setServing(false);
        }
    }

    /** A trip begins (true) or ends (false); listeners hear a change only. */
    private void setServing(boolean serving) {
        // Compared before the write, so starting a second order while already serving tells no
        // listener.
        boolean changed = this.serving != serving;
        this.serving = serving;
        if (changed) {
            for (ServingStateListener listener : servingStateListeners) {
                listener.onServingStateChanged(serving);
            }
        }
    }

    public void addServingStateListener(ServingStateListener listener) {
        servingStateListeners.add(listener);
    }

    public void removeServingStateListener(ServingStateListener listener) {
        servingStateListeners.remove(listener);
    }

    /** Acts on the orders being served. */
    public class OrderDispatcher {

        /** The order is cancelled: its serving ends. */
        public void cancelOrder(String oid) {
            endServing(oid);
        }
    }

    /** Hears the driver start and end serving. */
    public interface ServingStateListener {
        void onServingStateChanged(boolean serving);
    }

    /** The orders being served, by order id. */
    public static class ServingOrders {

        private final Map<String, ServingOrder> orders = new ConcurrentHashMap<>();

        /** The serving order of the id, or null. */
        public ServingOrder getOrder(String oid) {
            return orders.get(oid);
        }

        public void add(ServingOrder order) {
            orders.put(order.getOrderId(), order);
        }

        public void remove(String oid) {
            orders.remove(oid);
        }
    }
}
