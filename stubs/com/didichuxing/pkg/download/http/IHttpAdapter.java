/*
 * Stand-in for the package download SDK's HTTP adapter, which the app names only as a type.
 */
package com.didichuxing.pkg.download.http;

public interface IHttpAdapter {
}
