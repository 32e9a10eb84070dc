/*
 * Stand-in for the Apollo toggle SDK: the hook that adds parameters to a toggle request.
 */
package com.didichuxing.apollo.sdk.net;

public class RequestHandler {

    public void handleRequestParams(RequestParams requestParams) {
    }
}
