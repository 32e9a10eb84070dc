/*
 * Creates and keeps a "feedback" folder inside the app cache directory. init must run first,
 * because getDir returns null until it has, and a null context leaves the folder unset.
 */
package com.didichuxing.afanty.feedback.util;

import android.content.Context;

import java.io.File;

public class FeedbackDirUtil {
    /**
     * /data/data/包名/cache/feedback  随app卸载一起删除
     */
    private static File feedbackDir;

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        File cacheDir = context.getCacheDir();
        feedbackDir = new File(cacheDir, "feedback");
        ensureDir(feedbackDir);
    }

    public static File getDir() {
        return feedbackDir;
    }

    public static void ensureDir(File f) {
        if (!f.exists()) {
            f.mkdirs();
        }
    }
}
