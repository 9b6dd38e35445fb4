// Stand-in for MMKV's MMKVLogLevel (com.tencent:mmkv, whose native library cannot load on the JVM host): the log
// levels, lowest first.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
