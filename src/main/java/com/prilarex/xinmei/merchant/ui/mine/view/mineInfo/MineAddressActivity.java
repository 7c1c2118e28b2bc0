/*
 * Lists the member's shipping addresses, fetched by memberId, and opens EditAddressActivity to add
 * or edit one. The list reloads whenever that screen returns result 100. Started with flag 1, the
 * screen also works as a picker: tapping an address broadcasts it as JSON within the app and
 * closes after a delay. Each load replaces addressList, which item clicks index into.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.mineInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.ListBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.mine.adapter.MineAddressAdapter;
import com.prilarex.xinmei.merchant.ui.mine.model.AddressModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineAddressActivity extends BaseActivity<ListBinding> {

    RecyclerView recyclerView;
    TextView addButton;
    ImageView emptyImage;
    TextView emptyText;
    LinearLayout emptyLayout;
    private List<AddressModel> addressList;
    /**
     * A value of 1 turns on pick mode; any other value, including the default 0, only allows
     * viewing and editing.
     */
    private int flag;
    private MineAddressAdapter adapter;

    /**
     * Starts the screen with the given flag, which decides whether tapping an address returns it.
     */
    public static void createMineAddress(Context context, int flag) {
        Intent intent = new Intent(context, MineAddressActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    private void initViews() {
        recyclerView = binding.list;
        addButton = binding.header.rightText;
        emptyImage = binding.filter.noDataImage;
        emptyText = binding.filter.noDataText;
        emptyLayout = binding.filter.noDataLayout;
        addButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        initViews();
        initToolbar(this, "我的地址");
        Intent intent = getIntent();
        flag = intent.getIntExtra("flag",0);
        String filterResUrl = "http://assets.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png";
        int noDataIcon = R.drawable.placeholder_00d3;
        ImageUtils.setIcon(this,filterResUrl,noDataIcon,emptyImage);
        addButton.setText("添加");
        addressList = new ArrayList<>();
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new MineAddressAdapter(R.layout.item_mine_address);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((quickAdapter, view, i) -> {
            onItemChildClick(quickAdapter,view,i);
        });
        loadAddresses();
    }

    /**
     * Fetches the whole list in one request. A failure only dismisses the dialog and leaves the
     * current list and empty state as they were.
     */
    private void loadAddresses() {
        progressDialog.show();
        Map<String, Object> query = new HashMap<>();
        query.put("memberId", PreferenceUtils.getString("craftsmanId"));
        new MerchantApi(ApiUrls.apiHost).getAddrs(query, new HttpResultObserver<BaseModel<List<AddressModel>>>() {
            @Override
            protected void onFailure(String msg) {
                progressDialog.dismiss();
            }

            @Override
            protected void onSuccess(BaseModel<List<AddressModel>> model) {
                progressDialog.dismiss();
                // addressList is replaced by the response list, so click positions match what the
                // adapter shows; a null or empty result goes to showEmptyView.
                addressList = model.getResult();
                if (TextFormatUtils.listIsNotEmpty(addressList)) {
                    emptyLayout.setVisibility(View.GONE);
                    adapter.setNewData(addressList);
                } else {
                    showEmptyView();
                }
            }
        });
    }

    private void showEmptyView() {
        // Passing null empties the adapter's data, so no rows remain behind the empty layout.
        adapter.setNewData(null);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText(getString(R.string.empty_text_text_0329));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 100, which EditAddressActivity sets after a save or delete, triggers a
        // reload; backing out without saving leaves the list unchanged.
        if (resultCode == 100) {
            loadAddresses();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        if (view == addButton) {
            Intent intent = new Intent(this, EditAddressActivity.class);
            intent.putExtra("type", "add");
            // datas is empty for a new address, so the edit screen keeps its form blank and its
            // delete link hidden.
            intent.putExtra("datas", "");
            startActivityForResult(intent, 1);
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter,View v,int i) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_articles:
                // Only in pick mode does tapping the address body return it. The broadcast is
                // limited to this app's package, and the screen finishes after
                // AppConfig.delayMillis.
                if (this.flag == 1) {
                    intent = new Intent();
                    intent.putExtra("data", JSON.toJSON(addressList.get(i)).toString());
                    intent.setAction("prilarex.xinmei.update.address");
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                    new Handler().postDelayed(this::finish, AppConfig.delayMillis);
                }
                break;
            case R.id.imageButton:
                intent = new Intent(this, EditAddressActivity.class);
                intent.putExtra("type", "edit");
                // The edit screen receives the chosen address as JSON; the reload afterwards
                // depends only on the result code, not on request code 1.
                intent.putExtra("datas", JSON.toJSONString(addressList.get(i)));
                startActivityForResult(intent, 1);
                break;
        }
    }
}
