// Stand-in for the ByteDance CSJ ad SDK (com.bytedance.sdk.openadsdk), not the real one: only what the project calls.
package com.bytedance.sdk.openadsdk;

public class FilterWord {
    private final String name;

    public FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
