/*
 * Banner view for the shopping-cart CMS slot: attachAndLoad stores the page tracker and requests
 * the banner, the callback hands the result to bindResult, and loadBanner sizes the image to the
 * screen, loads it with Glide and sets a tap that opens a route. A failed request or a null result
 * or null data hides the view. The constructor must run first, as it inflates the layout and finds
 * bannerView, which loading writes into. Every setVisibility call, including those made while
 * loading, is reported to visibilityListener when one is set.
 */
package com.telbevik.keycustomer.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.InfoViewBuilder;
import com.telbevik.keycustomer.MainApp;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.RequestCallback2;
import com.telbevik.keycustomer.RequestHelper;
import com.telbevik.keycustomer.Router;
import com.telbevik.keycustomer.ServiceFactory;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.ViewUtils2;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.shoppingcart.entity.CmsResult;
import com.telbevik.keycustomer.ui.shoppingcart.entity.net.CmsParams;
import com.telbevik.keycustomer.ui.shoppingcart.entity.net.ShoppingCartServiceNew;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

import java.util.List;

public class CmsView extends FrameLayout {
    /**
     * Target of the loaded banner; found once in initView.
     */
    public ImageView bannerView;
    /**
     * Created as the instance is built, so the service locator needs a ServiceFactory registered
     * before any CmsView is inflated.
     */
    public ShoppingCartServiceNew cmsService = ServiceLocator.getService(ServiceFactory.class).create(ShoppingCartServiceNew.class);
    public BaseParams pageTracker;
    public Context context;
    /**
     * Public field with no setter; while null, visibility changes go unreported.
     */
    public VisibilityListener visibilityListener;

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibilityListener != null) {
            // Fires on every call, even when visibility did not change, and reports INVISIBLE as
            // false just like GONE.
            visibilityListener.onVisibilityChanged(visibility == VISIBLE);
        }
    }

    public void setViewGone(boolean gone) {
        this.setVisibility(gone ? GONE : VISIBLE);
    }

    public CmsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void getDriverOperation() {
        // The request asks for the banner of the shopping_cart position.
        CmsParams cmsParams = new CmsParams("shopping_cart");
        RequestHelper.request(cmsService.getCmsBanner(cmsParams), new RequestCallback2<BaseResult<CmsResult>>() {
            @Override
            public void onRequestOk(BaseResult<CmsResult> baseResult) {
                bindResult(baseResult);
            }

            @Override
            public void onRequestFailure(Throwable t) {
                // Any request failure hides the whole view.
                setVisibility(GONE);
            }
        });
    }

    public void attachAndLoad(BaseParams pageTracker) {
        this.pageTracker = pageTracker;
        getDriverOperation();
    }

    public final void loadBanner(final String imgUrl, final String route, final String jumpLink, int radius, int width, int height, ImageView imageView) {
        // Does nothing unless both reported dimensions are positive and there is an image URL,
        // leaving the image view as it was.
        if (width > 0 && height > 0 && !TextUtils.isEmpty(imgUrl)) {
            // The helper gets the screen width, the banner's own width and height, and 750; its
            // first result becomes the view width and its second the height.
            List<Integer> paramsList = InfoViewBuilder.computeScaledPair(ViewUtils2.getScreenWidth(), width, height, 750);
            int wp = paramsList.get(0);
            int hp = paramsList.get(1);

            // The cast needs the image view's parent to be a LinearLayout, or it throws
            // ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            params.width = wp;
            params.height = hp;
            params.gravity = Gravity.CENTER;
            imageView.setLayoutParams(params);
            // The radius is in dp and converted to pixels; 0 loads the image with no rounding.
            if (radius != 0) {
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ViewUtils2.dpToPx(radius)));
                // Glide is bound to the application context, so the load follows the application
                // lifecycle rather than this view's host.
                Glide.with(MainApp.getInstance())
                        .load(imgUrl)
                        .apply(options)
                        .into(imageView);
            } else {
                Glide.with(MainApp.getInstance())
                        .load(imgUrl)
                        .into(imageView);
            }

            imageView.setVisibility(View.VISIBLE);
            // The tap keeps the route and link captured here; an empty route makes the tap do
            // nothing, see openRoute.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    openRoute(route, jumpLink);
                }
            });
        }
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View convertView = inflater.inflate(R.layout.preferential_information_flow, this, true);

        bannerView = convertView.findViewById(R.id.ivBanner);
    }

    public final void openRoute(String route, String linkUrl) {
        // A null or empty route is ignored whatever the link.
        if (!TextUtils.isEmpty(route)) {
            Router.getInstance().open(route, linkUrl);
        }
    }

    public final void bindResult(BaseResult<CmsResult> result) {
        // A null result or missing data hides the view; data without an image leaves visibility
        // unchanged.
        if (result != null && result.getData() != null) {
            CmsResult cmsResult = result.getData();
            if (!TextUtils.isEmpty(cmsResult.getImg())) {
                // A banner with an image but no action is shown without a click target.
                String route = cmsResult.getAction() == null ? null : cmsResult.getAction().getPayload();
                // Passes an empty jump link and a zero radius, so the banner has square corners.
                loadBanner(cmsResult.getImg(), route, "", 0,
                        cmsResult.getWidth(), cmsResult.getHeight(), bannerView);
            }
        } else {
            setVisibility(GONE);
        }
    }
}
