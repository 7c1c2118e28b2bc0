/*
 * Shows each ColorMixTask as a read-only progress row: a phase label taken from the shared label
 * array by the task's tag, a progress bar with its percentage, status, execution time and result
 * text, and a "color/ recipe/weightg" summary. The delete and cut buttons are registered as child
 * clicks for the host to handle.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.adapter;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.ColorMixTask;

public class MixColorProgressAdapter extends BaseQuickAdapter<ColorMixTask, BaseViewHolder> {
    public MixColorProgressAdapter() {
        super(R.layout.view_item_color_mix_progress, null);
    }

    private GradientDrawable createBackground() {
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setColor(0xFFECE6FF);
        // Radii come in pairs for top-left, top-right, bottom-right and bottom-left, so only the
        // right side is rounded; a 100 px radius turns that end into a half circle.
        bgDrawable.setCornerRadii(new float[]{0, 0, 100, 100, 100, 100, 0, 0});
        return bgDrawable;
    }
    @Override
    protected void convert(BaseViewHolder holder, ColorMixTask task) {
        // getTag() is unboxed here, so the task needs a tag already, as bindTagList in
        // MixColorProcessAdapter stores one.
        String phase = mContext.getResources().getStringArray(R.array.mix_color_labels)[task.getTag()];
        holder.getView(R.id.tv_phase).setBackground(createBackground());
        ProgressBar pbMaintain = holder.getView(R.id.pb_mix_color);
        Integer progressRate = task.getProgressRate();
        // A null progress rate leaves the bar empty.
        pbMaintain.setProgress(progressRate == null ? 0 : progressRate);
        // Status 21 is the completed state that ColorMixTask.getShowStatusStr also maps to "已完成";
        // every other code shows that method's text in orange.
        if(task.getShowStatus() == 21) {
            holder.setText(R.id.tv_time, "已完成").setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.green_color_theme));
        } else {
            holder.setText(R.id.tv_time, task.getShowStatusStr()).setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.orange_tint));
        }
        String executeResult = task.getExecuteResult();
        String executeTime = task.getExecuteTime();
        String recipeName = task.getRecipeName();
        // In setGone, true means visible. The time text shows only once executed, the cut button
        // only while unexecuted and the result only when non-empty; delete needs more than one row
        // and an unexecuted task. The summary reads like "Red/ 无配方/30g" when no recipe is set.
        holder.setText(R.id.tv_time2, TextUtils.isEmpty(executeTime) ? "未执行" : executeTime)
                .setText(R.id.tv_phase, phase).setText(R.id.tv_result, executeResult)
                .setText(R.id.tv_xpf, String.format("%s/ %s/%sg", task.getColorName(), TextUtils.isEmpty(recipeName) ? "无配方" : recipeName, task.getWeight()))
                .setText(R.id.tv_progress, String.format("%s%%", task.getProgressRate()))
                .setGone(R.id.tv_xpf_cut, task.getIsExecute() == 0)
                .setVisible(R.id.btn_del, mData.size() > 1 && task.getIsExecute() == 0)
                .setGone(R.id.tv_time, task.getIsExecute() > 0)
                .setGone(R.id.tv_result, !TextUtils.isEmpty(executeResult))
                .addOnClickListener(R.id.btn_del)
                .addOnClickListener(R.id.tv_xpf_cut);
    }
}
