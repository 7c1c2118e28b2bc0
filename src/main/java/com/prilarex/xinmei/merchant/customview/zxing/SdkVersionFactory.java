/*
 * Picks an implementation of an interface by the running Android SDK level and loads it by class
 * name through reflection. Subclasses register class names with minimum SDK levels in their
 * constructor. build then tries them from the highest minimum down and returns the first that
 * instantiates. If none does, it falls back to the default instance given at construction.
 */
package com.prilarex.xinmei.merchant.customview.zxing;

import android.os.Build;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.SortedMap;
import java.util.TreeMap;

public abstract class SdkVersionFactory<T> {

    private static final String TAG = "r";

    private final Class<T> interfaceType;
    private final SortedMap<Integer, String> candidates;
    private final T defaultInstance;

    /**
     * Rejects a type that is not an interface and a default instance that does not implement it.
     */
    protected SdkVersionFactory(Class<T> theInterfaceType, T theDefaultInstance) {
        if (!theInterfaceType.isInterface()) {
            throw new IllegalArgumentException();
        }
        if (!theInterfaceType.isInstance(theDefaultInstance)) {
            throw new IllegalArgumentException();
        }
        interfaceType = theInterfaceType;
        defaultInstance = theDefaultInstance;
        // Reverse order makes keySet iterate from the highest minimum SDK down, so the most
        // specific match is tried first.
        candidates = new TreeMap<>(Collections.reverseOrder());
    }

    protected final void addCandidate(int minimumBuildSdkInt, String className) {
        // Registering a second class for the same level replaces the first.
        candidates.put(minimumBuildSdkInt, className);
    }

    public final T build() {
        // Example: with candidates at 9 and 21 on SDK 19, 21 is skipped and the class for 9 is
        // tried; if it fails, the default is returned.
        for (Integer minimumBuildSdkInt : candidates.keySet()) {
            if (Build.VERSION.SDK_INT >= minimumBuildSdkInt) {
                String className = candidates.get(minimumBuildSdkInt);
                try {
                    // The class needs a public no-argument constructor; each failure below is
                    // logged and the loop moves on to lower levels.
                    return Class.forName(className).asSubclass(interfaceType).getConstructor().newInstance();
                } catch (ClassNotFoundException cnfe) {
                    Log.w(TAG, cnfe);
                } catch (IllegalAccessException iae) {
                    Log.w(TAG, iae);
                } catch (InstantiationException ie) {
                    Log.w(TAG, ie);
                } catch (NoSuchMethodException nsme) {
                    Log.w(TAG, nsme);
                } catch (InvocationTargetException ite) {
                    Log.w(TAG, ite);
                }
            }
        }
        return defaultInstance;
    }

}
