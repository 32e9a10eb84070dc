/*
 * Stand-in for the Casper SDK's network response: the body's bytes.
 */
package com.didi.casper.core.network

class CAResponse(val bytes: ByteArray?)
