/*
 * Shows a list of LabelsBean tags as tappable text chips with an optional icon, and keeps the
 * selection on each bean's isSelected flag. onBindViewHolder applies the configured styling and
 * wires clicks. onTagClicked flips the flags according to multiSelect, mode and checkedAgain,
 * reports an id, the tapped text, an accumulated text or the joined selection to the
 * OnItemClickListener2, and then rebinds every row. Most style setters don't rebind, so their
 * values only show on rows bound afterwards. The listener must be set before rows are bound, or
 * taps on those rows are not handled.
 */
package com.prilarex.xinmei.merchant.ui.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.application.GlideApp;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.ui.order.model.LabelsBean;

import java.util.ArrayList;
import java.util.List;

public class TagSelectAdapter extends RecyclerView.Adapter<TagSelectAdapter.TagViewHolder> {
    /**
     * Gets the tapped text view and position, plus a string whose content depends on mode,
     * multiSelect, checkedAgain and strRecord, as chosen at the end of onTagClicked.
     */
    public interface OnItemClickListener2 {
        void onItemClick(View view, int position, String name);
    }

    private TagSelectAdapter.OnItemClickListener2 listener;
    /**
     * Mode 0 shows and reports label names. Mode 1 shows getName copied into labelName and makes
     * the first item exclusive. Any mode of 1 or more reports ids.
     */
    private int mode = 0;
    private int bgResId = R.drawable.tags_bg;
    private int textColorResId = R.drawable.tv_txt_green;

    /**
     * When multiSelect is true, a tap clears every other label, so at most one stays selected;
     * when false, taps toggle labels independently. checkedAgain lets a second tap deselect a
     * label. strRecord makes mode-0 taps report accumulated text.
     */
    private boolean isClickDisabled, multiSelect, usePadding = false, checkedAgain, strRecord;
    private List<LabelsBean> labelList;
    private Context context;
    /**
     * Last tapped position, read only by the mode 1 single-select branch to decide whether the
     * first item must be cleared.
     */
    private int lastSelected = 0;
    private int viewWidth, viewMinWidth;
    /**
     * Accumulated text for strRecord. appendLabelName grows it and clearSelect resets it.
     */
    private String selectedLabelText;
    private int paddingH, paddingV;
    private RelativeLayout.LayoutParams layoutParams;

    /**
     * Sets padding defaults of 10dp horizontal and 6dp vertical, which apply once
     * setViewItemPage(true) is called.
     */
    public TagSelectAdapter(Context context, boolean multiSelect, boolean checkedAgain) {
        this.context = context;
        this.multiSelect = multiSelect;
        this.checkedAgain = checkedAgain;
        labelList = new ArrayList<>();
        paddingH = CommonUtils.dip2px(context, 10);
        paddingV = CommonUtils.dip2px(context, 6);
    }

    /**
     * Leaves paddingH and paddingV at 0, so setViewItemPage(true) alone adds no padding with this
     * constructor.
     */
    public TagSelectAdapter(Context context, boolean multiSelect, int mode, boolean checkedAgain) {
        this.context = context;
        this.multiSelect = multiSelect;
        this.mode = mode;
        this.checkedAgain = checkedAgain;
        labelList = new ArrayList<>();
    }

    /**
     * 设置是否累计记录选中的标签文本
     */
    public void setStrRecord(boolean strRecord, String initialText) {
        // Record mode turns checkedAgain off, so a second tap on a selected label keeps it
        // selected. initialText seeds the accumulated text.
        this.strRecord = strRecord;
        if (strRecord) {
            selectedLabelText = initialText;
            checkedAgain = false;
        }
    }

    /**
     * 填充数据
     */
    public void setTagDatas(List<LabelsBean> items) {
        this.labelList = items;
        notifyDataSetChanged();
    }

    /**
     * 获取tag数据
     */
    public List<LabelsBean> getTagData() {
        // A null list yields a fresh empty list that the adapter does not keep.
        return labelList == null ? new ArrayList<>() : labelList;
    }

    /**
     * 清空所有选中
     */
    public void clearSelect() {
        // Also empties the accumulated text, so the next record-mode tap starts over.
        if (strRecord) {
            selectedLabelText = "";
        }
        for (LabelsBean item : labelList) {
            if (Boolean.TRUE.equals(item.isIsSelected())) {
                item.setIsSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 创建TextView中的ViewHolder
     */
    class TagViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private RelativeLayout container;
        private ImageView iconView;

        TagViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
            iconView = itemView.findViewById(R.id.iv_service_icon);
            container = itemView.findViewById(R.id.rl_text_bg);
        }
    }

    /**
     * 告诉RecyclerView数据的总数量
     */
    @Override
    public int getItemCount() {
        return labelList.size();
    }

    /**
     * 创建RecyclerView每一个条目的View
     */
    @Override
    public TagSelectAdapter.TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context)
                .inflate(R.layout.text_item, parent, false);
        return new TagViewHolder(inflate);
    }

    /**
     * 给RecyclerView每一个条目赋值
     */
    @Override
    @SuppressLint("ResourceType")
    public void onBindViewHolder(TagViewHolder holder, int position) {
        // Styling is set again on each bind because recycled holders keep what the previous row
        // set. If layoutParams is set, it replaces the container's params after viewWidth is
        // applied, which overrides that width.
        holder.textView.setBackgroundResource(bgResId);
        if (viewWidth > 0) {
            ViewGroup.LayoutParams params = holder.container.getLayoutParams();
            params.width = viewWidth;
            holder.container.setLayoutParams(params);
        }
        if (layoutParams != null) {
            holder.container.setLayoutParams(layoutParams);
            holder.textView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        // The colour resource is loaded as a ColorStateList, so the setSelected call below also
        // switches the text colour.
        holder.textView.setTextColor(context.getResources().getColorStateList(textColorResId));
        if (usePadding) {
            holder.textView.setPadding(paddingH, paddingV, paddingH, paddingV);
        }
        LabelsBean labelsBean = labelList.get(position);
        String name = labelsBean.getLabelName();
        // In mode 1 the display name comes from getName and is written back into labelName, so
        // getSelectedValues and appendLabelName see it.
        if (mode == 1) {
            name = labelsBean.getName();
            labelList.get(position).setLabelName(name);
        }
        // A null flag counts as unselected.
        holder.textView.setSelected(labelsBean.isIsSelected() != null ? labelsBean.isIsSelected() : false);
        // Without a minimum width the name goes through TextFormatUtils.getNames; with one, the
        // raw name is shown.
        if (viewMinWidth <= 0) {
            holder.textView.setText(TextFormatUtils.getNames(name));
        } else {
            holder.textView.setMinWidth(viewMinWidth);
            holder.textView.setText(name);
        }
        // Beans without an id take labelNo as their id. This lets id-based reporting in modes 1
        // and 2 work for them, but only after the row has been bound once.
        if (TextUtils.isEmpty(labelsBean.getId()) && !TextUtils.isEmpty(labelsBean.getLabelNo())) {
            labelsBean.setId(labelsBean.getLabelNo());
        }
        // The icon loads through GlideApp with R.mipmap.empty as both placeholder and error image.
        // Rows without an image hide the icon with GONE.
        if (!TextUtils.isEmpty(labelsBean.getImg())) {
            holder.iconView.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(TextFormatUtils.getIconUrls(labelsBean.getImg())).placeholder(R.mipmap.empty).error(R.mipmap.empty).
                    fitCenter().into(holder.iconView);
        } else {
            holder.iconView.setVisibility(View.GONE);
        }
        bindClick(holder);
    }

    /**
     * 有点击监听时为条目绑定点击事件
     */
    private void bindClick(final TagViewHolder holder) {
        // Only the text view gets a click handler, and only when a listener exists at bind time.
        if (listener != null) {
            holder.textView.setOnClickListener(v -> onTagClicked(holder, v));
        }
    }

    /**
     * 标签选中回调事件
     */
    private void onTagClicked(final TagViewHolder holder, View v) {
        // Once setIsClickfalse has been called, every tap is ignored for the adapter's lifetime.
        if (isClickDisabled) {
            return;
        }
        int position = holder.getLayoutPosition();
        // A blocked label shows a toast instead and leaves the selection unchanged: "不可预约" when
        // getIsQueued is 1, otherwise "已约满".
        if (labelList.get(position).getCantClickBtn()) {
            ToastUtils.showToast(context, labelList.get(position).getIsQueued() == 1 ? "不可预约" : "已约满", 3);
            return;
        }
        // Every label is cleared. The tapped one is then set to the opposite of its previous state
        // when checkedAgain is on, or to true otherwise. Example: tapping the selected label with
        // checkedAgain on leaves nothing selected.
        if (multiSelect) {
            boolean status = false;
            if (checkedAgain) {
                status = Boolean.TRUE.equals(labelList.get(position).isIsSelected());
            }
            for (LabelsBean item : labelList) {
                item.setIsSelected(false);
            }
            labelList.get(position).setIsSelected(!status);
        } else {
            boolean status = false;
            // The first item excludes the rest. Tapping it clears all others; tapping another item
            // clears the first item only if the previous tap was on it.
            if (mode == 1) {
                status = false;
                if (position != 0) {
                    if (lastSelected == 0) {
                        labelList.get(0).setIsSelected(false);
                    }
                } else {
                    for (LabelsBean item : labelList) {
                        item.setIsSelected(false);
                    }
                }
                if (checkedAgain && Boolean.TRUE.equals(labelList.get(position).isIsSelected())) {
                    status = true;
                }
                labelList.get(position).setIsSelected(!status);
                lastSelected = position;
            } else {
                // Only the tapped label toggles, so several can be selected at once. Without
                // checkedAgain, a tap can only select.
                status = false;
                if (checkedAgain && Boolean.TRUE.equals(labelList.get(position).isIsSelected())) {
                    status = true;
                }
                labelList.get(position).setIsSelected(!status);
            }
        }
        // With multiSelect and no checkedAgain, the report is the tapped label's id (mode 1 or
        // more) or its shown text (mode 0). Otherwise it is the accumulated text when strRecord is
        // on in mode 0, or getSelectedValues.
        if (mode >= 1) {
            String id = (multiSelect && !checkedAgain) ? labelList.get(position).getId() : getSelectedValues();
            listener.onItemClick(holder.textView, position, id);
        } else {
            String name = (multiSelect && !checkedAgain) ? holder.textView.getText().toString() : strRecord ? appendLabelName(position) : getSelectedValues();
            listener.onItemClick(holder.textView, position, name);
        }

        // Rebinds every row so all chips reflect the changed flags.
        notifyDataSetChanged();
    }

    /**
     * Appends the label with a full-width comma unless the accumulated text already contains it as
     * a substring. Example: "A" then a tap on "B" gives "A，B"; tapping "A" again keeps "A，B".
     * Deselecting never removes text.
     */
    private String appendLabelName(int position) {
        String labelText = labelList.get(position).getLabelName();
        if (!TextUtils.isEmpty(selectedLabelText)) {
            labelText = selectedLabelText + (selectedLabelText.contains(labelText) ? "" : "，" + labelText);
        }
        selectedLabelText = labelText;
        return selectedLabelText;
    }

    /**
     * Joins selected items in list order with a full-width comma, using ids in modes 1 and 2 and
     * label names otherwise. With multiSelect, each match replaces the value, so the last selected
     * item wins. Nothing selected gives "".
     */
    private String getSelectedValues() {
        String values = "";
        for (LabelsBean item : labelList) {
            if (Boolean.TRUE.equals(item.isIsSelected())) {
                if (mode == 1 || mode == 2) {
                    if (!multiSelect && !TextUtils.isEmpty(values)) {
                        values = values + "，" + item.getId();
                    } else {
                        values = item.getId();
                    }
                } else if (!multiSelect && !TextUtils.isEmpty(values)) {
                    values = values + "，" + item.getLabelName();
                } else {
                    values = item.getLabelName();
                }
            }
        }
        return values;
    }

    public void setOnItemClickListener(TagSelectAdapter.OnItemClickListener2 listener) {
        this.listener = listener;
    }

    /**
     * Same effect as setViewLayoutParams: the params replace each container's params on bind.
     */
    public void setText(RelativeLayout.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    /**
     * 不可点击
     */
    public void setIsClickfalse() {
        this.isClickDisabled = true;
    }

    /**
     * 背景样式设置
     */
    public void setBgRes(int bgRes, int textColor) {
        this.bgResId = bgRes;
        this.textColorResId = textColor;
    }

    /**
     * 再次点击可取消选中
     */
    public void setIsCheckedAgain(boolean clickAgain) {
        // Rebinds at once. Calling this after setStrRecord(true) turns deselect-on-second-tap back
        // on.
        this.checkedAgain = clickAgain;
        notifyDataSetChanged();
    }

    public void setViewMinWidth(int viewMinWidth) {
        this.viewMinWidth = viewMinWidth;
    }

    public void setViewLayoutParams(RelativeLayout.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    /**
     * Keeps the current padding values: 10dp and 6dp from the first constructor, 0 from the
     * second.
     */
    public void setViewItemPage(boolean usePadding) {
        this.usePadding = usePadding;
    }

    public void setViewItemPage(boolean usePadding, int paddingH, int paddingV) {
        this.usePadding = usePadding;
        this.paddingH = paddingH;
        this.paddingV = paddingV;
    }
}
