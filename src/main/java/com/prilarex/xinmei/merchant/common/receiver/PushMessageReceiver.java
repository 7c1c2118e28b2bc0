/*
 * Handles JPush events for the merchant app: custom messages, notification arrival and opening,
 * alias results and connection status. Arriving notifications and custom messages are acted on
 * only when the app's process is found running. They are dispatched by the operateType string in
 * their JSON extras to broadcasts, a sound, profile requests or update checks. Opening a
 * notification routes to a screen chosen by operateType and the saved roleType. If the process
 * isn't running, the splash screen starts and routing is retried every two seconds until it is.
 * Each opened notification is also reported to the server by its pk value.
 */
package com.prilarex.xinmei.merchant.common.receiver;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.beta.Beta;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.ui.common.MainActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.integral.IntegralMallActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.integral.MineOrderDetailsActivity;
import com.prilarex.xinmei.merchant.ui.order.model.CustomerProfile;
import com.prilarex.xinmei.merchant.ui.workbench.model.HelperRecordPage;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity.StoreCouponActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.v.CommonEventActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_evaluation.ServiceEvaluationActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.AddStaffActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.StaffSchedulingActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.StoreSettingActivity;
import com.prilarex.xinmei.merchant.workbench.helper.HelperPresenter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 接收推送通知
 *
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    /**
     * 上报通知栏消息的点击数
     */
    private void reportClick(NotificationMessage message) {
        // Reads pk from the notification extras and posts it through clickMsg with type 3. Both
        // callbacks are empty, so the outcome is ignored. Extras that are missing or not JSON make
        // this throw, and the try/catch in onNotifyMessageOpened absorbs it.
        Log.d("api----", "message:" + JSON.toJSONString(message));
        String extras = message.notificationExtras;
        Logger.d("extras : " + extras);
        JSONObject jsonObject = JSON.parseObject(extras);
        Logger.d("api---jsonObject:" + JSON.toJSONString(jsonObject));
        String pk = jsonObject.getString("pk");
        new MerchantApi(ApiUrls.apiHost)
                .clickMsg(pk, 3, new HttpResultObserver<BaseModel<Boolean>>() {

                    @Override
                    protected void onSuccess(BaseModel<Boolean> vm) {

                    }

                    @Override
                    protected void onFailure(String error) {

                    }
                });
    }

    /**
     * 请求消费者信息补全
     */
    private void requestCompleteUserInfo(Context context, String uid) {
        // The API takes a list, so the single uid is wrapped. When at least one profile comes
        // back, only the first is sent in a broadcast, as a JSON string together with the uid. An
        // empty result or a failure sends nothing.
        List<String> list = new ArrayList<>();
        list.add(uid);
        new MerchantApi(ApiUrls.apiHost)
                .getEditUserInfo(list, new HttpResultObserver<BaseModel<List<CustomerProfile>>>() {
                    @Override
                    protected void onSuccess(BaseModel<List<CustomerProfile>> vm) {
                        List<CustomerProfile> result = vm.getResult();
                        if (TextFormatUtils.listIsNotEmpty(result)) {
                            Intent intent = new Intent();
                            intent.putExtra("info", JSON.toJSONString(result.get(0)));
                            intent.putExtra("uid", uid);
                            intent.setAction("prilarex.xinmei.show.complete.info.dialog");
                            context.sendBroadcast(intent);
                        }
                    }

                    @Override
                    protected void onFailure(String error) {

                    }
                });
    }

    /**
     * Called only from the delayed retry. It routes once the process is alive; otherwise it
     * schedules itself again, so it keeps polling every two seconds.
     */
    private void handleNotification(Context context, NotificationMessage message) {
        boolean appAlive = isAppAlive(context);

        if (appAlive) {
            routeNotification(context, message);
        } else {
            handleNotificationDelayed(context, message);
        }
    }

    /**
     * Pulls operateType, employeeId and orderId from the extras. Null or non-JSON extras both end
     * in the catch, because getString on the null object throws inside the try, so nothing opens.
     * Screens for types 11, 19 and 20 open only when the saved roleType is 0 or 2, and types 21 to
     * 23 only when it is -1. Unlisted types do nothing.
     */
    private void routeNotification(Context context, NotificationMessage message) {
        String extras = message.notificationExtras;
        Logger.d(extras);
        String operateType;
        String employeeId;
        String orderId;
        JSONObject jsonObject;
        try {
            jsonObject = JSON.parseObject(extras);
            operateType = jsonObject.getString("operateType");
            employeeId = jsonObject.getString("employeeId");
            orderId = jsonObject.getString("orderId");
            Logger.d("operateType : " + operateType + "---orderId" + jsonObject);
        } catch (Exception e) {
            Logger.w("Unexpected: extras is not a valid json", e);
            return;
        }
        if (TextUtils.isEmpty(operateType)) return;
        // Read once here and used by the role-gated cases below. For example, roleType 2 with type
        // 19 opens the order details for orderId, while roleType -1 with type 19 opens nothing.
        int roleType = PreferenceUtils.getInt("roleType");
        switch (operateType) {
            case "1":
            case "2":
            case "14":
            case "15":
            case "25":
                startActivityByClass(context, MainActivity.class);
                break;
            case "3":
            case "5":
                startActivityByClass(context, StaffSchedulingActivity.class);
                break;
            case "4": //服务评价提醒
                startActivityByClass(context, ServiceEvaluationActivity.class);
                break;
            case "6":
            case "7":
                startActivityByClass(context, StoreCouponActivity.class);
                break;
            case "11": {
                if (roleType == 0 || roleType == 2){
                    startActivityByClass(context, IntegralMallActivity.class);
                }
                break;
            }
            case "19":{
                if (roleType == 0 || roleType == 2){
                    MineOrderDetailsActivity.createMineOrderDetails(context,orderId);
                }
                break;
            }
            case "20":{
                if (roleType == 0 || roleType == 2){
                    IntegralMallActivity.createIntegralMall(context);
                }
                break;
            }
            case "21":  // 店铺信息更新
                if (roleType == -1) {
                    startActivityByClass(context, StoreSettingActivity.class);
                }
                 break;
            case "22": // 新增账号
                if (roleType == -1) {
                    // Opens the staff account screen with type 1, the saved storeId and the pushed
                    // employeeId. NEW_TASK is needed because a receiver's context is not an
                    // Activity.
                    context.startActivity(new Intent(context, AddStaffActivity.class)
                            .putExtra("type", 1)
                            .putExtra("storeId", PreferenceUtils.getString("storeId"))
                            .putExtra("employeeId", employeeId)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
                }
                break;
            case "23":
                if (roleType == -1) {
                    context.startActivity(new Intent(context, StaffSchedulingActivity.class)
                            .putExtra("employeeId", employeeId)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
                }
                break;
            case "26":
                // Type 26 carries a nested JSON object in content, which is converted to a
                // HelperRecord. Type 28 below reads the same key as a plain string.
                JSONObject content = jsonObject.getJSONObject("content");
                if (content != null){
                    HelperPresenter.handleClick(context, content.toJavaObject(HelperRecordPage.HelperRecord.class));
                }
                break;
            case "28":
                String index = jsonObject.getString("content");
                Log.d("api---", "index:" + index);
                // The index extra is 1 only when content is exactly "2". For example, "1", an
                // empty value or a missing key all give 0.
                context.startActivity(new Intent(context, CommonEventActivity.class)
                        .putExtra("flag", 3)
                        .putExtra("index", !TextUtils.isEmpty(index) && "2".equals(index) ? 1 : 0)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
                break;
        }
    }

    private void handleNotificationDelayed(Context context, NotificationMessage message) {
        // new Handler() binds to the Looper of the thread running this callback. The 2000 ms delay
        // gives the just-launched app time to start before routing is retried.
        new Handler().postDelayed(() -> handleNotification(context, message), 2000);
    }

    /**
     * Maps voiceType "1" to "6" onto raw sound resources, with 3/4 and 5/6 sharing a sound. Null
     * or any other value plays nothing.
     */
    private void playVoiceAlert(Context context, String function) {
        int resId = -1;
        if (function == null) return;
        switch (function) {
            case "1":
                resId = R.raw.arrived_ding_dong;
                break;
            case "2":
                resId = R.raw.away_ding_dong;
                break;
            case "3":
            case "4":
                resId = R.raw.alert_ding;
                break;
            case "5":
            case "6":
                resId = R.raw.ding_dong_ding_dong;
                break;
        }
        if (resId == -1) return;
        MediaPlayer player = MediaPlayer.create(context, resId);
        player.start();
        // Each alert creates its own player, which is stopped and released when playback finishes.
        player.setOnCompletionListener(mp -> {
            mp.stop();
            mp.release();
        });
    }

    /**
     * 处理透传消息
     *
     * @param context 上下文
     * @param message 消息
     */
    private void handleCustomMessage(Context context, CustomMessage message) {
        // Custom messages are dispatched by operateType. Type 2 may request profile completion, 16
        // calls CommonUtils.updateInfo, 17, 18 and 25 send fixed broadcasts, and 99 asks Bugly's
        // Beta to check for an upgrade. Null or invalid extras, an empty type and other types are
        // ignored.
        Logger.d("title : " + message.title);
        Logger.d("message : " + message.message);
        String extras = message.extra;
        Logger.d("extras : " + extras);
        JSONObject jsonObject;
        try {
            jsonObject = JSON.parseObject(extras);
        } catch (Exception e) {
            Logger.w("Unexpected: extras is not a valid json", e);
            return;
        }
        if (jsonObject == null) return;
        Logger.d("operateType : " + jsonObject.getString("operateType"));
        String operateType = jsonObject.getString("operateType");
        if (TextUtils.isEmpty(operateType)) return;
        switch (operateType) {
            case "2": // 消费者信息补全
                String isCompleteUserInfo = jsonObject.getString("isCompleteUserInfo");
                String uid = jsonObject.getString("uid");
                // 如果监听了结账操作，才触发消费者信息补全
                if (!TextUtils.isEmpty(isCompleteUserInfo) && isCompleteUserInfo.equals("0")
                        && PreferenceUtils.getBoolean("isSettleCheckActivty")) {
                    requestCompleteUserInfo(context, uid);
                }
                break;
            case "16":
                CommonUtils.updateInfo(context);
                break;
            case "17": //更新首屏图片
                context.sendBroadcast(new Intent("prilarex.xinmei.update.banner"));
                break;
            case "18":
                context.sendBroadcast(new Intent("prilarex.xinmei.delete.account"));
                break;
            case "25":
                context.sendBroadcast(new Intent("prilarex.xinmei.refresh.main.list"));
                break;
            case "99"://检查APP更新
                Beta.checkUpgrade(true, false);
                break;
        }
    }

    /**
     * 判断app进程是否存活
     *
     * @param context 上下文
     * @return true/false
     */
    public static boolean isAppAlive(Context context) {
        //获取ActivityManager
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Returns false when no ActivityManager is available. Otherwise it is true only if a
        // running process is named exactly com.prilarex.xinmei.merchant, so a process with a
        // suffixed name does not count.
        if (am == null)
            return false;
        //获得系统里正在运行的所有进程
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                am.getRunningAppProcesses();
        boolean flag = false;
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if ("com.prilarex.xinmei.merchant".equals(appProcess.processName)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Refreshes open screens when a notification arrives. Types 1/15, 2/14/25 and 24 each map to
     * their own broadcast, a long list of types only updates the news count, and 27 plays a sound
     * chosen by voiceType. It returns early on a null context, message or extras, and on an empty
     * operateType.
     */
    private void broadcastNotificationAction(Context context, NotificationMessage message) {
        if (context == null || message == null) return;
        Logger.d("title : " + message.notificationTitle);
        Logger.d("message : " + message.notificationContent);
        String extras = message.notificationExtras;
        Logger.d("extras : " + extras);
        JSONObject jsonObject = JSON.parseObject(extras);
        Logger.d("api---" + JSON.toJSONString(jsonObject));
        if (jsonObject == null) return;
        Logger.d("operateType : " + jsonObject.getString("operateType"));
        String operateType = jsonObject.getString("operateType");
        String voiceType = jsonObject.getString("voiceType");
        if (TextUtils.isEmpty(operateType)) return;
        Intent intent;
        switch (operateType) {
            case "1":
            case "15":
                intent = new Intent("prilarex.xinmei.refresh.curr.list");
                context.sendBroadcast(intent);
                break;
            case "2":
            case "14":
            case "25":
                intent = new Intent("prilarex.xinmei.refresh.main.list");
                context.sendBroadcast(intent);
                break;
            case "3":
            case "5":
            case "6":
            case "7":
            case "8":
            case "9":
            case "10":
            case "11":
            case "13":
            case "19":
            case "20":
            case "21":
            case "22":
            case "23":
             case "28":
                intent = new Intent("prilarex.xinmei.update.mine.news.count");
                context.sendBroadcast(intent);
                break;
            case "24":
                intent = new Intent("prilarex.xinmei.update.create.card");
                context.sendBroadcast(intent);
                break;
            case "27": // 语音提醒
                playVoiceAlert(context, voiceType);
                break;
        }
    }

    /**
     * 启动启动页
     *
     * @param context   上下文
     */
    private void openSplashActivity(Context context) {
        Intent splashIntent = new Intent();
        // The target is named by a class-name string under this app's package name. NEW_TASK is
        // required because the receiver's context is not an Activity.
        splashIntent.setComponent(new ComponentName(context.getPackageName()
                , "com.prilarex.xinmei.merchant.ui.common.SplashActivity"));
        splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(splashIntent);
    }

    private void startActivityByClass(Context context, Class cls) {
        // Every routing launch here uses NEW_TASK, which is needed outside an Activity context,
        // and EXCLUDE_FROM_RECENTS, which keeps a newly created task out of the recent-apps list.
        context.startActivity(new Intent(context, cls)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
    }

    /**
     * 别名设置结果回调
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // The expected alias is the storeId, prefixed with "t" when apiHost differs from
        // releaseApiHost. For example, storeId 1001 gives "1001" on the release host and "t1001"
        // elsewhere. The reported alias is always saved, but it is reset only when roleType is -1
        // and the reported alias differs. setAlias uses sequence 0, and its result comes back to
        // this same callback, where a matching alias ends the cycle.
        super.onAliasOperatorResult(context, jPushMessage);
        Log.d("api---", "jPushMessage:" + JSON.toJSONString(jPushMessage));
        Log.d("api---", "getRegistrationID:" + JPushInterface.getRegistrationID(context));

        int roleType = PreferenceUtils.getInt("roleType");
        String alias = (ApiUrls.releaseApiHost.equals(ApiUrls.apiHost) ? "" : "t")
                + PreferenceUtils.getString("storeId");
        PreferenceUtils.put("jPushAlias", jPushMessage.getAlias());
        if (roleType != -1 || alias.equals(jPushMessage.getAlias()))  return;
        JPushInterface.setAlias(context, 0,
                MessageFormat.format("{0}{1}", ApiUrls.releaseApiHost.equals(ApiUrls.apiHost) ? "" : "t"
                , PreferenceUtils.getString("storeId")));

    }

    /**
     * Only logs the command result and takes no other action.
     */
    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Logger.d("JPush用户注册失败-->" + cmdMessage);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Logger.d("[onConnected] " + isConnected);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Logger.d("收到自定义消息回调[onMessage]--->" + customMessage);
        // Custom messages that arrive while the process is not found running are dropped, not
        // queued.
        if (isAppAlive(context)) {
            handleCustomMessage(context, customMessage); //处理透传消息
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Logger.d("收到通知回调[onNotifyMessageArrived]-->" + notificationMessage);
        // The same rule applies to arriving notifications: no refresh broadcasts or sounds are
        // made unless the process is running.
        if (isAppAlive(context)) {
            broadcastNotificationAction(context, notificationMessage);
        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Logger.d("清除通知[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Logger.d("点击通知回调[onNotifyMessageOpened]--->" + message);

        // reportClick runs after either path, so an exception before it also skips the report. Any
        // exception in routing, launching or reporting is caught here, and it is logged only when
        // it has a message.
        try {
            if (isAppAlive(context)) {
                Log.d("api---", "跳转到对应的页面：" + JSON.toJSONString(message));
                routeNotification(context, message);
            } else {
                Log.d("api---", "打开APP：" + JSON.toJSONString(message));
                openSplashActivity(context);
                handleNotificationDelayed(context, message);
            }
            reportClick(message);
        } catch (Exception e) {
            if (e.getMessage() == null) return;
            Logger.e(e.getMessage());
        }
    }

    /**
     * 注册成功时回调注册id
     */
    @Override
    public void onRegister(Context context, String registrationId) {
        Logger.d("JPush用户注册成功-->" + registrationId);
    }

}
