package com.prilarex.xinmei.merchant.ui.mine;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;

/**
 * How the mine tests touch the screens: a tap as a user makes it (the screens drop a second tap within 450 ms of
 * wall-clock time), a list laid out tall enough that each of its rows has a view, and no WeChat API object.
 */
public final class Taps {

    private Taps() {
    }

    static void tap(View view) throws InterruptedException {
        Thread.sleep(460);
        view.performClick();
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /**
     * The WeChat SDK's classes carry old bytecode that Robolectric's instrumentation can't verify; the screens that
     * make its API object get one that answers nothing (their shares are not driven in these tests).
     */
    @Implements(WXAPIFactory.class)
    public static class NoWeChat {
        @Implementation
        protected static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
            return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                    (proxy, method, args) -> method.getReturnType() == boolean.class ? false
                            : method.getReturnType() == int.class ? 0 : null);
        }
    }
}
