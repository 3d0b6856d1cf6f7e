/*
 * Renders a consent line built from AppConstants.agreementList as HTML links beside a toggle icon
 * whose state is the shared flag AppConstants.autoLogin. The constructor calls buildAgreementText,
 * which inflates the layout, fills agreementText and then calls bindViews to render the text and
 * wire the icon. Clicks flip the flag and redraw the icon through updateAgreeIcon.
 */
package com.telbevik.loginlibrary.widgets;

import com.telbevik.keycustomer.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbevik.keycustomer.AppConstants;
import androidx.annotation.DrawableRes;
import com.telbevik.keycustomer.HtmlTextUtil;
import androidx.annotation.LayoutRes;
import com.telbevik.keycustomer.ViewIds2;

public class AgreementView extends RelativeLayout {

    public Context context;
    public StringBuffer agreementText = new StringBuffer();
    public ImageView agreeImageView;

    public AgreementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        buildAgreementText();
    }

    private void onAgreeClick(View view) {
        // The checked state lives in the shared AppConstants.autoLogin, not in this view, so
        // every AgreementView shares one state.
        AppConstants.autoLogin = !AppConstants.autoLogin;
        updateAgreeIcon(AppConstants.autoLogin);
    }


    /**
     * Needs agreeImageView, which exists only after bindViews. When checked, the selected image is
     * tinted with AppConstants.warnColor; when unchecked, any tint is cleared so the unselected
     * image shows its own colours.
     */
    public final void updateAgreeIcon(boolean agreeChecked) {
        Drawable drawable = null;
        if (agreeChecked) {
            agreeImageView.setColorFilter(AppConstants.warnColor);
            drawable = context.getResources().getDrawable(R.drawable.img_selected);
        } else {
            agreeImageView.clearColorFilter();
            drawable = context.getResources().getDrawable(R.drawable.img_unselected);
        }
        agreeImageView.setImageDrawable(drawable);
    }

    /**
     * 绑定控件
     */
    public final void bindViews(View view) {
        TextView tv = view.findViewById(ViewIds2.tv_item_agreement);
        // agreementText must already be complete here, which is why buildAgreementText fills it
        // before calling this method.
        HtmlTextUtil.setHtmlText(context, agreementText.toString(), tv);
        agreeImageView = view.findViewById(ViewIds2.iv_agree);
        agreeImageView.setOnClickListener(view1 -> onAgreeClick(view1));
        // Draws the icon from the current shared flag, so a newly built view matches a state
        // changed elsewhere.
        updateAgreeIcon(AppConstants.autoLogin);
    }


    public final void buildAgreementText() {
        View view = LayoutInflater.from(context).inflate(R.layout.mc_login_item_agreement, this);

        // For titles A and B with links u1 and u2, the text becomes the lead-in followed by <a
        // href='u1'>《A》</a><a href='u2'>《B》</a>, with nothing between the links.
        if (AppConstants.agreementList.size() > 0) {
            agreementText.append("我已阅读、理解并同意");
            for (int i = 0; i < AppConstants.agreementList.size(); i++) {
                //拼接获取html

                String agreeName = "《" + AppConstants.agreementList.get(i).title + "》";
                String agreeLink = String.format("<a href='%s'>%s</a>",
                        AppConstants.agreementList.get(i).url, agreeName);

                if (i == 0) {
                    agreementText.append("").append(agreeLink);
                } else {
                    agreementText.append("").append("").append(agreeLink);

                }
            }
        } else {
            // An empty list leaves the text empty, so the TextView shows nothing.
            agreementText = new StringBuffer();
        }

        //绑定控件
        bindViews(view);
    }
}
