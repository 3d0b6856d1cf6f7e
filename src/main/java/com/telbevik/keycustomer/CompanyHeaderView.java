/*
 * Builds a home top bar that shows the company name and a search box, and changes its look as the
 * page scrolls. The constructor inflates the layout, caches the child views, the width limits and
 * the search box's background drawable, then shows either the search box or the tip text based on
 * the stored business scope. updateScrollAppearance and resetToDefault rely on those cached
 * fields, so they only work after construction. Clicks go to the HomeTopBarCallback set through
 * setOnClickCallBack.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbevik.android.cms.R;
import com.telbevik.keycustomer.prefs.UserSp;
import com.telbevik.keycustomer.ui.home.entity.HomeCompanyInfo;

public class CompanyHeaderView extends RelativeLayout implements View.OnClickListener {
    public TextView companyNameView;

    public ImageView searchIcon;

    public TextView searchText;

    public LinearLayout searchBox;

    public HomeTopBarCallback clickCallback;

    public RelativeLayout container;

    public TextView frequentBuyTip;

    public final void initExtras(Context context) {


    }

    /**
     * Puts back the search colours, the visible company name and the narrowest search box width.
     * It changes the inner container's background, not this view's own background, which
     * updateScrollAppearance sets.
     */
    public void resetToDefault() {
        container.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        searchBoxBackground.setColor(Color.parseColor("#4DFFFFFF"));
        searchIcon.setColorFilter(Color.parseColor("#FFFFFF"));
        searchText.setTextColor(Color.parseColor("#FFFFFF"));
        companyNameView.setVisibility(View.VISIBLE);
        // The layout params come from the inflated search box in initView and stay null only if it
        // has none, in which case the width is left as it is.
        if (null != searchBoxParams) {
            searchBoxParams.width = minWidth;
            searchBox.setLayoutParams(searchBoxParams);
        }
    }

    /**
     * Pixel limits for the search box width. The smallest comes from a dimension resource, and the
     * largest is the screen width minus another dimension resource.
     */
    public int minWidth;
    public int maxWidth;
    public GradientDrawable searchBoxBackground;
    /**
     * Last requested width, minWidth plus the scroll distance, stored before it is capped to
     * maxWidth.
     */
    public int currentWidth;
    public ViewGroup.LayoutParams searchBoxParams;
    public UserSp userSp;
    public CompanyHeaderView(Context context) {
        super(context);
        initView(context);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
    }

    public final void initListeners() {

    }

    @Override
    public void onClick(View v) {
        // Only the search box is registered with this listener here. The company name gets its own
        // listener in setCompanyData.
        if (v.getId() == R.id.search_box) {
            if (clickCallback != null) {
                clickCallback.onSearchClick(v);
            }
        }
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_company_header, this);
        companyNameView = findViewById(R.id.company_text);
        searchIcon = findViewById(R.id.search_icon);
        searchText = findViewById(R.id.search_text);
        searchBox = findViewById(R.id.search_box);
        searchBox.setBackgroundResource(R.drawable.background_home_search_shape);
        container = findViewById(R.id.container);
        frequentBuyTip = findViewById(R.id.frequently_tv);
        container.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                ViewUtils2.getDimensionPx(R.dimen.mc50dp)));
        searchBox.setOnClickListener(this);
        minWidth = ViewUtils2.getDimensionPx(R.dimen.mc100dp);
        maxWidth = ViewUtils2.getScreenWidth() - ViewUtils2.getDimensionPx(R.dimen.mc30dp);
        searchBoxParams = searchBox.getLayoutParams();
        // The cast needs the search box background set just above to inflate as a
        // GradientDrawable, otherwise construction throws ClassCastException.
        searchBoxBackground = (GradientDrawable) searchBox.getBackground();
        searchIcon.setColorFilter(Color.parseColor("#FFFFFF"));
        searchText.setTextColor(Color.parseColor("#FFFFFF"));
        companyNameView.setText(MainApp.getInstance().getUserSp().companyName().get(""));
        userSp = MainApp.getInstance().getUserSp();
        // Scopes "3" and "1" hide the search box and show the tip, and scope "2" does the
        // opposite. Any other value leaves both as the layout defines them.
        if("3".equals(userSp.businessScope().get())){
            setSearchBoxStatus(View.GONE);
        } else if("2".equals(userSp.businessScope().get())){
            setSearchBoxStatus(View.VISIBLE);
        } else if("1".equals(userSp.businessScope().get())){
            setSearchBoxStatus(View.GONE);
        }
        initListeners();
        initExtras(context);
    }

    /**
     * Keeps the search box and the tip in opposite states: showing one hides the other.
     */
    public void setSearchBoxStatus(int status){
        searchBox.setVisibility(status);
        if(status == View.VISIBLE) {
            frequentBuyTip.setVisibility(View.GONE);
        } else {
            frequentBuyTip.setVisibility(View.VISIBLE);
        }
    }

    public void setCompanyData(final HomeCompanyInfo companyInfo) {
        if (companyInfo != null) {
            companyNameView.setText(companyInfo.getCompanyName());
            // The company name becomes clickable only when a manager URL is present. The click
            // passes the company name to the callback, which is read when the click happens, not
            // when the listener is attached.
            if (!TextUtils.isEmpty(companyInfo.getManagerurl())) {
                companyNameView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getClickCallback() != null) {
                            getClickCallback().onStoreChangeClick(v, companyInfo.getCompanyName());
                        }
                    }
                });
            }
        }
    }

    private HomeTopBarCallback getClickCallback() {
        return clickCallback;
    }

    public void setOnClickCallBack(HomeTopBarCallback callBack) {
        this.clickCallback = callBack;
    }

    public void setFrequentBuyGoodsTipVisible(int visibility) {
    }

    /**
     * 更新滚动效果
     *
     * @param y 滚动距离
     */
    public void updateScrollAppearance(int y) {
        // Background alpha grows linearly from 0 at y=50 to 255 at y=255. For example, y=153 gives
        // (103*255)/205 = 128 with integer division, which is about half opaque.
        if (y < 50) {
            setBackgroundColor(Color.argb(0, 255, 255, 255));
            setFrequentBuyGoodsTipVisible(View.GONE);
        } else if (y < 256) {
            int alphaValue = (y - 50) * 255 / 205;
            setBackgroundColor(Color.argb(alphaValue, 255, 255, 255));
            setFrequentBuyGoodsTipVisible(View.VISIBLE);
        } else {
            setBackgroundColor(Color.parseColor("#FFFFFF"));
            setFrequentBuyGoodsTipVisible(View.VISIBLE);
        }

        // Past 128 the search box switches to a light grey fill with grey icon and text, so it
        // stays readable on the now mostly white background.
        if (y > 128) {
            searchBoxBackground.setColor(Color.parseColor("#F6F6F6"));
            searchIcon.setColorFilter(Color.parseColor("#999999"));
            searchText.setTextColor(Color.parseColor("#999999"));
        } else {
            searchBoxBackground.setColor(Color.parseColor("#4DFFFFFF"));
            searchIcon.setColorFilter(Color.parseColor("#FFFFFF"));
            searchText.setTextColor(Color.parseColor("#FFFFFF"));
        }

        if (y > 50) {
            companyNameView.setVisibility(View.GONE);
        } else {
            companyNameView.setVisibility(View.VISIBLE);
        }

        if (null != searchBoxParams) {
            // The width grows one pixel per scrolled pixel. For example, minWidth 300 and y 200
            // request 500, capped at maxWidth.
            currentWidth = minWidth + y;
            if (currentWidth >= maxWidth) {
                searchBoxParams.width = maxWidth;
            } else {
                searchBoxParams.width = currentWidth;
            }
            searchBox.setLayoutParams(searchBoxParams);
        }

    }
}
