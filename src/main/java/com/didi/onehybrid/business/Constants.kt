/*
 * Shared compile-time constants: a user-agent token, numeric codes and flags, string error codes,
 * lookup keys for delegates, headers, events and event attributes, a cache directory name with a
 * byte limit, and a JavaScript template that fills page metrics. Every value is const, so it is
 * inlined at each use site.
 */
package com.didi.onehybrid.business

/**
 * Fixed user-agent token whose version is a literal string, separate from VERSION.
 */
const val FUSION_UA = "FusionKit/2.0.0"

/**
 * Several numeric constants share values (ENTRY_BODY and ENTRY_METADATA are both 2; SYSTEM, DISK
 * and OFFLINE are all 1), so a value alone cannot tell them apart.
 */
const val ENTRY_COUNT = 3
const val ENTRY_BODY = 2
const val ENTRY_METADATA = 2

const val SYSTEM = 1
const val DISK = 1

const val FUSION_OFFLINE_DOWNLOAD_EVENT_MSG = 10023
/**
 * Error codes are strings, not ints, so compare them with string equality.
 */
const val ERROR_CODE_CALLBACK = "400"
const val ERROR_CODE_NO_INTERFACE = "401"
const val ERROR_CODE_NO_MODULE = "402"
const val ERROR_CODE_INVALID_ARGUMENTS = "403"

const val WEB_DELEGATE = "webDelegate"
const val WEB_ASSEMBLER = "webAssembler"
const val WHITE_CHECKER = "whiteChecker"

const val OFFLINE = 1
const val ACTIVE = 0
const val HTTP = 5
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM_VALUE = 4
const val MAX_SIZE_MULTIPLIER = 0f
const val LOW_MEMORY_MAX_SIZE_MULTIPLIER = .1f

const val TRACE_ID_LENGTH = 11
const val FUSION_HEADER_KEY = "fusion_source"
const val FUSION_HEADER_ACCESS_ORIGIN = "Access-Control-Allow-Origin"

/**
 * 150 * 1024 * 1024 = 157,286,400 bytes (150 MiB), and the L suffix makes the constant a Long.
 */
const val MAX_DIR_LEN = 150 * 1024 * 1024L
const val HYBRID_DIR = "fusioncache"
const val FUSION_HEADER_SOURCE_NET = "net"
const val FUSION_HEADER_SOURCE_CACHE = "cache"
const val FUSION_HEADER_SOURCE_OFFLINE = "offline"

const val VERSION = 202206

// Script template that fills window.FKMetrics with the page's load metrics
const val UPLOAD_JS = """javascript:(function () { 
                             window.FKMetrics={}; 
                              window.FKMetrics.webviewLoadTime = %s;
                               window.FKMetrics.behavior_id='%s'; 
                               window.FKMetrics.launch_state='%s'; 
                               window.FKMetrics.net_state='%s'; 
                               window.FKMetrics.brand='%s'; 
                               window.FKMetrics.async_load='%s'; 
                               window.FKMetrics.login_state='%s'; 
                               window.FKMetrics.prior_start_web='%s'; 
                              })();"""


const val FUSION_WEB_PERFORMANCE_EVENT = "tech_fusion_web_performace"
const val DEBUG_MONITOR_ENABLE = "webview_debug_monitor_enable"
const val FUSION_OFFLINE_EVENT_BROADCAST_RECEIVER = "fusion_offline_event"
const val FUSION_OFFLINE_EVENT_TYPE = "fusion_offline_event_type"
/**
 * String forms of the event type, separate from the numeric FUSION_OFFLINE_DOWNLOAD_EVENT_MSG.
 */
const val FUSION_OFFLINE_DEF_EVENT = "0"
const val FUSION_OFFLINE_DOWNLOAD_EVENT = "1"
const val FUSION_URL_SENSITIVE_PARAM = "fusion_url_sensitive_param"
const val FUSION_URL_SENSITIVE_VALUE = "param_value"
const val FUSION_URL_SENSITIVE_KEY = "param_key"
const val OMEGA_EVENT_SENSITIVE_PARAM_MONITOR = "tech_sensitive_param_monitor"
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM = "from"
const val ATTRS_SENSITIVE_PARAM_MONITOR_PATH = "path"
const val ATTRS_SENSITIVE_PARAM_MONITOR_PARAM = "param"
