// Stand-in for com.umeng.message.PushAgent: no push service can be reached, so enabling does nothing.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /**
     * Ignored here, unlike Umeng's agent, which turns on its debug logging.
     */
    public void setDebugMode(boolean debugMode) {
    }

    public void enable() {
    }
}
