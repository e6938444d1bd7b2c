/*
 * Looks up a string resource through the given context and fills in its format arguments.
 */
package com.valrorio.winjigostudentmoe.utils;

import android.content.Context;

public class ResourcesUtils {
    public static String getString(Context context, int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }
}
