/*
 * Stores the context; nothing here reads it.
 */
package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for the third-party share SDK, which no registry serves. No sign-in or platform
 * set-up is rebuilt: it keeps the context it is given.
 */
public class ShareSDK {
    private static Context context;

    public static void initSDK(Context context) {
        ShareSDK.context = context;
    }
}
