// Stand-in for MMKV's MMKVContentChangeNotification (com.tencent:mmkv, whose native library cannot load on the JVM
// host): told when another process changed a multi-process store.
package com.tencent.mmkv;

public interface MMKVContentChangeNotification {
    void onContentChangedByOuterProcess(String mmapID);
}
