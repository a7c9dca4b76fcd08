package com.draririx;

import androidx.lifecycle.e_2;
import androidx.lifecycle.g_2;
import androidx.lifecycle.p_2;

import java.util.Map;

/**
 * Only ON_START reaches onStart. Dispatches flagged onAny are ignored.
 */
public class AppOpenActivity_LifecycleAdapter implements e_2 {
    public final AppOpenActivity target;

    public AppOpenActivity_LifecycleAdapter(AppOpenActivity target) {
        this.target = target;
    }

    @Override
    public final void a(g_2.b_2 event, boolean onAny, p_2 logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == g_2.b_2.ON_START) {
            // Without a logger, every ON_START calls onStart.
            if (hasLogger) {
                // Records the call in the logger's mask and skips it if it was already made.
                Map calledMethods = (Map) logger.g;
                // Bit 1 marks onStart. A stored 0 becomes 1 and the call proceeds. A stored 1
                // stays 1 and the call is skipped.
                Integer mask = (Integer) calledMethods.get("onStart");
                int value = mask != null ? mask : 0;
                boolean alreadyCalled = (value & 1) != 0;
                calledMethods.put("onStart", value | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            target.onStart();
        }
    }
}
