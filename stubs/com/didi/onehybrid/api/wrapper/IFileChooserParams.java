/*
 * Stand-in for the hybrid container's wrapper of a page's file-chooser parameters.
 */
package com.didi.onehybrid.api.wrapper;

import android.content.Intent;
import android.net.Uri;

public interface IFileChooserParams {

    Uri[] parseResult(int resultCode, Intent data);

    int getMode();

    String[] getAcceptTypes();

    boolean isCaptureEnabled();

    CharSequence getTitle();

    String getFilenameHint();

    Intent createIntent();

    Object getOriginEntity();
}
