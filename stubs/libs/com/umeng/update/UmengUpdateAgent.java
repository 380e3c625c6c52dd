// Stand-in for com.umeng.update.UmengUpdateAgent: no update service can be reached, so no update is offered.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    public static void update(Context context) {
    }

    /**
     * Ignored here; Umeng's agent limits update checks to Wi-Fi when this is true.
     */
    public static void setUpdateOnlyWifi(boolean updateOnlyWifi) {
    }
}
