/*
 * Contract for anything that can return an array of page strings.
 */
package com.didi.sdk.page;

/**
 * 用于提供页面列表
 */
public interface PageProvider {
    String[] getPages();
}
