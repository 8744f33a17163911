// Stand-in for the ByteDance CSJ ad SDK (com.bytedance.sdk.openadsdk), not the real one: only what the project calls.
package com.bytedance.sdk.openadsdk;

import java.util.ArrayList;
import java.util.List;

public class DislikeInfo {
    private final List<FilterWord> filterWords = new ArrayList<>();

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }
}
