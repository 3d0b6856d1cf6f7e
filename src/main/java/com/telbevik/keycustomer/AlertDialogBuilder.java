/*
 * Builds a dialog entirely in code. DialogBuilder collects texts, buttons and window settings.
 * build then lays out a rounded vertical container holding either a caller's view or up to three
 * styled texts, appends a button bar, and sizes the window. AlertDialogBuilder adds two behaviours
 * to Dialog: a per-tag guard that stops a second dialog with the same tag from showing while one
 * is up, and an optional timed auto-dismiss driven by a main-thread Handler. Both are undone in
 * dismiss and when the window detaches.
 */
package com.telbevik.keycustomer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义样式的弹框：标题、正文、补充内容（或调用方给的整块视图）加一排按钮。
 * 由 {@link DialogBuilder} 组装；点按钮先回调再关闭。
 */
public class AlertDialogBuilder extends Dialog {

    /** 正在显示的带 tag 的弹框，同一个 tag 同时只显示一个 */
    private static final Map<String, AlertDialogBuilder> SHOWING = new HashMap<>();

    /**
     * Bound to the main looper, so autoDismiss runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoDismiss = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };
    /**
     * A null tag opts out of the SHOWING guard; a duration of 0 or less disables auto-dismiss.
     */
    private final String tag;
    private final long duration;

    /**
     * Package-private: instances come from DialogBuilder.build, which passes in the finished root
     * view.
     */
    AlertDialogBuilder(Context context, View contentView, String tag, long duration) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        this.tag = tag;
        this.duration = duration;
    }

    public static DialogBuilder newBuilder(Context context) {
        return new DialogBuilder(context, null);
    }

    /** 整块内容用调用方的视图，只加按钮 */
    public static DialogBuilder newBuilder(Context context, View contentView) {
        return new DialogBuilder(context, contentView);
    }

    /**
     * create, createBuilder, builder and with are alternate names that all return
     * newBuilder(context).
     */
    public static DialogBuilder create(Context context) {
        return newBuilder(context);
    }

    public static DialogBuilder createBuilder(Context context) {
        return newBuilder(context);
    }

    public static DialogBuilder builder(Context context) {
        return newBuilder(context);
    }

    public static DialogBuilder with(Context context) {
        return newBuilder(context);
    }

    @Override
    public void show() {
        // Example: dialog A with tag pay is showing. Calling show on a new dialog B with tag pay
        // returns here without displaying B or starting its timer. Showing A again passes because
        // showing == this.
        if (tag != null) {
            AlertDialogBuilder showing = SHOWING.get(tag);
            if (showing != null && showing != this && showing.isShowing()) {
                return;
            }
            // Registers this dialog as the one showing under its tag, replacing any entry whose
            // dialog is no longer showing.
            SHOWING.put(tag, this);
        }
        super.show();
        if (duration > 0) {
            // With duration 3000, dismiss runs about three seconds after show unless the dialog is
            // closed first.
            handler.postDelayed(autoDismiss, duration);
        }
    }

    @Override
    public void dismiss() {
        // Cancels a pending timer so it cannot fire after this close.
        handler.removeCallbacks(autoDismiss);
        // Only the owner removes its entry, so closing a dialog that the guard blocked leaves the
        // showing dialog registered.
        if (tag != null && SHOWING.get(tag) == this) {
            SHOWING.remove(tag);
        }
        super.dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        // Same cleanup as dismiss, for a window that detaches by another route.
        handler.removeCallbacks(autoDismiss);
        if (tag != null && SHOWING.get(tag) == this) {
            SHOWING.remove(tag);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Mutable settings holder. Each setter returns this for chaining, and nothing is created until
     * build.
     */
    public static class DialogBuilder {
        private static final int TITLE_COLOR = Color.parseColor("#333333");
        private static final int MESSAGE_COLOR = Color.parseColor("#666666");

        private final Context context;
        private final View customView;
        private BaseBuilder title;
        private BaseBuilder message;
        private BaseBuilder content;
        /**
         * -1 keeps whatever gravity the message style sets.
         */
        private int messageGravity = -1;
        private final List<DialogButton> buttons = new ArrayList<>();
        private int orientation = LinearLayout.HORIZONTAL;
        private String tag;
        private long duration;
        private int gravity = Gravity.CENTER;
        private int backgroundColor = Color.WHITE;
        /**
         * Stays 0 until set. build treats anything outside (0, 1] as unset, so 1.5 also yields
         * 0.75.
         */
        private float widthRatio;
        /**
         * -1 here and for margin below means the window default is left untouched.
         */
        private float dimAmount = -1f;
        private int margin = -1;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private DialogInterface.OnDismissListener dismissListener;

        DialogBuilder(Context context, View customView) {
            this.context = context;
            this.customView = customView;
        }

        /**
         * Applies text, color, size and style to a fresh AlertInfo. The plain-text overloads of
         * setTitle and setMessage route through here, while the BaseBuilder overloads keep the
         * caller's own style.
         */
        private static AlertInfo defaultStyle(CharSequence text, int color, int size, int style) {
            return new AlertInfo().setText(text).setTextColor(color).setTextSize(size).setTextStyle(style);
        }

        public DialogBuilder setTitle(BaseBuilder title) {
            this.title = title;
            return this;
        }

        public DialogBuilder setTitle(CharSequence title) {
            return setTitle(defaultStyle(title, TITLE_COLOR, 16, Typeface.BOLD));
        }

        public DialogBuilder setTitle(int titleRes) {
            // Resource overloads read the text with context.getText, which keeps any styled spans.
            return setTitle(context.getText(titleRes));
        }

        public DialogBuilder setMessage(BaseBuilder message) {
            this.message = message;
            return this;
        }

        public DialogBuilder setMessage(CharSequence message) {
            return setMessage(defaultStyle(message, MESSAGE_COLOR, 14, Typeface.NORMAL));
        }

        public DialogBuilder setMessage(int messageRes) {
            return setMessage(context.getText(messageRes));
        }

        /**
         * Alias of setMessage(int).
         */
        public DialogBuilder setMessageRes(int messageRes) {
            return setMessage(messageRes);
        }

        public DialogBuilder setMessageGravity(int gravity) {
            this.messageGravity = gravity;
            return this;
        }

        /** 正文下面的补充内容 */
        public DialogBuilder setContent(BaseBuilder content) {
            this.content = content;
            return this;
        }

        public DialogBuilder addButton(DialogButton button) {
            buttons.add(button);
            return this;
        }

        /** 按钮排列方向，LinearLayout.HORIZONTAL / VERTICAL */
        public DialogBuilder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public DialogBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /** 显示多少毫秒后自动关闭，0 表示不自动关闭 */
        public DialogBuilder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        /** 弹框在窗口中的位置：Gravity.TOP / BOTTOM，其余都居中 */
        public DialogBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public DialogBuilder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /** 宽度占屏幕宽的比例 (0, 1]，不设时为 0.75 */
        public DialogBuilder setWidthRatio(float widthRatio) {
            this.widthRatio = widthRatio;
            return this;
        }

        public DialogBuilder setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        /** 弹框与窗口边缘的距离（像素） */
        public DialogBuilder setMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public DialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        /**
         * Converts dp to pixels, rounding to the nearest pixel. With density 2.75, dp(8) is 8 ×
         * 2.75 + 0.5 = 22.5, truncated to 22.
         */
        private int dp(float value) {
            return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
        }

        /**
         * Adds a full-width text row styled by the given builder, with topMargin as the gap above
         * it.
         */
        private TextView addText(LinearLayout parent, BaseBuilder style, int topMargin) {
            TextView textView = new TextView(context);
            style.initView(textView);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = topMargin;
            parent.addView(textView, lp);
            return textView;
        }

        public AlertDialogBuilder build() {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(backgroundColor);
            // Bottom-anchored dialogs get square corners; all others get an 8dp radius.
            background.setCornerRadius(gravity == Gravity.BOTTOM ? 0 : dp(8));
            root.setBackground(background);
            // Clips children to the rounded background so the button bar does not paint over the
            // corners.
            root.setClipToOutline(true);

            // A caller's view replaces the title, message and content entirely; those settings are
            // ignored on this path.
            if (customView != null) {
                root.addView(customView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                LinearLayout texts = new LinearLayout(context);
                texts.setOrientation(LinearLayout.VERTICAL);
                int padding = dp(20);
                texts.setPadding(padding, padding, padding, padding);
                // hasText decides the 10dp gap. The first text shown gets no top margin and each
                // later one gets 10dp, so a title and content without a message are still 10dp
                // apart. A text is skipped when it is null or its isEmpty reports true.
                boolean hasText = false;
                if (title != null && !title.isEmpty()) {
                    addText(texts, title, 0);
                    hasText = true;
                }
                if (message != null && !message.isEmpty()) {
                    TextView messageView = addText(texts, message, hasText ? dp(10) : 0);
                    if (messageGravity != -1) {
                        messageView.setGravity(messageGravity);
                    }
                    hasText = true;
                }
                if (content != null && !content.isEmpty()) {
                    addText(texts, content, hasText ? dp(10) : 0);
                    hasText = true;
                }
                // With no visible text, the padded block is not added and only the buttons remain.
                if (hasText) {
                    root.addView(texts);
                }
            }

            String dialogTag = tag;
            // Created before the buttons so each click listener can capture it and pass it to the
            // callback.
            final AlertDialogBuilder dialog = new AlertDialogBuilder(context, root, dialogTag, duration);

            if (!buttons.isEmpty()) {
                LinearLayout buttonBar = new LinearLayout(context);
                buttonBar.setOrientation(orientation);
                for (final DialogButton button : buttons) {
                    TextView buttonView = new TextView(context);
                    buttonView.setMinHeight(dp(50));
                    // A size of zero or less falls back to 16. This is written into the
                    // DialogButton itself, so reusing the button keeps 16.
                    if (button.textSize <= 0) {
                        button.setTextSize(16);
                    }
                    button.initView(buttonView);
                    // A disabled button receives no clicks, so neither its callback nor the
                    // dismiss runs.
                    buttonView.setEnabled(button.enabled);
                    buttonView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (button.clickListener != null) {
                                button.clickListener.onClick(dialog, button.id);
                            }
                            // The dialog closes after every button click, whatever the callback
                            // did.
                            dialog.dismiss();
                        }
                    });
                    LinearLayout.LayoutParams lp;
                    if (orientation == LinearLayout.HORIZONTAL) {
                        // Horizontal buttons get width 0 and weight 1, which splits the bar
                        // equally: three buttons each take a third.
                        lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                    } else {
                        lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    buttonBar.addView(buttonView, lp);
                }
                root.addView(buttonBar);
            } else {
                // 没有按钮时总能点返回或外部关闭
                cancelable = true;
            }

            // With no buttons, cancelable was forced true above. That wrote the builder's own
            // field, so it stays true for later builds.
            dialog.setCancelable(cancelable);
            // Outside touches close the dialog only when it is also cancelable.
            dialog.setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside);
            if (dismissListener != null) {
                dialog.setOnDismissListener(dismissListener);
            }

            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets only the root's rounded drawable show.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                if (margin >= 0) {
                    // Pads the decor view on all sides, insetting the content from the window
                    // edge.
                    window.getDecorView().setPadding(margin, margin, margin, margin);
                }
                WindowManager.LayoutParams attributes = window.getAttributes();
                int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                float ratio = widthRatio > 0 && widthRatio <= 1 ? widthRatio : 0.75f;
                // Example: a 1080-pixel-wide screen with no ratio set gives 1080 × 0.75 = 810
                // pixels.
                attributes.width = (int) (screenWidth * ratio);
                // Only an exact TOP or BOTTOM passes through; a combined value such as TOP | START
                // falls back to CENTER.
                attributes.gravity = gravity == Gravity.TOP || gravity == Gravity.BOTTOM ? gravity : Gravity.CENTER;
                // A negative dimAmount keeps the window's default dimming.
                if (dimAmount >= 0) {
                    attributes.dimAmount = dimAmount;
                }
                window.setAttributes(attributes);
            }
            return dialog;
        }

        /**
         * Alias of build.
         */
        public AlertDialogBuilder create() {
            return build();
        }

        /**
         * Builds and shows in one call. The returned dialog may still be hidden if another dialog
         * with the same tag is already showing.
         */
        public AlertDialogBuilder show() {
            AlertDialogBuilder dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
