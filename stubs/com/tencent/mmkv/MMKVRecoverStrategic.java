// Stand-in for MMKV's MMKVRecoverStrategic (com.tencent:mmkv, whose native library cannot load on the JVM host): what
// a handler answers when a store turns out damaged.
package com.tencent.mmkv;

public enum MMKVRecoverStrategic {
    OnErrorRecover
}
