// Stand-in for the Klevin ad SDK (no registry serves it): the members the app calls.
package com.tencent.klevin.listener;

public interface InitializationListener {
    void onSuccess();

    void onError(int code, String message);
}
