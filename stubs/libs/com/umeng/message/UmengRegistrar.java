// Stand-in for com.umeng.message.UmengRegistrar: without a push service there is no registration id.
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {

    public static String getRegistrationId(Context context) {
        return null;
    }
}
