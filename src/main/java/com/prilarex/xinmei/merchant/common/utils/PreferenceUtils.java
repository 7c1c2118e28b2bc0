/*
 * Wraps a single process-wide MMKV store as static put, get and remove helpers. initPreferences
 * must run first with a non-null context. Until then every write does nothing and every getter
 * returns a fixed fallback value. Values are stored by runtime type, so a key should be read with
 * the getter that matches its stored type.
 */
package com.prilarex.xinmei.merchant.common.utils;

import android.content.Context;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.Set;

public class PreferenceUtils {
    /**
     * Set only by initPreferences; it stays null when that was never called or was called with
     * null.
     */
    private static MMKV mmkv;

    public static void initPreferences(Context context) {
        if (context != null) {
            MMKV.initialize(context);
            mmkv = MMKV.defaultMMKV();
        }
    }

    /**
     * 保存key-value数据。
     */
    public static void put(String key, Object value) {
        // Null values are ignored rather than stored, so putting null never clears an existing
        // key.
        if (mmkv == null || value == null) {
            return;
        }
        // Boxed types are matched in this order. Any other object, an enum for example, is stored
        // as its toString() text and must be read back with getString.
        if (value instanceof String) {
            mmkv.encode(key, (String) value);
        } else if (value instanceof Integer) {
            mmkv.encode(key, (Integer) value);
        } else if (value instanceof Boolean) {
            mmkv.encode(key, (Boolean) value);
        } else if (value instanceof Float) {
            mmkv.encode(key, (Float) value);
        } else if (value instanceof Long) {
            mmkv.encode(key, (Long) value);
        } else if (value instanceof Double) {
            mmkv.encode(key, (double) value);
        } else if (value instanceof byte[]) {
            mmkv.encode(key, (byte[]) value);
        } else {
            mmkv.encode(key, value.toString());
        }
    }

    /**
     * Chosen at compile time only for an argument typed as Set<String>. A set passed as a plain
     * Object goes to put(String, Object) and is stored as text.
     */
    public static void put(String key, Set<String> value) {
        if (mmkv == null) {
            return;
        }
        mmkv.encode(key, value);
    }

    public static void put(String key, Parcelable p) {
        if (mmkv == null) {
            return;
        }
        mmkv.encode(key, p);
    }

    public static <T extends Parcelable> T getParcelable(String key, Class<T> tClass) {
        if (mmkv == null) {
            return null;
        }
        return mmkv.decodeParcelable(key, tClass);
    }
    public static double decodeDouble(String key) {
        if (mmkv == null) {
            return 0.0f;
        }
        return mmkv.decodeDouble(key, 0);
    }

    public static String getString(String key) {
        if (mmkv == null) {
            return "";
        }
        return mmkv.decodeString(key, "");
    }

    public static Set<String> getStringSet(String key) {
        if (mmkv == null) {
            return Collections.emptySet();
        }
        return mmkv.decodeStringSet(key, Collections.<String>emptySet());
    }

    public static int getInt(String key) {
        if (mmkv == null) {
            // The fallback is -1 here, unlike the zero fallbacks of the other numeric getters, so
            // a stored 0 can be told apart from an unset key.
            return -1;
        }
        return mmkv.decodeInt(key, -1);
    }
    public static byte[] getBytes(String key) {
        if (mmkv == null) {
            return new byte[0];
        }
        return mmkv.decodeBytes(key);
    }

    public static float getFloat(String key) {
        if (mmkv == null) {
            return 0.0f;
        }
        return mmkv.decodeFloat(key, 0.0f);
    }

    public static long getLong(String key) {
        if (mmkv == null) {
            return 0;
        }
        return mmkv.decodeLong(key, 0);
    }

    public static boolean getBoolean(String key) {
        if (mmkv == null) {
            return false;
        }
        return mmkv.decodeBool(key, false);
    }

    public static void remove(String key) {
        if (mmkv != null) {
            mmkv.removeValueForKey(key);
        }
    }

    public static void removeAll() {
        if (mmkv != null) {
            // Clears every key in the default store, including keys written outside this class.
            mmkv.clearAll();
        }
    }
}
