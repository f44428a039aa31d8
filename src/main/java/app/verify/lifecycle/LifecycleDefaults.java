/*
 * Logging defaults for lifecycle observers: each method is bound to one Lifecycle event through
 * OnLifecycleEvent, so an implementing class logs every event unless it overrides the method.
 */
package app.verify.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.ralrarel.server.ctshost.base.FreBaseLifecycleObserver;

import util.log.DebugLog;

/**
 * {@link FreBaseLifecycleObserver} 的默认生命周期回调, 只打印日志
 *
 */
public interface LifecycleDefaults {

    /**
     * ON_ANY fires for every event as well as the specific one, so each transition logs twice.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    default void onLifecycleAny() {
        DebugLog.log("BaseLifecycleObserver::onAny");
    }

    /**
     * Overriding one method replaces only that event's log line; the ON_ANY line still appears.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    default void onLifecycleCreate() {
        DebugLog.log("BaseLifecycleObserver::onCreate");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    default void onLifecycleResume() {
        DebugLog.log("BaseLifecycleObserver::onResume");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    default void onLifecyclePause() {
        DebugLog.log("BaseLifecycleObserver::onPause");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    default void onLifecycleStop() {
        DebugLog.log("BaseLifecycleObserver::onStop");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    default void onLifecycleStart() {
        DebugLog.log("BaseLifecycleObserver::onStart");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    default void onLifecycleDestroy() {
        DebugLog.log("BaseLifecycleObserver::onDestroy");
    }

}
