/*
 * NetRequestService treats any value but POST and POST_JSON as GET.
 */
package com.didi.sdk.foundation.net.core;

/** GET sends the params in the query, POST as a form, POST_JSON as a JSON object. */
public enum NetRequestType {
    GET,
    POST,
    POST_JSON
}
