/*
 * Stand-in for the Casper SDK's render engine type: a class Casper makes engines of by name.
 */
package com.didi.casper.core.render

interface CARenderEngineProtocol
