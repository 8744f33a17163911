// Stand-in for the ByteDance CSJ ad SDK (com.bytedance.sdk.openadsdk), not the real one: only what the project calls.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
