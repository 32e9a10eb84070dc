package com.didi.casper.core.engine

import com.didi.casper.core.render.CARenderEngineProtocol

/**
 * 用户自定义 1.handler 和 Protocol 的工厂
 * 2.RenderEngine 的工厂
 */
internal object CAHandlerFactory {

    /**
     * Handlers keyed by protocol Class and engine classes keyed by name share this map; the key
     * types differ, so neither kind overwrites the other.
     */
    private val handlers = mutableMapOf<Any, Any>()

    /**
     * 注册自定义实例
     *
     * @param handler  自定义的实例
     * @param protocol handler 实现的 Protocol
     */
    fun registerHandler(handler: Any, protocol: Class<*>) {
        handlers[protocol] = handler
    }

    /**
     * 获取 Protocol 实现的实例
     *
     * @param protocol handler 实现的 Protocol
     * @return handler 为自定义的实例
     */
    fun handlerForProtocol(protocol: Class<*>): Any? {
        return handlers[protocol]
    }

    /**
     * 注册渲染引擎，注册后可通过 [CACasperSDKEngine.getRenderEngineInstance] 获取实例
     *
     * @param engine 渲染引擎名称
     * @param clazz  引擎类
     */
    fun registerRenderEngine(engine: String, clazz: Class<out CARenderEngineProtocol>) {
        // Registering the same name again replaces the earlier class.
        handlers[engine] = clazz
    }

    /**
     * 根据名称返回渲染引擎对应的类
     *
     * @param engine 引擎名称
     * @return 已注册引擎的类
     */
    fun classForEngineName(engine: String): Class<*>? {
        return handlers[engine] as? Class<*>
    }
}
