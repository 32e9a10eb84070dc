/*
 * Builds 16-byte trace ids as 32 lowercase hex characters from an address, the current second, the
 * process id and a counter shared by all calls in the process.
 */
package com.sdk.poibase;

import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;

public class TraceIdGenerator {

    /**
     * Starts at a random value and wraps around on overflow, so the counter part repeats only
     * after 2^32 calls.
     */
    private static final AtomicInteger counter = new AtomicInteger(new SecureRandom().nextInt());

    private TraceIdGenerator() {
    }

    /**
     * 生成 traceId
     * <p/>
     * 命名规范：
     * 第一级： 用户IP， 否则生成随机 4 个字节
     * 第二级： 秒级时间戳
     * 第三级： 进程 Id
     * 第四级： 进程内自增计数器
     */
    public static String generate(InetAddress address) {
        byte[] traceIdBytes = new byte[16];

        // An address longer than 4 bytes, such as IPv6, is copied whole, but bytes 4 to 15 are
        // then overwritten, leaving only its first 4 bytes.
        byte[] addressBytes = address != null ? address.getAddress() : new byte[4];
        if (address == null) {
            new SecureRandom().nextBytes(addressBytes);
        }
        System.arraycopy(addressBytes, 0, traceIdBytes, 0, addressBytes.length);

        int nowSecond = (int) (System.currentTimeMillis() / 1000);
        traceIdBytes[4] = (byte) ((nowSecond >> 24) & 0xFF);
        traceIdBytes[5] = (byte) ((nowSecond >> 16) & 0xFF);
        traceIdBytes[6] = (byte) ((nowSecond >> 8) & 0xFF);
        traceIdBytes[7] = (byte) (nowSecond & 0xFF);

        // Pid 1234 is 0x000004D2 and is stored as 00 00 04 d2.
        int pid = android.os.Process.myPid();
        traceIdBytes[8] = (byte) ((pid >> 24) & 0xFF);
        traceIdBytes[9] = (byte) ((pid >> 16) & 0xFF);
        traceIdBytes[10] = (byte) ((pid >> 8) & 0xFF);
        traceIdBytes[11] = (byte) (pid & 0xFF);

        int count = counter.getAndIncrement();

        traceIdBytes[12] = (byte) ((count >> 24) & 0xFF);
        traceIdBytes[13] = (byte) ((count >> 16) & 0xFF);
        traceIdBytes[14] = (byte) ((count >> 8) & 0xFF);
        traceIdBytes[15] = (byte) (count & 0xFF);

        return toHex(traceIdBytes);
    }

    private static String toHex(byte[] bytes) {
        int len = bytes.length;
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < len; i++) {
            // Masking with 0xFF stops negative bytes from sign-extending, so byte -1 prints as ff.
            builder.append(String.format("%02x", bytes[i] & 0xFF));
        }
        return builder.toString();
    }
}
