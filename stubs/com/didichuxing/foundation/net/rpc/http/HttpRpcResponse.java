/*
 * Stand-in for the RPC framework's HTTP response, which the app names only as a type.
 */
package com.didichuxing.foundation.net.rpc.http;

public class HttpRpcResponse {
}
