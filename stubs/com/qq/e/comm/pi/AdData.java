// Stand-in for the Tencent GDT ad SDK (com.qq.e), not the real one: only what the project calls.
package com.qq.e.comm.pi;

public interface AdData {
    int getAdPatternType();
}
