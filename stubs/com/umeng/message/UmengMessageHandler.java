// Stand-in for UMeng push's message handler: no messages arrive, so it has nothing to handle.
package com.umeng.message;

public class UmengMessageHandler {
}
