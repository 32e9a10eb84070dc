package com.didi.sdk.business.api.serving;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Whether the driver is serving an order, and the orders being served. */
public class OrderServingService {

    private static final OrderServingService INSTANCE = new OrderServingService();

    private volatile boolean serving;
    private final ServingOrders servingOrders = new ServingOrders();

    public static OrderServingService getInstance() {
        return INSTANCE;
    }

    public boolean isServing() {
        return serving;
    }

    public ServingOrders getServingOrders() {
        return servingOrders;
    }

    /** The orders being served, by order id. */
    public static class ServingOrders {

        private final Map<String, Order> orders = new ConcurrentHashMap<>();

        /** The serving order of the id, or null. */
        public Order getOrder(String oid) {
            return orders.get(oid);
        }

        public void add(Order order) {
            orders.put(order.getOrderId(), order);
        }

        public void remove(String oid) {
            orders.remove(oid);
        }
    }

    public static class Order {

        private final String orderId;

        public Order(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
