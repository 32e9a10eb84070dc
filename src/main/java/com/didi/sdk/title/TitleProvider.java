package com.didi.sdk.title;

import android.content.Context;

/**
 * Page 提供 Title 接口
 */
public interface TitleProvider {
    /**
     * Takes a Context, so the title may depend on it.
     */
    String getTitle(Context context);
}
