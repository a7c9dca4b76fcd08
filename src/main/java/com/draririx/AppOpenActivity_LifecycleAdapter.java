/*
 * Dispatches process lifecycle events to AppOpenActivity, forwarding only ON_START to onStart and
 * ignoring every other event as well as the onAny pass. When a MethodCallsLogger is given, the
 * call is gated through it so onStart runs at most once per dispatch.
 */
package com.draririx;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenActivity_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenActivity target;

    public AppOpenActivity_LifecycleAdapter(AppOpenActivity target) {
        this.target = target;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The onAny pass returns at once because AppOpenActivity declares no ON_ANY handler.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Records the call in the logger (bit 1 marks onStart) and skips it if it was
                // already made.
                if (!logger.approveCall("onStart", 1)) {
                    return;
                }
            }
            target.onStart();
        }
    }
}
