/*
 * Footer for pull-up loading that maps the refresh framework's state changes to its label, arrow
 * and progress views. onStateChanged records a numeric state and swaps text and views, and
 * onPulling rotates the arrow by the pull offset while the state is pulling or releasing. onFinish
 * shows the success or failure text. Once intercept sets noMoreData, state changes, footer
 * movement and finish are ignored and the no-more text stays until intercept clears it. The text
 * setters do not refresh a label already shown.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telbevik.uikit.refresh.McSimpleViewSwitcher;

/**
 * 上拉加载更多的底部视图
 */
public class RefreshFooterView extends BaseFooter implements BackPressInterceptor {
    public static final String TAG = RefreshFooterView.class.getSimpleName();
    public TextView statusText;
    public TextView lastRefreshTimeText;
    public LinearLayout timeContainer;
    public McSimpleViewSwitcher progressSwitcher;
    public ImageView arrowImage;
    public ImageView loadMoreArrow;
    public String pullingText = "上拉可以刷新";
    public String loadingText = "正在加载...";
    public String releaseText = "释放立即刷新";
    public String finishText = "刷新成功";
    public String failedText = "刷新失败";
    /**
     * Shown by intercept when there is no more data; null until setTextNothing is called.
     */
    public String textNothing;
    /**
     * -1：普通 1：pulling 5：releasing 11：Loading 14：LoadFinish
     */
    public int state = -1;
    /**
     * 是否没有更多数据可以加载
     */
    public boolean noMoreData = false;

    /**
     * Rotation matrix for arrowImage, created by initArrowMatrix and updated in place by
     * rotateArrow.
     */
    public Matrix matrix;
    /**
     * Centre of the arrow drawable in its own pixels, used as the rotation pivot.
     */
    public float pivotX;
    public float pivotY;
    /**
     * Last pull offset in pixels, taken as the arrow's rotation in degrees.
     */
    public int offset = 0;

    public RefreshFooterView(Context context) {
        this(context, null);
    }

    public RefreshFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the footer layout into this view itself, so every findViewById below searches
        // that layout.
        final View thisView = LayoutInflater.from(context).inflate(R.layout.listview_refresh_footer, this);
        statusText = thisView.findViewById(R.id.refresh_status_textview);
        timeContainer = thisView.findViewById(R.id.header_refresh_time_container);
        timeContainer.setVisibility(View.GONE);
        lastRefreshTimeText = thisView.findViewById(R.id.last_refresh_time);
        lastRefreshTimeText.setVisibility(View.GONE);
        arrowImage = thisView.findViewById(R.id.listview_header_arrow);
        // The drawable must be set before initArrowMatrix, which reads its intrinsic size.
        arrowImage.setImageResource(R.drawable.ui_loading_down_img);
        loadMoreArrow = thisView.findViewById(R.id.load_more_image_arrow);
        progressSwitcher = thisView.findViewById(R.id.listview_header_progressbar);
        // The indeterminate spinner is 22dp square and starts hidden until the Loading state.
        if (progressSwitcher != null) {
            ProgressBar progressBar =
                new ProgressBar(getContext(), null, android.R.attr.progressBarStyle);
            progressBar.setLayoutParams(
                new ViewGroup.LayoutParams(DisplayUtils.dpToPx(progressBar.getContext(), 22), DisplayUtils.dpToPx(progressBar.getContext(), 22)));
            progressBar.setIndeterminate(true);
            progressBar.setIndeterminateDrawable(getContext().getResources().getDrawable(R.drawable.anim_loading));
            progressSwitcher.setView(progressBar);
            progressSwitcher.setVisibility(GONE);
        }
        initArrowMatrix();
    }

    @Override
    public void onStateChanged(ComponentConfig config, RefreshState oldStatus, RefreshState newStatus) {
        // With noMoreData set, every state change is ignored so the no-more text stays.
        if (!noMoreData) {
            switch (newStatus) {
                case PullUpToLoad:
                    // The codes match the state field's documented values; onPulling checks for 1
                    // and 5.
                    state = 1;
                    statusText.setText(pullingText);
                    loadMoreArrow.setVisibility(VISIBLE);
                    break;
                case ReleaseToLoad:
                    state = 5;
                    statusText.setText(releaseText);
                    loadMoreArrow.setVisibility(GONE);
                    break;
                case Loading:
                    state = 11;
                    statusText.setText(loadingText);
                    // Loading hides the arrow and the load-more arrow and shows the spinner.
                    arrowImage.setVisibility(INVISIBLE);
                    progressSwitcher.setVisibility(VISIBLE);
                    loadMoreArrow.setVisibility(GONE);
                    break;
                case LoadFinish:
                    state = 14;
                    break;
                case LoadReleased:
                    // Once loading is released, the arrow returns and the spinner hides.
                    showArrow();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onFooterMoved(ComponentConfig config, int offsetPercent, int footerHeight) {
        if (!noMoreData) {
            super.onFooterMoved(config, offsetPercent, footerHeight);
        }
    }

    @Override
    public boolean intercept(boolean noMoreData) {
        // Acts only when the flag changes, so repeated calls with the same value leave the views
        // alone; true is returned either way.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            if (noMoreData) {
                progressSwitcher.setVisibility(GONE);
                arrowImage.setVisibility(GONE);
                // Arrow and spinner hide and the no-more text replaces the label.
                statusText.setText(textNothing);
            } else {
                // 显示出箭头
                arrowImage.setVisibility(VISIBLE);
                statusText.setText(pullingText);
            }
        }
        return true;
    }

    @Override
    public int onFinish(ComponentConfig config, boolean success) {
        if (!noMoreData) {
            // The spinner stays visible alongside the finish text unless finishText is empty, e.g.
            // after setRefresh_footer_finish("") it hides.
            if (TextUtils.isEmpty(finishText)) {
                progressSwitcher.setVisibility(GONE);
            } else {
                progressSwitcher.setVisibility(VISIBLE);
            }
            statusText.setText(success ? finishText : failedText);
            // Returns whatever the base class returns; with noMoreData set, 0 is returned without
            // calling it.
            return super.onFinish(config, success);
        }
        return 0;
    }

    @Override
    public void onPulling(boolean automatic, float percentage, int offset, int footerHeight, int releaseHeight) {
        super.onPulling(automatic, percentage, offset, footerHeight, releaseHeight);
        Log.i(TAG, "isDragging:" + automatic + "，percent：" + percentage + "，offset:" + offset + "，height:" + footerHeight);
        // Rotation and arrow display happen only when the first argument is true and the footer is
        // pulling (1) or ready to release (5).
        if (automatic && (state == 1 || state == 5)) {
            this.offset = offset;
            rotateArrow();
            arrowImage.setVisibility(VISIBLE); // 显示下拉箭头
            progressSwitcher.setVisibility(GONE); // 隐藏进度
        }
    }

    public final void showArrow() {
        arrowImage.setVisibility(View.VISIBLE);
        progressSwitcher.setVisibility(GONE);
    }

    public final void initArrowMatrix() {
        matrix = new Matrix();
        arrowImage.setImageMatrix(matrix);
        arrowImage.setScaleType(ImageView.ScaleType.MATRIX);
        // The pivot is half the drawable's intrinsic size, rounded, e.g. a 25-pixel-wide drawable
        // gives pivotX 13 (12.5 rounded).
        pivotX = Math.round(arrowImage.getDrawable().getIntrinsicWidth() / 2f);
        pivotY = Math.round(arrowImage.getDrawable().getIntrinsicHeight() / 2f);
    }

    public void setRefresh_footer_failed(String refresh_footer_failed) {
        this.failedText = refresh_footer_failed;
    }

    public void setRefresh_footer_finish(String refresh_footer_finish) {
        this.finishText = refresh_footer_finish;
    }

    public void setRefresh_footer_loading(String refresh_footer_loading) {
        this.loadingText = refresh_footer_loading;
    }

    public void setRefresh_footer_pulling(String refresh_footer_pulling) {
        this.pullingText = refresh_footer_pulling;
    }

    public void setRefresh_footer_release(String refresh_footer_release) {
        this.releaseText = refresh_footer_release;
    }

    public void setTextNothing(String textNothing) {
        this.textNothing = textNothing;
    }

    public final void rotateArrow() {
        // Skips rotation if initArrowMatrix has not yet set the matrix.
        if (matrix != null) {
            // One degree per pixel of offset, e.g. an offset of 90 turns the arrow a quarter turn
            // about the pivot.
            float degrees = (float) (1.0 * offset);
            Log.i(TAG, "angle:" + degrees);
            matrix.setRotate(degrees, pivotX, pivotY);
            arrowImage.setImageMatrix(matrix);
        }
    }
}
