/*
 * Stand-in for Sony's Smart Extension library, which no package registry serves: only the
 * members that this project calls.
 */
package com.sonyericsson.extras.liveware.extension.util;

import android.content.ContentResolver;
import android.content.Context;

public final class ExtensionUtils {

    private ExtensionUtils() {
    }

    /** The android.resource:// URI of one of the extension's own resources. */
    public static String getUriString(final Context context, final int resourceId) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/"
                + resourceId;
    }
}
