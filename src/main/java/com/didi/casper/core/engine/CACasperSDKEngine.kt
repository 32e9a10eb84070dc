package com.didi.casper.core.engine

import com.didi.casper.core.config.CACasperConfig
import com.didi.casper.core.render.CARenderEngineProtocol
import com.didi.casper.core.render.newRenderEngineInstance

/**
 * Casper 管理类：Casper 初始化 + 注册 + 获取
 *
 * object 单例发布为casper的外部接口
 */
object CACasperSDKEngine {


    private lateinit var config: CACasperConfig

    /**
     * 初始化 Casper SDK
     *
     * @param cfg CA 的配置对象
     */
    fun initSDKEnvironmentWithConfig(cfg: CACasperConfig) {
        config = cfg
    }

    /**
     * Throws UninitializedPropertyAccessException if called before initSDKEnvironmentWithConfig
     * has set config.
     */
    fun getCACasperConfig(): CACasperConfig {
        return CACasperSDKEngine.config
    }

    /**
     * 注册渲染引擎，注册后可通过 [CACasperSDKEngine.getRenderEngineInstance] 获取实例
     *
     * @param engineName        渲染引擎名称
     * @param renderEngineClazz 引擎类
     */

    fun registerRenderEngine(engineName: String, renderEngineClazz: Class<out CARenderEngineProtocol>) {
        CAHandlerFactory.registerRenderEngine(engineName, renderEngineClazz)
    }

    /**
     * 获取渲染引擎的实例
     *
     * @param engineName 引擎名
     * @return 返回引擎实例，若未注册，则返回 null
     */

    fun getRenderEngineInstance(engineName: String): CARenderEngineProtocol? {
        // Each call creates a new instance; null when the name is unregistered, instantiation
        // fails or the class is not an engine.
        return newRenderEngineInstance(
            CAHandlerFactory.classForEngineName(engineName)
        )
    }

    /**
     * Nothing checks that handler implements protocol; a later call for the same protocol replaces
     * it.
     */
    fun registerHandler(handler: Any,protocol: Class<*>) {
        CAHandlerFactory.registerHandler(handler, protocol)
    }

    fun handlerForProtocol(protocol: Class<*>):Any? {
        return CAHandlerFactory.handlerForProtocol(protocol)
    }

}
