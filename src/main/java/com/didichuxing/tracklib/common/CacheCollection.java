/*
 * Buffers timestamped items in a concurrent queue and filters each one as it arrives. add drops
 * nulls, items that come less than minIntervalMillis after the last accepted one and, when
 * alwaysAccept is false, items with that one's timestamp. An accepted item is appended, the queue
 * is passed with expireMillis to CollectionUtils.removeExpired, and the item becomes lastItem.
 * snapshot copies the queue, drainAll empties it, getBetween filters it by a time window and
 * getLast returns its tail.
 */
package com.didichuxing.tracklib.common;

import com.didichuxing.tracklib.model.TimedData;
import com.didichuxing.tracklib.util.CollectionUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 时间轴数据缓存集合（线程安全）。
 */
public class CacheCollection<T extends TimedData> {

    private static final String TAG = "CacheCollection";
    /**
     * 核心数据
     */
    private Queue<T> queue = new ConcurrentLinkedQueue<>();
    /**
     * 最近一次添加到集合中的数据
     */
    private T lastItem;

    /**
     * Zero or any negative value turns off the gap check in isIntervalAllowed.
     */
    private long minIntervalMillis = 0; //单位ms
    private long expireMillis;
    /**
     * 是否总是接受添加新的数据到集合里面，true-总是接受，false-时间相同的条件下不接收
     */
    private boolean alwaysAccept = true;

    public CacheCollection(long expireMillis) {
        this(expireMillis, true);
    }

    public CacheCollection(long expireMillis, boolean alwaysAccept) {
        this.expireMillis = expireMillis;
        this.alwaysAccept = alwaysAccept;
    }

    /**
     * 添加一个新的数据，并按过期时长整理集合。
     *
     * @param item 新的数据
     */
    public void add(T item) {
        // Null is rejected first so the two filters can read the timestamp; both filters compare
        // against lastItem, which is the last accepted item, not the last one offered.
        if (item != null && isIntervalAllowed(item) && isAcceptable(item)) {
            queue.add(item);
            //自动回收过期数据
            CollectionUtils.removeExpired(queue, expireMillis);
            // Set only after the item is accepted, so a rejected item never becomes the reference
            // for later checks.
            this.lastItem = item;
        }
    }

    private boolean isAcceptable(T item) {
        // With alwaysAccept false and lastItem at 1000, an item at 1000 is dropped and one at 1001
        // is kept.
        return alwaysAccept || lastItem == null || item.getTimeStamp() != lastItem.getTimeStamp();
    }

    // 与上一条数据的时间差小于最小间隔时不接收
    private boolean isIntervalAllowed(T item) {
        if (minIntervalMillis > 0 && lastItem != null) {
            long diff = item.getTimeStamp() - lastItem.getTimeStamp();
            // Only a strictly positive gap below the minimum rejects. With a minimum of 500 and
            // last at 1000, 1300 is dropped and 1500 is kept; 900 and 1000 both pass.
            if (diff > 0 && diff < minIntervalMillis) {
                return false;
            }
        }
        return true;
    }

    public void setAlwaysAccept(boolean alwaysAccept) {
        this.alwaysAccept = alwaysAccept;
    }

    /**
     * @return 返回一个当前集合的快照，但是并不影响当前集合的数据。
     * 之后对该快照的数据操作不会影响并且不会同步到原来的集合中。
     */
    public List<T> snapshot() {
        return new ArrayList<>(queue);
    }

    /**
     * @return 返回一个当前集合的所有数据，同时清空当前集合。
     */
    public List<T> drainAll() {
        List<T> list = new LinkedList<>();
        // Polls until the queue returns null, so the list keeps head-to-tail order.
        for (; ; ) {
            T poll = queue.poll();
            if (poll == null) {
                break;
            }
            list.add(poll);
        }
        return list;
    }

    public void clear() {
        queue.clear();
    }

    public long getExpireMillis() {
        return expireMillis;
    }

    public void setExpireMillis(long expireMillis) {
        this.expireMillis = expireMillis;
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    public int size() {
        return queue.size();
    }

    /**
     * 返回集合的头部数据，而不会影响集合的数据结构。
     *
     * @return 集合的头部数据
     */
    public T peek() {
        return queue.peek();
    }

    public void setMinIntervalMillis(long minIntervalMillis) {
        this.minIntervalMillis = minIntervalMillis;
    }

    public T getLastItem() {
        return lastItem;
    }

    /**
     * 判断集合头部数据距今是否已达到指定时长
     */
    public boolean isExpired(long expireMillis) {
        T item = peek();
        // Measured against the wall clock: head at 10000, now at 15000 and expireMillis 5000 gives
        // true. An empty queue gives false.
        return item != null && System.currentTimeMillis() - item.getTimeStamp() >= expireMillis;
    }

    /**
     * 查找时间轴数据缓存集合中指定时间段的数据
     *
     * @param startMillis 开始时间
     * @param endMillis   结束时间
     * @return 集合中指定时间段的数据
     */
    public List<T> getBetween(long startMillis, long endMillis) {
        com.didichuxing.tracklib.util.LogUtil.log("[CacheCollection] startMillis: " + startMillis
                + " endMillis: " + endMillis + " size: " + queue.size());
        List<T> list = new LinkedList<>();
        // Start is inclusive and end is exclusive. For 1000 to 2000, an item at 1000 is kept and
        // one at 2000 is not. Bounds that are non-positive or reversed return an empty list.
        if (startMillis > 0 && endMillis > 0 && endMillis > startMillis) {
            for (T item : queue) {
                if (item.getTimeStamp() >= startMillis && item.getTimeStamp() < endMillis) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * 查找时间轴数据缓存集合尾部指定数量的数据
     *
     * @param num 指定数量
     * @return 时间轴尾部的数据
     */
    public List<T> getLast(int num) {
        // num must not be negative, because ArrayList rejects a negative initial capacity.
        List<T> list = new ArrayList<>(num);
        int idx = 0;
        // With five items and num 3, two are skipped and the last three are returned. A num larger
        // than the size gives a skip of 0 and returns every item.
        int skipSize = queue.size() - num;// 要跳过的数据个数
        if (skipSize < 0) {
            skipSize = 0;
        }
        for (T item : queue) {
            idx++;
            if (idx > skipSize) {
                list.add(item);
            }
        }
        return list;
    }

    public long getMinIntervalMillis() {
        return minIntervalMillis;
    }
}
