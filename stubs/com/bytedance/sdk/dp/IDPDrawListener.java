// Stand-in for the ByteDance content (draw video) SDK (com.bytedance.sdk.dp), not the real one: only what the project calls.
// Callbacks of the draw widget; the app overrides none.
package com.bytedance.sdk.dp;

public abstract class IDPDrawListener {
}
