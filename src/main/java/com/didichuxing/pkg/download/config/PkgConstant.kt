/*
 * Holds compile-time constants for the package download module: update hosts per environment with
 * API paths to append, cache directory and file names, a log name, and error codes. The numeric
 * error codes are all negative and all distinct from each other.
 */
package com.didichuxing.pkg.download.config

object PkgConstant {
    // 默认更新间隔
    const val INTERVAL = 60

    // 生产环境
    const val UPDATE_HOST = "https://pkg-update.example"

    // 测试环境
    const val UPDATE_HOST_DEBUG = "https://pkg-update-dev.example"

    // 预发环境
    const val UPDATE_HOST_PRE = "https://pkg-update-pre.example"

    // 线上更新接口
    const val UPDATE_API_URL = "/pkgs/getUpdates"

    // debug
    const val DEBUG_API_URL = "/debug"

    // 缓存目录
    const val CACHE_DIR = "pkgdownload"

    // 临时缓存目录
    const val TEMP_CACHE_DIR = "pkgsdownload_temp"

    const val LOG_NAME = "pkgdownload"
    // 释放到本地的zip包名字
    const val LOCAL_ZIP_NAME = "pkgs.zip"

    // 本地配置文件名
    const val LOCAL_CONFIG_NAME = "offline_pkg.conf"


    //http错误
    const val HTTP_ERROR_CODE: Int = -9977

    //zip包IO错误
    const val ERROR_IO_ZIP_CODE: Int = -19977

    //命中zip包错误
    const val ERROR_HIT_ZIP: Int = -29977


    // 删除zip包错误
    const val ERROR_DELETE_ZIP: Int = -39977

    //分片文件合并失败
    const val ERROR_MERGE_ZIP_CODE: Int = -39979

    //命中资源包并没有最新的去命中缓存资源
    const val ERROR_HIT_ZIP_NO_LATEST: Int = -59977

    //解压失败
    const val ERROR_UNZIP: Int = -49977

    //命中的zip包不存在
    const val ERROR_HIT_ZIP_NO_EXISTS: Int = -39978

   /**
    * String error keys for IO and merge failures, kept apart from the numeric ERROR_IO_ZIP_CODE
    * and ERROR_MERGE_ZIP_CODE above.
    */
   const val ERROR_IO_ZIP="error_io_zip"
    const val ERROR_MERGE_ZIP="error_merge_zip"

}
