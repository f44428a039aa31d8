// Stand-in for the ByteDance content (DP) SDK (no registry serves it): the members the app calls.
package com.bytedance.sdk.dp;

public interface IDPVideoCardListener {
}
