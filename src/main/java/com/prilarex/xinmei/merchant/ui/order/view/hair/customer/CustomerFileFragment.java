/*
 * Loads a customer's hair-check questionnaire from the server and shows its questions, the
 * customer's nickname and mobile, the registration or deal state and the photos, then submits the
 * chosen answers with the photo URLs. initData reads the arguments, builds orderBean for every
 * type except 1 and wires the question and photo adapters; onLazyLoad then calls loadCustomerFile,
 * whose result fills fileBean, may lock input and, through showQuestions, creates the answers
 * array with one empty object per question. Answer picks reach that array through saveAnswer, and
 * uploads and broadcast-driven deletions change photoAdapter.hairstyles. Submitting goes from the
 * confirm dialog through the checks in submitAnswers to the request in commitAnswers.
 */
package com.prilarex.xinmei.merchant.ui.order.view.hair.customer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.MerchantSearchBinding2;
import com.prilarex.xinmei.merchant.common.base.BaseBindingFragment;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.net.nethelper.ResultCallback;
import com.prilarex.xinmei.merchant.common.utils.PermissionUtils;
import com.prilarex.xinmei.merchant.common.utils.PhotoUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyGridLayoutManager;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.bottomlistdialog.StringMenuDialog;
import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.request.FileUploadRequest;
import com.prilarex.xinmei.merchant.ui.order.adapter.CustomerPhotoAdapter;
import com.prilarex.xinmei.merchant.ui.order.model.QueuedOrder;
import com.prilarex.xinmei.merchant.ui.order.view.api.HairCareApi;
import com.prilarex.xinmei.merchant.ui.order.view.hair.adapter.CustomerQuestionAdapter;
import com.prilarex.xinmei.merchant.ui.order.view.hair.m.CustomerFileNewBean;

import java.text.MessageFormat;
import java.util.List;

/**
 * 顾客档案（填写调查表）
 */
public class CustomerFileFragment extends BaseBindingFragment<MerchantSearchBinding2> implements View.OnClickListener {

    /**
     * Photo source menu, kept in a field so PhotoSourceListener can dismiss it before it starts
     * the camera or the gallery.
     */
    private StringMenuDialog bottomDialog;
    private CustomerQuestionAdapter adapter;
    private CustomerPhotoAdapter photoAdapter;
    /**
     * Order type read from the arguments; 1 hides the header, skips building orderBean from the
     * arguments, shows the deal state and gives the photo adapter mode 2 instead of 4.
     */
    private int type;
    private String customerId;
    private TextView submit;

    private TextView tagText, hintText, countText, timeText, priceText, emptyText;
    private RelativeLayout secondLayout,
            header;
    private View dividerLine;

    private ImageView iconSecondText;
    private RecyclerView recyclerView, historyList;
    private EditText nicknameInput, mobileInput;
    /**
     * Customer data sent on submit; the input watchers write the nickname and mobile into it, and
     * for type 1 it stays null until bindCustomerInfo creates it.
     */
    private QueuedOrder orderBean;
    /**
     * Camera output URI, set when the camera is chosen; unLoadPhotoCamera uploads it in preference
     * to the URI it is given.
     */
    private Uri photoUri;
    private CustomerFileNewBean fileBean;
    /**
     * One JSONObject per question, at the same index as the question list; null until
     * showQuestions runs, and saveAnswer replaces its entries.
     */
    private JSONArray answers;
    /**
     * Cleared while a commit request is in flight so a second confirm sends nothing; both
     * callbacks set it back to true.
     */
    private boolean canSubmit = true;
    /**
     * Comma-joined photo URLs, rebuilt in submitAnswers and sent as the images field.
     */
    private String paths;
    /**
     * Registered for three actions but has branches for two; the commit.accept.store action passes
     * through without effect.
     */
    private final BroadcastReceiver uploadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("prilarex.plus.take.attend.photo".equals(action)) {
                // The photo source menu opens only for type 0.
                if (type == 0) {
                    showDialog();
                }
            } else if ("prilarex.plus.delete.cus.photo".equals(action)) {
                // Missing extras give -1; the bounds check means a bad index, such as 3 with three
                // photos, removes nothing and only refreshes the grid.
                int position = intent.getIntExtra("position", -1);
                if (TextFormatUtils.listIsNotEmpty(photoAdapter.hairstyles)
                        && position >= 0 && position < photoAdapter.hairstyles.size()) {
                    photoAdapter.hairstyles.remove(position);
                }
                photoAdapter.notifyDataSetChanged();
            }
        }
    };

    //提交答案
    private void submitAnswers() {
        // Both values come from orderBean, which the input watchers keep in step with the two text
        // fields, so a cleared field blocks submitting.
        if (TextUtils.isEmpty(orderBean.getMobile()) || TextUtils.isEmpty(orderBean.getNickname())) {
            ToastUtils.showToast(activity, getString(R.string.add_customer_en), 3);
            return;
        }
        // When no questions were loaded, answers is null, allSelect starts false and the user gets
        // the select-all toast.
        boolean allSelect = answers != null;
        for (int i = 0; answers != null && i < answers.size(); i++) {
            JSONObject answerBean = answers.getJSONObject(i);
            //说明有未选的
            if (TextUtils.isEmpty(answerBean.getString("answer"))) {
                allSelect = false;
            }
        }
        // Reset so a repeated attempt does not append to the previous join.
        paths = "";

        // Every URL except the last gets a trailing comma: for a, b and c the loop gives "a,",
        // then "a,b,", then "a,b,c".
        for (int i = 0; i < photoAdapter.hairstyles.size(); i++) {
            if (i == photoAdapter.hairstyles.size() - 1) {
                paths = paths + photoAdapter.hairstyles.get(i).getUrl();
            } else {
                paths = MessageFormat.format("{0}{1},", paths, photoAdapter.hairstyles.get(i).getUrl());
            }
        }
        // Checks run in order: all answers chosen, then at least one photo, then no request
        // already in flight.
        if (allSelect) {
            if (TextUtils.isEmpty(paths)) {
                ToastUtils.showToast(activity, "最少上传一张照片", 3);
                return;
            }
            // While a request is pending this returns silently, with no toast.
            if (canSubmit) {
                commitAnswers();
            }
        } else {
            ToastUtils.showToast(activity, "请选择所有检测项后再提交（标签可上下滑动以选择）");
        }
    }

    //提交答案
    private void commitAnswers() {
        // The flag drops before the request starts, so a confirm tapped during the request does
        // nothing.
        loadingDialog.show();
        canSubmit = false;
        JSONObject object = new JSONObject();
        object.put("answers", answers);
        object.put("mobile", orderBean.getMobile());
        object.put("headImgUrl", orderBean.getSmallPic());
        object.put("gender", orderBean.getSex());
        object.put("nickname", orderBean.getNickname());
        // A null first name is sent as an empty string; the other order fields go as they are.
        object.put("firstName", TextUtils.isEmpty(orderBean.getFirstName()) ? "" : orderBean.getFirstName());
        // Craftsman id, nickname, store name and mobile come from preferences rather than from the
        // order.
        object.put("craftsmanId", PreferenceUtils.getString("craftsmanId"));
        object.put("orderId", orderBean.getOrderId());
        object.put("craftsmanNickname", PreferenceUtils.getString("nickname"));
        object.put("images", paths);
        object.put("storeName", PreferenceUtils.getString("storeName"));
        object.put("storeId", orderBean.getStoreId());
        object.put("uid", orderBean.getUid());
        object.put("source", 1);
        object.put("craftsmanMobile", PreferenceUtils.getString("username"));

        HairCareApi.commitHairCheck(activity, object, new ResultCallback<JSONObject>() {

            private void finishActivity() {
                activity.finish();
            }

            @Override
            public void onFailed(String msg) {
                loadingDialog.dismiss();
                canSubmit = true;
                ToastUtils.showToast(activity, msg, 2);
            }

            @Override
            public void onSuccess(JSONObject response) {
                loadingDialog.dismiss();
                canSubmit = true;
                ToastUtils.showToast(activity, "提交成功");
                // The Handler takes the current thread's looper; the host activity is closed 500
                // ms after the success toast.
                Handler handler = new Handler();
                handler.postDelayed(this::finishActivity, 500);
            }
        });
    }

    //获取档案详情
    private void loadCustomerFile() {
        loadingDialog.show();
        // For type 1 there is no orderBean at this point, so empty strings are sent for the order
        // id and mobile.
        HairCareApi.getFileLastDetailNew(activity, type, customerId, PreferenceUtils.getString("craftsmanId"),
                orderBean == null ? "" : orderBean.getOrderId(),
                orderBean == null ? "" : orderBean.getMobile(),
                new ResultCallback<CustomerFileNewBean>() {
                    @Override
                    public void onFailed(String msg) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        ToastUtils.showToast(activity, msg, 2);
                    }

                    @Override
                    public void onSuccess(CustomerFileNewBean response) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // binding is nulled in onDestroyView, so a response that arrives after the
                        // view is gone is dropped once the dialog is dismissed.
                        if (binding == null) {
                            return;
                        }
                        // The bean the callback receives wraps the real record in getResult; a
                        // null record shows the empty layout.
                        CustomerFileNewBean result = response.getResult();
                        if (result != null) {
                            fileBean = result;
                            bindCustomerInfo(fileBean);
                            int dataType = type;
                            //已确认或已登记时锁定检测项
                            if (fileBean.getAffirm() || fileBean.getRegistered() || fileBean.getRegisterNum() >= 1) {
                                submit.setBackgroundResource(R.drawable.good_detail_commit_disable_shape);
                                dataType = 1;
                                lockInput();
                            }
                            //已登记时按钮变为登记
                            if (fileBean.getRegistered()) {
                                submit.setText(getString(R.string.register));
                                photoAdapter.updateType(2);
                            }
                            if (dataType == 1) {
                                lockInput();
                            }
                            // binding.emptyLayout is a different view from the emptyLayout field,
                            // which is bound to filterBar.view.
                            binding.emptyLayout.setVisibility(View.VISIBLE);
                            List<CustomerFileNewBean.QuestionsBean> questions = fileBean.getQuestions();
                            if (TextFormatUtils.listIsNotEmpty(questions)) {
                                showQuestions(dataType, questions);
                            } else {
                                // With no questions, answers keeps its previous value or stays
                                // null, and submitting then reports unchosen items.
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }


    /**
     * Bound to filterBar.view in bindViews; showQuestions hides it once questions arrive.
     */
    private LinearLayout emptyLayout;

    /**
     * Copies each edit into orderBean, with code 1 for the mobile and any other code for the
     * nickname, so orderBean must exist when the text changes.
     */
    private class InputWatcher implements TextWatcher {
        private final int type;

        InputWatcher(int type) {
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (type == 1) {
                orderBean.setMobile(s.toString());
            } else {
                orderBean.setNickname(s.toString());
            }
        }
    }

    /**
     * 根据订单信息和类型创建顾客档案页
     */
    public static CustomerFileFragment newInstance(QueuedOrder orderBean, int orderType, String id) {
        // With a null order only the type and id are stored, and initData then fills orderBean
        // from absent keys.
        Bundle args = new Bundle();
        CustomerFileFragment fragment = new CustomerFileFragment();
        args.putInt("type", orderType);
        args.putString("id", id);
        if (orderBean != null) {
            args.putString("mobile", orderBean.getMobile());
            args.putString("storeId", orderBean.getStoreId());
            args.putString("uid", orderBean.getUid());
            args.putString("headImgUrl", orderBean.getSmallPic());
            args.putInt("gender", orderBean.getSex());
            args.putString("nickname", orderBean.getNickname());
            args.putString("firstname", orderBean.getFirstName());
            args.putString("orderId", orderBean.getOrderId());
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        /**
         * 一进来就查询
         */
        loadCustomerFile();
    }

    @Override
    protected void initData() {
        // Must run first: every line below uses the fields it assigns, and it attaches the
        // watchers before orderBean exists.
        bindViews();
        type = getArguments().getInt("type");
        customerId = getArguments().getString("id");
        //type不为1时从参数读取顾客信息
        if (type != 1) {
            orderBean = new QueuedOrder();
            orderBean.setMobile(getArguments().getString("mobile"));
            orderBean.setUid(getArguments().getString("uid"));
            orderBean.setStoreId(getArguments().getString("storeId"));
            orderBean.setSmallPic(getArguments().getString("headImgUrl"));
            orderBean.setSex(getArguments().getInt("gender"));
            orderBean.setNickname(getArguments().getString("nickname"));
            orderBean.setFirstName(getArguments().getString("firstname"));
            orderBean.setOrderId(getArguments().getString("orderId"));
            // setText fires the watchers, which write the same values back into the orderBean just
            // built.
            nicknameInput.setText(orderBean.getNickname());
            mobileInput.setText(orderBean.getMobile());
        }
        header.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        submit.setText(R.string.confirm);
        submit.setBackgroundResource(R.drawable.shape_queue_status_button);
        recyclerView.setHasFixedSize(true);
        MyLinearLayoutManager llm = new MyLinearLayoutManager(activity);
        recyclerView.setLayoutManager(llm);
        // The callback's type parameter shadows the field; the position it reports is the index
        // into answers.
        adapter = new CustomerQuestionAdapter(activity, type, (nowPosition, type, itemName) -> {
            saveAnswer(nowPosition, type, itemName);
        });
        recyclerView.setAdapter(adapter);

        MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(activity, 3);
        historyList.setLayoutManager(myGridLayoutManager);
        // Grid of three columns; type 1 gets mode 2, the same value updateType applies when a
        // record is registered.
        photoAdapter = new CustomerPhotoAdapter(activity, type == 1 ? 2 : 4, 9);
        historyList.setAdapter(photoAdapter);
    }

    //保存答案
    private void saveAnswer(int position, int nowType, String itemName) {
        // Replaces the entry at position, so answers must already exist and position must lie
        // within it; with three questions, picking "x" for the second gives [{},
        // {"type":t,"answer":"x"}, {}].
        JSONObject object = new JSONObject();
        object.put("type", nowType);
        object.put("answer", itemName);
//        答案存入JsonArray中
        answers.set(position, object);
    }

    //绑定CONTENT
    private void bindViews() {
        // Binding names do not match roles: submit is the header title, the nickname and mobile
        // inputs are priceInput and searchInput, and the detail row is contentLayout.
        recyclerView = binding.resultList;
        emptyLayout = binding.filterBar.view;
        submit = binding.header.title;
        tagText = binding.titleText;
        hintText = binding.hintText;
        countText = binding.countText;
        timeText = binding.subtitleText;
        priceText = binding.priceText;
        emptyText = binding.emptyText;
        historyList = binding.historyList;
        secondLayout = binding.contentLayout;
        dividerLine = binding.divider;
        header = binding.header.layoutItemTitle;
        iconSecondText = binding.searchIcon;

        nicknameInput = binding.priceInput;
        mobileInput = binding.searchInput;
        // Watcher code 0 writes the nickname and code 1 the mobile, matching the branch in
        // afterTextChanged.
        nicknameInput.addTextChangedListener(new InputWatcher(0));
        mobileInput.addTextChangedListener(new InputWatcher(1));
        binding.clearButton.setOnClickListener(this);
        secondLayout.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The detail row and the submit text are bound fields with other ids: they are matched on the view.
        int id = v == secondLayout ? R.id.chakandangan : v == submit ? R.id.btnRight : v.getId();
        // Tapping the submit text maps to btnRight and opens the confirm dialog; tapping the
        // detail row maps to chakandangan.
        switch (id) {
            case R.id.chakandangan:
                // The detail screen opens only after a successful load has set fileBean.
                if (fileBean != null) {
                    startActivity(new Intent(activity, ScheduleDetailsActivity.class).putExtra("data", fileBean));
                }
                break;
            case R.id.btnRight:
                showConfirmDialog();
                break;
            case R.id.clearButton:
                // ACTION_DIAL only fills in the dialer; an exception such as having no dialer to
                // handle it shows a toast.
                if (TextUtils.isEmpty(orderBean.getMobile())) {
                    ToastUtils.showToast(activity, getString(R.string.c_mobile_null), true);
                    return;
                }
                try {
                    final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderBean.getMobile()));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showToast(activity, activity.getString(R.string.no_phone_call), 3);
                }
                break;
        }
    }

    //显示问题
    private void showQuestions(int dataType, List<CustomerFileNewBean.QuestionsBean> questions) {
        //全部传入
        adapter.setItemDatas(questions, dataType);
        //有了数据，就隐藏空布局
        emptyLayout.setVisibility(View.GONE);
        // A fresh array on each load drops earlier picks and keeps its size equal to the question
        // count.
        answers = new JSONArray();
        for (int i = 0; i < questions.size(); i++) {
            //每个问题先放一个空答案
            answers.add(new JSONObject());
        }
        //检查照片加载
        if (!TextUtils.isEmpty(fileBean.getImages())) {
            //0是显示
            setImageSectionVisible(View.VISIBLE);
            // The stored list is cleared first, so the server's comma-separated URLs replace it
            // rather than being added twice on a reload.
            List<String> images = TextFormatUtils.str2List(fileBean.getImages(), ",");
            if (images != null && images.size() > 0) {
                if (!photoAdapter.hairstyles.isEmpty()) {
                    photoAdapter.hairstyles.clear();
                }
                for (String url : images) {
                    CustomerHairstylesBean customerHairstylesBean = new CustomerHairstylesBean();
                    customerHairstylesBean.setUrl(url);
                    photoAdapter.hairstyles.add(customerHairstylesBean);
                }
                photoAdapter.setQueueDetailIcon(photoAdapter.hairstyles);
            }
        } else {
            // With no stored images the section hides only when the page is locked; otherwise it
            // stays visible so photos can be added.
            setImageSectionVisible(dataType == 1 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The grid, its label and its empty text always change visibility together.
     */
    private void setImageSectionVisible(int state) {
        historyList.setVisibility(state);
        priceText.setVisibility(state);
        emptyText.setVisibility(state);
    }

    /**
     * Makes the submit text unclickable and the inputs unfocusable; the watchers stay attached.
     */
    private void lockInput() {
        submit.setClickable(false);
        nicknameInput.setFocusable(false);
        mobileInput.setFocusable(false);
    }

    //显示顾客信息及登记状态
    @SuppressLint("SetTextI18n")
    private void bindCustomerInfo(CustomerFileNewBean bean) {
        // For type 1 this is where orderBean is first created, so submitting and dialing use the
        // server's values.
        if (orderBean == null) {
            orderBean = new QueuedOrder();
        }
        // Only non-empty server values overwrite what came from the arguments or was typed.
        if (!TextUtils.isEmpty(bean.getNickname())) {
            orderBean.setNickname(bean.getNickname());
            nicknameInput.setText(bean.getNickname());
        }
        if (!TextUtils.isEmpty(bean.getMobile())) {
            orderBean.setMobile(bean.getMobile());
            mobileInput.setText(bean.getMobile());
        }
        // Type 1 shows the deal-state row; any other type shows the tag and the hint.
        if (type == 1) {
            secondLayout.setBackgroundResource(R.color.order_status_text_002d);
            dividerLine.setVisibility(View.VISIBLE);
            countText.setVisibility(View.VISIBLE);
            timeText.setVisibility(View.VISIBLE);
            iconSecondText.setVisibility(View.VISIBLE);
            //-1：失败 0：已登记 1：已提交 2：已结算 3：已对账
            switch (bean.getDealState()) {
                case -1:
                    countText.setText("提交医院失败");
                    // States -1 and 1 show the submit time, 0 the create time, and 2 and 3 the
                    // settlement time; any other state leaves both texts unchanged.
                    timeText.setText(MessageFormat.format("提交时间：{0}", bean.getSubmitTime()));
                    break;
                case 0:
                    countText.setText("已登记");
                    timeText.setText(MessageFormat.format("登记时间：{0}", bean.getCreateTime()));
                    break;
                case 1:
                    countText.setText("已提交医院跟进");
                    timeText.setText(MessageFormat.format("确认时间：{0}", bean.getSubmitTime()));
                    break;
                case 2:
                    countText.setText("已结算");
                    timeText.setText(MessageFormat.format("结算时间：{0}", bean.getSettlementTime()));
                    break;
                case 3:
                    countText.setText("已对账");
                    timeText.setText(MessageFormat.format("对账时间：{0}", bean.getSettlementTime()));
                    break;
                default:
                    break;
            }
        } else {
            //展示标签
            tagText.setVisibility(View.VISIBLE);
            // The hint appears only when the record carries marked words.
            if (!TextUtils.isEmpty(bean.getMarkedWords())) {
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(bean.getMarkedWords());
            }
        }
    }


    /**
     * 注册广播
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered on the host activity in onCreate and removed in onDestroy, so it stays active
        // while the view is recreated.
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("prilarex.plus.take.attend.photo");
        filter.addAction("prilarex.plus.commit.accept.store");
        filter.addAction("prilarex.plus.delete.cus.photo");
        activity.registerReceiver(uploadReceiver, filter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets loadCustomerFile's callback tell that the view is gone.
        binding = null;
    }

    @Override
    public void onDestroy() {
        // Unregisters before the parent's teardown, pairing with the registration in onCreate.
        activity.unregisterReceiver(uploadReceiver);
        super.onDestroy();
    }

    public void showDialog() {
        // Menu position 0 starts the camera and position 1 the gallery, as handled in
        // PhotoSourceListener.
        bottomDialog = new StringMenuDialog(getLifecycleActivity(), getResources().getStringArray(R.array.upload_photo),
                new PhotoSourceListener());
        bottomDialog.showDialog();
    }

    public void unLoadPhotoCamera(Uri source) {
        // The given source is used only when no camera URI was stored.
        if (photoUri == null) {
            photoUri = source;
        }
        uploadPhoto(photoUri);
    }

    public void unLoadPhotoFile(Uri source) {
        // Gallery results are uploaded as given, with no stored URI involved.
        uploadPhoto(source);
    }


    private class PhotoSourceListener implements StringMenuDialog.StringMenuDialogListener {
        @Override
        public void onItemClick(int position) {
            switch (position) {
                case 0:
                    //相机
                    if (bottomDialog != null) {
                        bottomDialog.dismiss();
                    }
                    try {
                        // The camera needs external storage and uses request code 1; a
                        // SecurityException opens the camera permission dialog instead.
                        if (PhotoUtils.hasSdcard()) {
                            photoUri = PhotoUtils.getUriForFile(getLifecycleActivity(), PhotoUtils.cameraFile);
                            PhotoUtils.takePicture(getLifecycleActivity(), photoUri, 1);
                        } else {
                            ToastUtils.showToast(getLifecycleActivity(), "未检测到SD卡", 3);
                        }
                    } catch (SecurityException e) {
                        PermissionUtils
                                .startPermissionDialog(getLifecycleActivity(), getString(R.string.no_permission_and_go_please),
                                        null, Manifest.permission.CAMERA, 2);
                    }

                    break;
                case 1:
                    //相册
                    if (bottomDialog != null) {
                        bottomDialog.dismiss();
                    }
                    // The gallery uses request code 2, separate from the camera's 1.
                    PhotoUtils.openPic(getLifecycleActivity(), 2);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 上传照片
     */
    private void uploadPhoto(Uri filePath) {
        loadingDialog.show();
        loadingDialog.setDialogText("上传中...");
        FileUploadRequest request = new FileUploadRequest(filePath, activity);
        // Code 0 is sent when the API host equals the release host and 2 for any other host.
        int netWayCode = 0;
        if (!ApiUrls.apiHost.equals(ApiUrls.releaseApiHost)) {
            netWayCode = 2;
        }
        new MerchantApi(ApiUrls.apiHost)
                .uploadPhotoFile(request.getPart(), netWayCode, new HttpResultObserver<BaseModel<String>>() {
                    @Override
                    protected void onFailure(String s) {
                        // Both callbacks touch the dialog only while the activity is alive and not
                        // finishing.
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            loadingDialog.dismiss();
                            ToastUtils.showToast(activity, "图片上传失败:" + s, 2);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> model) {
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            loadingDialog.dismiss();
                            CustomerHairstylesBean bean = new CustomerHairstylesBean();
                            // The server returns the stored URL as its result; appending it here
                            // adds it to the paths that submitAnswers joins.
                            bean.setUrl(model.getResult());
                            photoAdapter.hairstyles.add(bean);
                            photoAdapter.setQueueDetailIcon(photoAdapter.hairstyles);
                        }
                    }
                });
    }

    private void showConfirmDialog() {
        // Cancel dismisses with an animation; a touch outside does not close the dialog, but the
        // back key does.
        SweetAlertDialog weChatPayDialog =
                new SweetAlertDialog(activity).setTitleText(activity.getString(R.string.tips_word))
                        .setContentText(getString(R.string.confirm_commit2))
                        .setConfirmText(activity.getString(R.string.confirm))
                        .setCancelText(activity.getString(R.string.cancel))
                        .setCancelClickListener(SweetAlertDialog::dismissWithAnimation)
                        .setConfirmClickListener(sweetAlertDialog -> {
                            onConfirmSubmit(sweetAlertDialog);
                        });
        weChatPayDialog.show();
        weChatPayDialog.setCancelable(true);
        weChatPayDialog.setCanceledOnTouchOutside(false);
    }

    private void onConfirmSubmit(SweetAlertDialog sweetAlertDialog) {
        // The dialog closes before validation, so any failure toast from submitAnswers appears
        // with the dialog already gone.
        sweetAlertDialog.dismissWithAnimation();
        submitAnswers();
    }
}
