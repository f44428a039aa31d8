// Stand-in for the UMeng SDKs (common, push, union ads; the push and union SDKs are on no registry): the members the app calls.
package com.umeng.message.common.impl;

public final class JUTrack {
    public static boolean DEBUG;
}
