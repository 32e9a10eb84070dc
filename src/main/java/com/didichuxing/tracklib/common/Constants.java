/*
 * Gathers the library's fixed values in one place: a version tag, a "-1" default, the keys listed
 * under the SP storage comment, device-id storage names, a charset name, and nested interfaces
 * that group int codes, network limits and storage and config names. Fields declared in an
 * interface are implicitly public static final, so every value here is a compile-time constant.
 * Other code refers to these values by path, for example Constants.NetworkLimits.batchSize.
 */
package com.didichuxing.tracklib.common;

/**
 * 存放各类常量.
 */
public class Constants {
    /**
     * 当前轨迹库的版本.
     */
    public static final String versionTag = "CJ-1.0.0";

    /**
     * 缺省值
     */
    public static final String noneValue = "-1";

    /**
     * SP存储参数
     */
    // 通话记录
    public static final String callRecordKey = "SP_CALL_RECORD";
    // 司机所在国家
    public static final String driverCountryKey = "SP_KEY_DRIVER_COUNTRY";
    // 司机姓名
    public static final String driverNameKey = "SP_DRIVER_NAME";
    // 司机信息
    public static final String driverInfoKey = "SP_DRIVER_INFO";
    // 事件电话
    public static final String eventPhoneKey = "SP_EVENT_PHONE";
    // 后台事件
    public static final String eventBackgroundKey = "SP_EVENT_BACKGROUND";
    // 司机位置
    public static final String driverCoordinateKey = "SP_KEY_DRIVER_COORDINATE";
    // 最近一次报警城市
    public static final String lastWarnCityKey = "SP_KEY_LAST_WARN_WARNING_CITY";
    // 报警数据
    public static final String warnDataKey = "SP_KEY_WARN_DATA";
    // 报警数据版本号
    public static final String warnDataVersionKey = "SP_KEY_WARN_DATA_VERSION";

    /**
     * 设备标识符存储参数
     */
    public static final String deviceIdColumn = "COLUMN_DEVICE_ID";
    public static final String deviceIdFileName = "device_id.txt";
    public static final String deviceIdAuthoritySuffix = ".provider.securitytracker.deviceid";
    /**
     * The path starts and ends with a slash, so it can go between a parent path and a name such as
     * deviceIdFileName without adding separators.
     */
    public static final String securityTrackerDir = "/security_tracker/";
    public static final String deviceIdName = "device_id";


    /**
     * Held as a name string for APIs that take a charset by name.
     */
    public static final String charsetUtf8 = "UTF-8";

    /**
     * Each name only repeats its number, so the meaning of a code is not recorded here.
     */
    public interface StatusCodes {
        int valueZero = 0;
        int valueOne = 1;
        int valueTwo = 2;
        int valueThree = 3;
        int valueFour = 4;
        int valueNine = 9;
    }

    /**
     * The -100 to 100 pair lies inside the -200 to 200 pair, with zero between them.
     */
    public interface RangeBounds {
        int minBound = -200;
        int zeroValue = 0;
        int maxBound = 200;
        int midMinBound = -100;
        int midBound = 100;
    }

    /**
     * Unlike the other code groups, this one also holds the negatives -2 and -1.
     */
    public interface EventCodes {
        int valueNegTwo = -2;
        int valueNegOne = -1;
        int valueZero = 0;
        int valueOne = 1;
        int valueTwo = 2;
        int valueThree = 3;
        int valueFour = 4;
    }

    public interface ActionCodes {
        int valueNegOne = -1;
        int valueOne = 1;
        int valueTwo = 2;
        int valueThree = 3;
        int valueFour = 4;
    }

    public interface ResultCodes {
        int valueZero = 0;
        int valueOne = 1;
        int valueTwo = 2;
        int valueThree = 3;
        int valueFour = 4;
        int valueFive = 5;
    }

    public interface PhaseCodes {
        int valueOne = 1;
        int valueTwo = 2;
        int valueThree = 3;
    }

    public interface NetworkLimits {
        /**
         * 5 * 1000 is folded at compile time into 5000 milliseconds.
         */
        int timeoutMillis = 5 * 1000;
        int batchSize = 10;
        int retryTimes = 3;
    }

    public interface TypeCodes {
        int valueOne = 1;
        int valueTwo = 2;
    }

    public interface LevelCodes {
        int valueOne = 1;
        int valueTwo = 2;
    }

    public interface Flags {
        int flagValue = 259;
    }

    /**
     * Plain names without a file extension.
     */
    public interface DbNames {
        // 数据库文件名
        String databaseName = "security_tracker_database";
        // 请求存储文件名
        String requestsName = "security_tracker_requests";
    }

    public interface MmkvNames {
        // MMKV存储文件名
        String mmkvName = "security_tracker_mmkv";
    }

    /**
     * Mixes string config keys with int values; several of the string keys end in "_android".
     */
    public interface ConfigKeys {
        // 配置项key
        String openConfigMapKey = "tracks_open_config_map_android";
        String bizConfigKey = "tracks_biz_config_android";
        String limitMapKey = "tracks_config_limit_map";
        String enableNetworkCacheKey = "enable_network_cache";


        String commonLimitKey = "omega_limit_common";
        String heartBeatLimitKey = "omega_limit_heart_beat";

        String sensorModelConfigKey = "tracks_sensor_model_config";

        String enableLogKey = "enable_log";
        int enabledFlag = 1;
        /**
         * flagOne, flagTwo and enabledFlag all equal 1, so comparing a value with any of them
         * gives the same result.
         */
        int flagOne = 1;
        int flagTwo = 1;

        int minLevel = 1;
        int maxCacheBytes = 1024;
        /**
         * The bufferSize values are powers of two from 2 to 512, each named after its own value
         * and declared out of numeric order.
         */
        int bufferSize16 = 16;
        int bufferSize32 = 32;
        int bufferSize64 = 64;
        int bufferSize4 = 4;
        int bufferSize8 = 8;
        int bufferSize2 = 2;
        int bufferSize512 = 512;
        int bufferSize128 = 128;
        int bufferSize256 = 256;
        String openExemptKey = "tracks_open_exempt_distraction";
        int pageSize32 = 32;
    }
}
