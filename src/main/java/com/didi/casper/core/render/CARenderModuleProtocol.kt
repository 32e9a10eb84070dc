package com.didi.casper.core.render

/**
 * 渲染引擎的 Task
 */
interface CARenderModuleProtocol {
    /**
     * 渲染引擎初始化 Task，默认不做任何处理
     */
    fun initTask() {}
}
