package com.didi.casper.core.render

import com.didi.casper.core.base.protocol.ErrorLogger

/**
 * Creates a render engine instance from engineClazz
 *
 * @param engineClazz received engineClazz
 * @return new instance of engineClazz, or null if it is missing, fails to instantiate or is not a CARenderEngineProtocol
 */
internal fun newRenderEngineInstance(engineClazz: Class<*>?): CARenderEngineProtocol? {
    return runCatching {
        // newInstance needs a public no-arg constructor; a class that isn't a
        // CARenderEngineProtocol gives null without logging.
        engineClazz?.newInstance() as? CARenderEngineProtocol
    }.onFailure {
        ErrorLogger.log(it)
    }.getOrNull()
}
