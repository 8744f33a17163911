// Stand-in for the Tencent GDT ad SDK (com.qq.e), not the real one: only what the project calls.
package com.qq.e.ads.nativ;

public class ADSize {
    /** -1 fills the parent's width, -2 wraps the content. */
    public final int width, height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
