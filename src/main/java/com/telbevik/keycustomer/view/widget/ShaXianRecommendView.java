/*
 * Shows a recommendation line and a row of tags inside a search result, or hides the whole block.
 * bindData decides visibility from the trial info first and the tag list second. It then shows the
 * container only if one of its two texts is visible.
 */
package com.telbevik.keycustomer.view.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.ui.search.entity.SearchKeyWordResult;

import java.util.List;

/**
 * 搜索结果中优选表现样式
 */
public class ShaXianRecommendView extends FrameLayout {
    public TextView recommendText;
    public TextView tagsText;
    public RelativeLayout container;

    public ShaXianRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.sha_xian_recommend_view, this, true);
        this.recommendText = v.findViewById(R.id.tv_recommend_text);
        this.tagsText = v.findViewById(R.id.tv_recommend_tags);
        container = v.findViewById(R.id.layout_sha_xian_recommend_container);
    }

    public void bindData(SearchKeyWordResult.TrialInfo trialInfo, List<String> tags) {
        // Each of these three cases hides only the container; the child views keep whatever
        // visibility and text a previous bind left them.
        if (trialInfo == null || trialInfo.getIs_recommend() != 1 ||
                TextUtils.isEmpty(trialInfo.getRecommend_text())) {
            container.setVisibility(View.GONE);
            return;
        }
        recommendText.setVisibility(View.VISIBLE);
        // The recommend text is parsed as HTML, so its markup is rendered rather than shown
        // literally.
        recommendText.setText(Html.fromHtml(trialInfo.getRecommend_text()));
        if (tags != null && tags.size() > 0) {
            String tagsStr = "";
            for (String s : tags) {
                // Each tag is followed by five spaces, including the last, so ["A","B"] yields "A
                // B     ".
                tagsStr += s + "     ";
            }
            if (!TextUtils.isEmpty(tagsStr)) {
                tagsText.setVisibility(View.VISIBLE);
                tagsText.setText(tagsStr);
            } else {
                tagsText.setVisibility(View.GONE);
            }
        } else {
            tagsText.setVisibility(View.GONE);
        }

        // recommendText was made visible above, so the container is shown whenever this point is
        // reached.
        if (recommendText.getVisibility() == View.GONE && tagsText.getVisibility() == View.GONE) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
        }
    }
}
