/*
 * Stand-in for the package download SDK's logger, which the app names only as a type.
 */
package com.didichuxing.pkg.download.log;

public interface Logger {
}
