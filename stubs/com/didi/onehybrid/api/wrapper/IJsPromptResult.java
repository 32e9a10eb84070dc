/*
 * Stand-in for the hybrid container's wrapper of the answer to a page's JS prompt.
 */
package com.didi.onehybrid.api.wrapper;

public interface IJsPromptResult {

    void confirm(String result);

    Object getOriginEntity();
}
