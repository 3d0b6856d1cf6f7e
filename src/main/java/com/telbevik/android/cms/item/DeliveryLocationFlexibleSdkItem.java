/*
 * Shows a home-page card with a Baidu map and a flipping strip of courier rows, built from
 * delivery data. bindViewHolder takes the holder's views, clears state, sizes the map container
 * and passes the bean's data to initData. initData builds one row per entry, collects deduplicated
 * warehouse, courier and customer markers, and 800 ms later redraws the map fitted to the courier
 * and customer points. A repeating timer asks the host for fresh data through
 * InfDeliveryLocation.updateLocation, and that data comes back through updateLocation. The
 * isAdjustFromPre flag links refresh to the map listener, so only the first status change after a
 * refresh recenters the map below the flipper.
 */
package com.telbevik.android.cms.item;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.telbevik.android.cms.R;
import com.telbevik.android.cms.bean.DeliveryLocationBean;
import com.telbevik.android.cms.bean.StyleInfo;
import com.telbevik.android.cms.utils.HolderImageDrawEngine;
import com.telbevik.android.cms.utils.MyLog;
import com.telbevik.android.cms.utils.UIUtils;
import com.telbevik.android.cms.view.MapViewContainer;
import com.telbevik.keycustomer.BaseViewHolder;
import com.telbevik.keycustomer.AdapterItem2;
import com.telbevik.keycustomer.ItemAdapter;
import com.telbevik.keycustomer.AdapterItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DeliveryLocationFlexibleSdkItem extends AdapterItem<DeliveryLocationFlexibleSdkItem.DeliveryLocationViewHolder> {

    /**
     * Row holders currently shown in the flipper, one per non-null data entry; when this list is
     * empty, updateVisible hides the whole card.
     */
    private List<DeliveryLocationSdkItem> items = new ArrayList<>();
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this item, so the
     * delayed map refresh runs on that thread, normally the main thread.
     */
    public final Handler handler = new Handler();
    /**
     * Marker options gathered by setOverlays and handed to the map in a single addOverlays call
     * during refresh.
     */
    private List<OverlayOptions> markerList = new ArrayList<>();
    /**
     * Courier and customer points; this list both deduplicates their markers and is the set the
     * map bounds are fitted to, so warehouse points do not affect the fit.
     */
    private List<LatLng> latLngList = new ArrayList<>();
    /**
     * Deduplication set for warehouse markers only, kept apart from latLngList so warehouses stay
     * out of the bounds fit.
     */
    private List<LatLng> warehouseLatLngs = new ArrayList<>();
    /**
     * One-shot flag: refresh sets it, and the map-status listener consumes it so that only the
     * next status change recenters the map.
     */
    private boolean isAdjustFromPre = false;
    public ViewFlipper mViewFlipper;
    public DeliveryLocationBean deliver;
    public View mContentView;
    private MapViewContainer main_page;
    private TextureMapView mapView;
    /**
     * Guards close so the collapse animation runs once per bind; bindViewHolder sets it back to
     * true when data is present.
     */
    private boolean isRefresh = true;

    /**
     * A single Timer for the item's whole life. A cancelled Timer accepts no new tasks, so
     * mainFragmentDestoryEvent must be the last lifecycle call.
     */
    private Timer timer = new Timer();
    private TimerTask task;
    /**
     * Host callback. It is called without a null check by both the polling task and row taps, so
     * it must be set before either can happen.
     */
    private InfDeliveryLocation infDeliveryLocation;
    private Context context;

    public DeliveryLocationFlexibleSdkItem(Context context, DeliveryLocationBean deliver) {
        this.deliver = deliver;
        this.context = context;
    }

    /**
     * Final teardown: destroys the map view and cancels the whole Timer, not just the current
     * task, so no later start can schedule polling again.
     */
    public void mainFragmentDestoryEvent() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (timer != null)
            timer.cancel();
    }

    public void onStop() {
        cancelTask();
    }

    public void onStart() {
        startTimerTask();
    }

    /**
     * The task is set to null after cancelling because a cancelled TimerTask cannot be scheduled
     * again; startTimerTask then builds a fresh one.
     */
    private void cancelTask() {
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    // polls for new delivery locations every 30 seconds
    private void startTimerTask() {
        // The null check makes repeated starts from onStart, onResume and updateVisible harmless,
        // so at most one polling task is scheduled at a time.
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's background thread, not the main thread, so the host must
                    // move any view work back to the main thread itself.
                    infDeliveryLocation.updateLocation();
                }
            };
            timer.schedule(task, 30 * 1000, 30 * 1000);
        }
    }

    /**
     * Entry point for polled data: a non-empty list rebuilds rows and markers through initData,
     * while null or empty removes the rows and hides the card. Hiding the card also cancels
     * polling in updateVisible.
     */
    public void updateLocation(List<DeliveryLocationBean.DataBeanX> list) {
        if (list != null && list.size() > 0) {
            initData(list);
        } else {
            if (mViewFlipper != null)
                mViewFlipper.removeAllViews();
            items.clear();
            updateVisible();
        }
    }

    /**
     * Resets all per-bind state so a rebuild does not append to old markers or rows. It also
     * clears isAdjustFromPre, so no pending listener call recenters the map.
     */
    private void clearData() {
        markerList.clear();
        latLngList.clear();
        warehouseLatLngs.clear();
        if (mViewFlipper != null)
            mViewFlipper.removeAllViews();
        items.clear();
        isAdjustFromPre = false;
    }

    private void initData(List<DeliveryLocationBean.DataBeanX> list) {
        clearData();
        // Applies a close zoom straight away; the bounds fit in refresh replaces it when the
        // delayed redraw fires.
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.zoomTo(21f));
        for (DeliveryLocationBean.DataBeanX bean : list) {
            DeliveryLocationSdkItem item = createItem(bean);
            if (item != null) {
                items.add(item);
                if (mViewFlipper != null) {
                    mViewFlipper.addView(item.itemView);
                }
            }
            // Markers are added to the shared lists, and points that repeat across entries get
            // only one marker.
            setOverlays(markerList, latLngList, warehouseLatLngs, bean);
        }
        // The redraw is deferred by 800 ms and reads markerList and latLngList when it fires, not
        // when it is posted, so a later clearData or rebuild in that window changes what it draws.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh(markerList, latLngList);
            }
        }, 800);
        // Flipping is automatic only with two or more rows; with zero or one row, flipping stops.
        setViewFliper(items.size());
        updateVisible();
    }

    private void setViewFliper(int size) {
        if (size <= 1) {
            if (mViewFlipper != null) {
                mViewFlipper.setAutoStart(false);
                if (mViewFlipper.isFlipping())
                    mViewFlipper.stopFlipping();
            }
        } else {
            if (mViewFlipper != null) {
                mViewFlipper.setAutoStart(true);
                if (!mViewFlipper.isFlipping())
                    mViewFlipper.startFlipping();
            }
        }
    }

    public void setInfDeliveryLocation(InfDeliveryLocation infDeliveryLocation) {
        this.infDeliveryLocation = infDeliveryLocation;
    }

    //刷新地图
    private void refresh(List<OverlayOptions> markers, List<LatLng> latLngs) {
        // Set before the map calls so the status change caused by setMapStatus below is the one
        // the listener adjusts. It is set even when the map turns out to be null.
        isAdjustFromPre = true;
        final BaiduMap baiduMap = mapView.getMap();
        if (baiduMap == null)
            return;
        // Clearing first removes the previous markers, so repeated refreshes do not stack
        // overlays.
        baiduMap.clear();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setTrafficEnabled(true);
        baiduMap.addOverlays(markers);
        // For example, a courier at (30.0, 120.0) and a customer at (30.1, 120.2) give bounds from
        // southwest (30.0, 120.0) to northeast (30.1, 120.2), which newLatLngBounds then fits into
        // the view.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : latLngs)
            builder.include(latLng);
        LatLngBounds bounds = builder.build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
    }

    /**
     * Builds warehouse, courier and customer points for one entry. Because couriers and customers
     * share latLngList, a customer at exactly a courier's point gets no marker of its own.
     */
    private void setOverlays(List<OverlayOptions> markerList, List<LatLng> latLngList, List<LatLng> warehouseLatLngs, DeliveryLocationBean.DataBeanX bean) {
        LatLng latLngStorage = new LatLng(bean.getWarehouse().getLat(), bean.getWarehouse().getLng());
        LatLng latLngDeliver = new LatLng(bean.getDeliver().getLat(), bean.getDeliver().getLng());
        LatLng latLngShop = new LatLng(bean.getUser().getLat(), bean.getUser().getLng());

        if (!warehouseLatLngs.contains(latLngStorage)) {
            warehouseLatLngs.add(latLngStorage);
            setupStorage(markerList, latLngStorage);
        }
        if (!latLngList.contains(latLngDeliver)) {
            latLngList.add(latLngDeliver);
            setupDriver(markerList, latLngDeliver);
        }
        if (!latLngList.contains(latLngShop)) {
            latLngList.add(latLngShop);
            setupShop(markerList, latLngShop);
        }
    }

    /**
     * Called once per holder from its constructor. The listener reads this item's current fields,
     * so it uses whichever flipper and flag are present when the map moves.
     */
    private void setupBaiduMap(TextureMapView mapView) {
        BaiduMap baiduMap = mapView.getMap();
        baiduMap.clear();
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus arg0, int arg1) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                if (!isAdjustFromPre)
                    return;
                isAdjustFromPre = false;
                Point center = new Point();
                center.x = mapView.getWidth() / 2;
                // Places the target in the middle of the space below the flipper. For example, a
                // map 800 px tall with a 120 px flipper at y 20 gives (800 - 120) / 2 + 20 + 120 =
                // 480.
                center.y = (mapView.getHeight() - mViewFlipper.getHeight()) / 2 + (int) mViewFlipper.getY() + mViewFlipper.getHeight();
                // Multiplying the zoom level by 0.95 zooms out a little, for example from 18 to
                // 17.1, while moving the fitted area to that screen point.
                MapStatus newStatus = new MapStatus.Builder().targetScreen(center).zoom(mapStatus.zoom * 0.95f).build();
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(newStatus));
            }
        });
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mapView.setLogoPosition(LogoPosition.logoPostionRightTop);
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
    }

    private void setupShop(List<OverlayOptions> markerList, LatLng latLng) {
        // Each marker rasterizes its drawable again; no bitmap is reused between markers.
        BitmapDescriptor bitmap = getMarkerIconFromDrawable(UIUtils.getDrawable(R.drawable.icon_logistics_location_shop, context));
        OverlayOptions option = new MarkerOptions().position(latLng).icon(bitmap);
        markerList.add(option);
    }

    private void setupDriver(List<OverlayOptions> markerList, LatLng latLng) {
        BitmapDescriptor bitmap = getMarkerIconFromDrawable(UIUtils.getDrawable(R.drawable.icon_logistics_location_deliverer, context));
        OverlayOptions option = new MarkerOptions().position(latLng).icon(bitmap);
        markerList.add(option);
    }

    private void setupStorage(List<OverlayOptions> markerList, LatLng latLng) {
        BitmapDescriptor bitmap = getMarkerIconFromDrawable(UIUtils.getDrawable(R.drawable.icon_logistics_location_storage, context));
        OverlayOptions option = new MarkerOptions().position(latLng).icon(bitmap);
        markerList.add(option);
    }

    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
        startTimerTask();
    }

    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        cancelTask();
    }

    /**
     * Renders the drawable at its intrinsic size into an ARGB bitmap. Bitmap.createBitmap rejects
     * sizes of zero or less, so the drawable must report a positive intrinsic width and height.
     */
    private BitmapDescriptor getMarkerIconFromDrawable(Drawable drawable) {
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Returns null for a null bean, which initData skips. The row is inflated against the flipper
     * but not attached, so initData adds it, and its phone tap is forwarded to the host callback.
     */
    private DeliveryLocationSdkItem createItem(DeliveryLocationBean.DataBeanX bean) {
        if (bean == null)
            return null;
        DeliveryLocationSdkItem item = new DeliveryLocationSdkItem(context, mViewFlipper, new DeliveryLocationSdkItem.InfDeliveryLocation() {
            @Override
            public void onPhone(String phone) {
                infDeliveryLocation.onPhone(phone);
            }
        });
        item.onBind(bean.getDeliver());
        return item;
    }


    /**
     * Visibility also drives polling: an empty row list hides the card and stops the timer task,
     * and any rows show it and start the task.
     */
    private void updateVisible() {
        if (items.size() == 0) {
            mContentView.setVisibility(View.GONE);
            cancelTask();
        } else {
            mContentView.setVisibility(View.VISIBLE);
            startTimerTask();
        }
    }

    public void close() {
        if (isRefresh) {
            isRefresh = false;
            animateClose(main_page);
        }
    }

    private void animateClose(View root) {
        // Collapses from the current height to zero; a container that has not been laid out
        // animates from 0 to 0 and goes straight to the end handler.
        int origHeight = root.getHeight();

        ValueAnimator animator = createDropAnimator(root, origHeight, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // After the collapse, the map view leaves its container and the flipper loses its
                // margins while staying pinned to the parent top at 60dp. Polling also stops. A
                // later bind re-adds the map because its parent is then null.
                main_page.removeView(mapView);
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.getDimens(R.dimen.mc60dp, context));
                params.setMargins(0, 0, 0, 0);
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                if (mViewFlipper != null)
                    mViewFlipper.setLayoutParams(params);
                root.setVisibility(View.GONE);
                cancelTask();
            }
        });
        animator.start();
    }

    private ValueAnimator createDropAnimator(final View target, int start,
                                             int end) {
        // Writes each animated integer into the target's layout height over 500 ms, forcing a
        // relayout every frame, for example shrinking from the 260dp height down to 0.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
                layoutParams.height = value;
                target.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity equality: two items built from the same data are never equal to each other.
        return (this == obj);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_delivery_location_home_holder;
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, DeliveryLocationViewHolder holder, int indexInType, List<Object> payloads) {
        try {

            // The item keeps the views of the most recently bound holder, and every later method
            // works on those.
            mContentView = holder.itemView;
            main_page = holder.h_main_page;
            mapView = holder.h_mapView;
            mViewFlipper = holder.viewFlipper;

            clearData();
            if (deliver != null && deliver.getData() != null && deliver.getData().size() > 0) {
                isRefresh = true;
                // Resets the container to 260dp and makes it visible again, which undoes an
                // earlier close.
                main_page.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.getDimens(R.dimen.mc260dp, context)));
                main_page.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.getDimens(R.dimen.mc60dp, context));
                params.setMargins(UIUtils.getDimens(R.dimen.mc7dp, context), UIUtils.getDimens(R.dimen.mc7dp, context), UIUtils.getDimens(R.dimen.mc7dp, context), UIUtils.getDimens(R.dimen.mc7dp, context));
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                if (mViewFlipper != null)
                    mViewFlipper.setLayoutParams(params);
                // The parent check stops the map being added while it already has a parent, which
                // Android rejects; it re-attaches the map only after animateClose has removed it.
                if (mapView.getParent() == null)
                    main_page.addView(mapView);

                DeliveryLocationBean.StyleBean style = deliver.getStyle();
                StyleInfo styleInfo = new StyleInfo();
                styleInfo.setPb(style.getPb());
                styleInfo.setPs(style.getPs());
                styleInfo.setPt(style.getPt());
                HolderImageDrawEngine.setPadding(mContentView, styleInfo, context);
                initData(deliver.getData());
            }
            // Runs with or without data, so a bean with no entries leaves the card hidden and
            // polling stopped.
            updateVisible();
        } catch (Exception e) {
            MyLog.d("cmssdk--SeckillFlexibleSdkItem");
        }
    }

    @Override
    public DeliveryLocationViewHolder createViewHolder(View itemView, ItemAdapter<AdapterItem2> adapter) {
        return new DeliveryLocationViewHolder(itemView, adapter);
    }

    /**
     * Finds the card's views and configures the map once per holder. The flipper must have an
     * in-animation in its layout, because getInAnimation is dereferenced directly.
     */
    public class DeliveryLocationViewHolder extends BaseViewHolder {
        private ViewFlipper viewFlipper;
        private MapViewContainer h_main_page;
        private TextureMapView h_mapView;

        public DeliveryLocationViewHolder(View itemView, ItemAdapter adapter) {
            super(itemView, adapter);
            h_main_page = itemView.findViewById(R.id.main_page);
            h_mapView = itemView.findViewById(R.id.bmapView);
            viewFlipper = itemView.findViewById(R.id.vf_homepage_delivery_location);
            viewFlipper.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
            setupBaiduMap(h_mapView);
        }
    }

    /**
     * Host callback: onPhone receives a tapped row's phone number, and updateLocation is called on
     * each timer tick from the Timer's background thread.
     */
    public interface InfDeliveryLocation {
        void onPhone(String phone);

        void updateLocation();
    }
}
