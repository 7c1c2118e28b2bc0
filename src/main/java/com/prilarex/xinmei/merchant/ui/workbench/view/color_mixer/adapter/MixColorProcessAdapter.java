/*
 * Binds each ColorMixTask to an editable mixing-step row with a label strip, a grid of preset
 * weights, a free weight field, a color and recipe picker and a delete button. The nested adapters
 * write the user's choices straight into the task object: the label index goes to tag and the
 * weight to weight, so the host reads them back from the same task list. Tapping a preset calls
 * notifyItemChanged, so the whole row rebinds and the weight field shows the new value. When
 * getIsExecute() is nonzero the row is locked: listeners are removed, the field is disabled and a
 * mask is shown.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.adapter;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.watcher.SimpleTextWatcher;
import com.prilarex.xinmei.merchant.customview.MyGridLayoutManager;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.order.adapter.TagSelectAdapter;
import com.prilarex.xinmei.merchant.ui.order.model.LabelsBean;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.ColorMixTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MixColorProcessAdapter extends BaseCompatAdapter<ColorMixTask, BaseViewHolder> {
    /**
     * Indexed by layout position in convert, so row titles exist for positions 0 to 9 only.
     */
    private final String[] chineseNumerals = new String[]{"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    /**
     * Preset weights in grams; bindWeightList uses the size of this list as the grid span, so all
     * four sit in one row.
     */
    private final List<Integer> weightOptions = Arrays.asList(30, 60, 90, 120);

    public MixColorProcessAdapter() {
        super(R.layout.view_item_color_mix, null);
    }

    private void bindWeightList(BaseViewHolder holder, ColorMixTask task) {
        RecyclerView rvWeightSelect = holder.getView(R.id.rv_mix_color);
        // A new inner adapter is built on every bind, so its click lambda captures this row's
        // current task and holder, not those of a recycled row.
        BaseQuickAdapter<Integer, BaseViewHolder> innerAdapter = new BaseCompatAdapter<Integer, BaseViewHolder>(R.layout.view_item_color_mix_weight) {
            @Override
            protected void convert(BaseViewHolder innerHolder, Integer item) {
                innerHolder.setText(R.id.tag_select_tv, String.format("%s克", item));
            }
        };
        // Presets accept taps only while the task is unexecuted (0); the null listener clears one
        // left over from an earlier bind of this holder.
        if(task.getIsExecute() == 0) {
            innerAdapter.setOnItemClickListener((adapter, view, position) -> onWeightSelected(task, innerAdapter, holder, adapter, view, position));
        } else {
            innerAdapter.setOnItemClickListener(null);
        }
        innerAdapter.setNewData(weightOptions);
        rvWeightSelect.setLayoutManager(new MyGridLayoutManager(mContext, weightOptions.size()));
        rvWeightSelect.setAdapter(innerAdapter);
    }

    /**
     * Builds a new, all-unselected label list from the string array on every call, so selecting a
     * label in one row never marks it in another.
     */
    private List<LabelsBean> buildLabels() {
        List<LabelsBean> labels = new ArrayList<>();
        String[] labelNames = mContext.getResources().getStringArray(R.array.mix_color_labels);
        for (String name : labelNames) {
            labels.add(new LabelsBean(name, false));
        }
        return labels;
    }

    private void bindTagList(BaseViewHolder holder, ColorMixTask task) {
        List<LabelsBean> labels = buildLabels();
        int position = holder.getLayoutPosition();
        Integer taskTag = task.getTag();
        // With no stored tag the default is the row position capped at 5: row 0 gets label 0 and
        // row 7 gets label 5. The label array must hold more entries than the chosen index.
        int tag = taskTag == null ? Math.min(position, 5) : taskTag;
        labels.get(tag).setSelected(true);
        // Writing the default back makes later binds reuse the stored tag, and it lets
        // MixColorProgressAdapter index the same label array with getTag().
        task.setTag(tag);
        RecyclerView rvTag = holder.getView(R.id.rv_tag_layout);
        // Each tag is 45 by 24 dp with an 8 dp end margin.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(CommonUtils.dip2px(mContext, 45), CommonUtils.dip2px(mContext, 24));
        layoutParams.setMarginEnd(CommonUtils.dip2px(mContext, 8));
        TagSelectAdapter adapter = new TagSelectAdapter(mContext, true, false);
        adapter.setViewLayoutParams(layoutParams);
        adapter.setViewItemPage(true, 0, 0);
        adapter.setBgRes(R.drawable.selector_tag_gray_bg, R.drawable.selector_tag_select_green_bg);
        adapter.setTagDatas(labels);
        if(task.getIsExecute() == 0) {
            // A label tap only stores its index in the task; the tag adapter shows the selection
            // itself, with no rebind of the row.
            adapter.setOnItemClickListener((view, pos, s) -> task.setTag(pos));
        } else {
            adapter.setOnItemClickListener(null);
        }
        rvTag.setLayoutManager(new MyLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rvTag.setAdapter(adapter);
    }

    private void onWeightSelected(ColorMixTask task, BaseQuickAdapter<Integer, BaseViewHolder> innerAdapter, BaseViewHolder holder, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Stores the tapped preset (position 2 gives 90) and rebinds the row, so bindWeightInput's
        // setText puts 90 in the field.
        task.setWeight(innerAdapter.getItem(position));
        notifyItemChanged(holder.getLayoutPosition());
    }

    private void bindWeightInput(BaseViewHolder holder, ColorMixTask task) {
        EditText etWeightInput = holder.getView(R.id.et_weight);
        etWeightInput.setEnabled(task.getIsExecute() == 0);
        // Empty text is stored as weight 0; any other text is parsed as a whole number.
        SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String weightStr = editable.toString();
                task.setWeight(TextUtils.isEmpty(weightStr) ? 0 : Integer.parseInt(weightStr));
            }
        };
        // Listen for edits only while the input has focus
        etWeightInput.setOnFocusChangeListener((view, hasFocus) -> {
            if(hasFocus) {
                etWeightInput.addTextChangedListener(textWatcher);
            } else {
                etWeightInput.removeTextChangedListener(textWatcher);
            }
        });
        // The watcher is attached only while the field has focus, so filling in the stored weight
        // during binding does not call setWeight.
        etWeightInput.setText(String.valueOf(task.getWeight()));
    }

    /**
     * The three nested lists are bound first, then the title, the buttons, the lock mask, the
     * color area and the layout for the current mode.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(BaseViewHolder holder, ColorMixTask task) {
        bindTagList(holder, task);
        bindWeightList(holder, task);
        bindWeightInput(holder, task);
        int isExecute = task.getIsExecute();
        // The title comes from the row position and overwrites the task's name on each bind;
        // position 1 gives "调色二".
        String dyDefaultName = "调色" + chineseNumerals[holder.getLayoutPosition()];
        task.setName(dyDefaultName);
        String recipeName = task.getRecipeName();
        holder.setText(R.id.tv_dy_title_no, dyDefaultName)
                .setText(R.id.btn_choice_recipe, TextUtils.isEmpty(recipeName) ? "请选择" : recipeName)
                .setGone(R.id.btn_del, mData.size() > 1 && isExecute == 0);
        if(isExecute == 0) {
            holder.setGone(R.id.fl_mask, false)
                    .addOnClickListener(R.id.btn_del).addOnClickListener(R.id.btn_choice_recipe).addOnClickListener(R.id.v_dy_select).addOnClickListener(R.id.tag_select_tv);
        } else {
            // The holder is recycled, so child click ids added in an earlier bind must be cleared,
            // or taps on a locked row would still reach the host.
            holder.getChildClickViewIds().clear();
            holder.setGone(R.id.fl_mask, true);
        }
        // With no color chosen the row shows the default icon and a blue prompt; otherwise it
        // shows the task's icon and color name in black.
        if(TextUtils.isEmpty(task.getColorId())) {
            holder.setImageResource(R.id.iv_color_input, R.drawable.icon_color_input_default)
                    .setText(R.id.tag_select_tv, "点击去选色")
                    .setTextColor(R.id.tag_select_tv, mContext.getResources().getColor(R.color.blue_color))
                    .setGone(R.id.iv_right_triangle_dy, false);
        } else {
            ImageView ivColorResult = holder.getView(R.id.iv_color_input);
            ImageUtils.setImage(mContext, ivColorResult, task.getIcon());
            holder.setText(R.id.tag_select_tv, task.getColorName())
                    .setTextColor(R.id.tag_select_tv, mContext.getResources().getColor(R.color.black))
                    .setGone(R.id.iv_right_triangle_dy, false);
        }
        TextView tvWeight = holder.getView(R.id.tv_weight);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvWeight.getLayoutParams();
        // Mode 1 shows the recipe title and button and sets the weight label 15 dp below them;
        // other modes hide both and use a 30 dp top margin instead. getModeVal() returns 1 when
        // the mode is null.
        if(task.getModeVal() == 1) {
            holder.setGone(R.id.tv_recipe_title, false).setGone(R.id.btn_choice_recipe, false);
            layoutParams.topMargin = CommonUtils.dip2px(mContext, 15);
        } else {
            holder.setGone(R.id.tv_recipe_title, true).setGone(R.id.btn_choice_recipe, true);
            layoutParams.topMargin = CommonUtils.dip2px(mContext, 30);
        }
        tvWeight.setLayoutParams(layoutParams);
    }
}
