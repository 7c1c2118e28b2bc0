package com.prilarex.flutter_platform_mixin;

/**
 * Stand-in for the in-house Flutter module's result callback: the native side hands a value back to
 * the Flutter page through it.
 */
public interface ResultCallback<T> {
    void setResult(T result);
}
