/*
 * Static helpers and shared ad settings: read a manifest meta-data value as text, and read the
 * app's label.
 */
package com.meltevia.modulebase.Utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class WindowHelper {
    public static AdParams adParams;
    public static String UMENG = "";
    public static boolean CanAD = true;

    /**
     * Uses Bundle.get plus toString because numeric meta-data values come back as numbers, not
     * strings; a missing package, bundle or key all give "".
     */
    public static String getMetaDate(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
