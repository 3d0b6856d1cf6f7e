/*
 * Builds and shows a styled alert dialog from a fluent Builder that keeps its settings in an
 * AlertParams object. Builder.create() inflates a frame layout and puts either a caller-supplied
 * view or a default title/message view into the frame's ConstraintLayout. It then wraps the frame
 * in a CommonAlertDialog, sizes and positions the window, and fills unset defaults such as button
 * height, text colors and sizes, and background color. Next it binds title and messages, paints
 * the rounded background and adds one TextView per button. The dialog keeps a Handler that show()
 * uses to cancel itself after a timeout, and dismiss() clears that Handler.
 */
package com.telbevik.keycustomer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * des:自定义样式的Dialog
 */
public class CommonAlertDialog extends Dialog {
    /**
     * Runs the delayed auto-cancel posted by show(). It is bound to the looper of the thread that
     * constructs the dialog.
     */
    public Handler handler = new Handler();
    /**
     * Delay in milliseconds before the dialog cancels itself. It is copied from
     * AlertParams.timeout in applyBackground, and zero or less turns auto-cancel off.
     */
    public long autoDismissMillis = -1L;
    /**
     * Holds the whole frame inflated by Builder.create(), not only the content, so id lookups here
     * reach the title, messages, button row, divider and close icon.
     */
    public View contentView;

    /**
     * The builder will use the default title/message content.
     */
    public static Builder createBuilder(Context context) {
        return createBuilderWithView(context, (View)null);
    }

    /**
     * A non-null contentView replaces the default content, and create() then ignores the title and
     * message settings.
     */
    public static Builder createBuilderWithView(Context context, View contentView) {
        return new CommonAlertDialog.Builder(context, contentView);
    }

    public final void applyBackground(AlertParams params) {
        this.contentView.setBackground(ColorUtils.getDrawable(this.getContext(), DrawableIds.mc_sdk_alert_bg_dialog));
        // The background resource must be a GradientDrawable, because it is cast to one here to
        // set the corner radius and fill.
        GradientDrawable gradientDrawable = (GradientDrawable)this.contentView.getBackground();
        gradientDrawable.setCornerRadius(params.cornerRadius);
        // The fill comes from styleRes, which holds a color value. create() runs applyDefaults
        // first, so a zero value has already been replaced by the default color.
        gradientDrawable.setColor(AlertParams.getStyleRes(params));
        // The timeout is copied here, so this must run before show() for auto-cancel to take
        // effect.
        this.autoDismissMillis = AlertParams.getTimeout(params);
    }

    @Override
    public void dismiss() {
        // Runnables posted with postDelayed travel as messages whose what is 0, so this drops a
        // pending auto-cancel before the dialog goes away.
        this.handler.removeMessages(0);
        super.dismiss();
    }

    /**
     * Rebuilds the button row from params.buttons in list order. With no buttons, the row is left
     * empty.
     */
    public final void addButtons(AlertParams params) {
        LinearLayout linearLayout = (LinearLayout)this.contentView.findViewById(ResourceIds5.linearLayout);
        // The row is cleared first so that a repeat call does not add the buttons twice.
        linearLayout.removeAllViews();
        List<AlertButton> buttons = AlertParams.getButtons(params);
        if (buttons.size() > 0) {
            // Orientation 0 is LinearLayout.HORIZONTAL, the AlertParams default.
            linearLayout.setOrientation(AlertParams.getButtonOrientation(params));
            // One MATCH_PARENT layout-params object is shared by every button. In a horizontal row
            // its weight of 1 splits the width evenly; for example, two buttons get half each.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
            if (AlertParams.getButtonOrientation(params) == 0) {
                layoutParams.weight = 1.0F;
            }

            Iterator iterator = buttons.iterator();

            while(iterator.hasNext()) {
                final AlertButton button = (AlertButton)iterator.next();
                TextView textView = new TextView(this.getContext());
                textView.setMinHeight(AlertParams.getButtonHeight(params));
                // AlertButton is a TextStyle, so this copies its text, color and size onto the
                // view; applyButtonColors has already filled in the defaults.
                button.apply(textView);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener receives the dialog and the button's id, and every
                        // clickable button needs one set. Dismissal, when dismissOnClick asks for
                        // it, happens only after the listener returns.
                        button.clickListener.onClick(CommonAlertDialog.this, button.id);
                        if (button.dismissOnClick) {
                            CommonAlertDialog.this.dismiss();
                        }

                    }
                });
                linearLayout.addView(textView, layoutParams);
            }
        }

    }

    /**
     * Runs only for default content, after applyTitleStyle and applyMessageColors have settled
     * colors and sizes. It fills the title, then either the HTML message list or the single
     * message, then the divider and close icon.
     */
    public final void bindContent(AlertParams params) {
        // The title counts as absent when there is no title style or its text is empty. This flag
        // feeds the llContent and divider decisions below.
        boolean isTitleNull = true;
        TextStyle titleStyle = AlertParams.getTitleStyle(params);
        TextView title = (TextView)this.contentView.findViewById(ResourceIds5.tv_title);
        if (titleStyle != null && !TextUtils.isEmpty(titleStyle.text)) {
            isTitleNull = false;
        }

        // A title style with empty text is still applied rather than hidden; the value 8 is
        // View.GONE.
        if (title != null) {
            if (titleStyle != null) {
                titleStyle.apply(title);
            } else {
                title.setVisibility(8);
            }
        }

        TextStyle messageStyle = AlertParams.getMessageStyle(params);
        TextView message = (TextView)this.contentView.findViewById(ResourceIds5.tv_message);
        LinearLayout messages = (LinearLayout)this.contentView.findViewById(ResourceIds5.ll_messages);
        boolean isMessageNull = true;
        if (messageStyle != null && !TextUtils.isEmpty(messageStyle.text)) {
            isMessageNull = false;
        }

        // A non-empty messages list wins over messageStyle: the list container is shown and the
        // single message view is hidden.
        if (AlertParams.getMessages(params) != null && AlertParams.getMessages(params).size() > 0) {
            messages.setVisibility(View.VISIBLE);
            message.setVisibility(View.GONE);

            for(int i = 0; i < AlertParams.getMessages(params).size(); i++) {
                // One message_item row is inflated for each string, with no parent.
                View view = LayoutInflater.from(messages.getContext()).inflate(LayoutIds2.message_item, (ViewGroup)null);
                TextView textView=view.findViewById(ResourceIds5.content);
                // A messageTextSize of 0 keeps the text size from the item layout.
                if (AlertParams.getMessageTextSize(params) != 0) {
                   textView.setTextSize(AlertParams.getMessageTextSize(params));
                }
                // Each string is parsed as HTML, so inline tags render as formatting.
                textView.setText(Html.fromHtml((String) AlertParams.getMessages(params).get(i)));
                messages.addView(view);
            }
        } else if (message != null) {
            if (messageStyle != null) {
                messageStyle.apply(message);
            } else {
                message.setVisibility(View.GONE);
                // When there is neither title nor message text, the whole content block is hidden.
                // This branch is reached only when messageStyle is null, so isMessageNull is
                // always true here.
                if (isTitleNull && isMessageNull) {
                    this.findViewById(ResourceIds5.llContent).setVisibility(View.GONE);

                }


            }
        }

        // The divider above the buttons shows only when there is at least one button and a title
        // or message with text. For example, buttons with only a title show it, but buttons with
        // only the messages list do not, because isMessageNull ignores that list.
        boolean isLineVisible;
        if (AlertParams.getButtons(params).size() > 0) {
            isLineVisible = true;
        } else {
            isLineVisible = false;
        }

        if (!isLineVisible || isTitleNull && isMessageNull) {
            isLineVisible = false;
        }

        this.contentView.findViewById(ResourceIds5.ll_line).setVisibility(isLineVisible ? View.VISIBLE : View.GONE);
        // The close icon gets closeListener whether or not the icon is visible.
        this.contentView.findViewById(ResourceIds5.img_close).setVisibility(AlertParams.isShowCloseButton(params) ? View.VISIBLE : View.GONE);
        this.contentView.findViewById(ResourceIds5.img_close).setOnClickListener(AlertParams.getCloseListener(params));
    }

    @Override
    public void show() {
        // The timer starts on each show() call, just before the window appears. When it fires,
        // cancel() calls the cancel listener and then dismisses the dialog.
        if (this.autoDismissMillis > 0L) {
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CommonAlertDialog.this.cancel();
                }
            }, this.autoDismissMillis);
        }

        super.show();

    }

    /**
     * view is the full frame from create(), and the theme sets the window style.
     */
    public CommonAlertDialog(Context context, View view) {
        super(context, StyleIds.mc_sdk_alert_dialog);
        this.contentView = view;
        this.setContentView(view);
    }

    /**
     * Collects settings in params. create() turns them into a dialog, and show2() also shows it.
     */
    public static class Builder {
        public AlertParams params;
        public View customView;

        public Builder(Context context, View contentView) {
            this.params = new AlertParams(context);
            this.customView = contentView;
        }

        /**
         * Buttons keep the order in which they are added, which is also their order in the row.
         */
        public CommonAlertDialog.Builder addButton(AlertButton button) {
            List<AlertButton> buttons = AlertParams.getButtons(this.params);
            buttons.add(button);
            return this;
        }

        /**
         * A background color of 0 means unset and is replaced by the shared default.
         */
        public final void applyDefaults() {
            if (AlertParams.getStyleRes(this.params) == 0) {
                AlertParams.setStyleRes(this.params, DialogDefaults.getInstance().backgroundColor);
            }

        }

        /**
         * With no buttons, this forces the dialog to be cancelable, so create() wires the cancel,
         * outside-touch and dismiss settings. Otherwise it gives buttons a 50dp minimum height
         * when none was set.
         */
        public final void applyButtonPadding() {
            Context context = AlertParams.getContext3(this.params);
            List<AlertButton> buttons = AlertParams.getButtons(this.params);

            if (buttons.size()<=0) {
                AlertParams.setCancelable(this.params,true);
            } else if(AlertParams.getButtonHeight(this.params) == 0) {
                AlertParams.setButtonHeight(this.params, DisplayUtil.dp2px(context, 50));
            }
        }

        /**
         * Each button with text but no color gets the default button color, and a size of zero or
         * less becomes 16.
         */
        public final void applyButtonColors() {
            Iterator iterator = AlertParams.getButtons(this.params).iterator();

            while(iterator.hasNext()) {
                TextStyle textStyle = (AlertButton)iterator.next();
                applyTextColor(textStyle, DialogDefaults.getInstance().buttonTextColor);
                if (textStyle.textSize <= 0) {
                    textStyle.textSize = 16;
                }
            }

        }

        /**
         * A widthRatio in (0, 1] wins; for example, 0.8 on a 1080px display gives 864. Otherwise
         * widthPx is used, and if that is still 0 or less the width is 70% of the display, for
         * example 756 on 1080.
         */
        public final void applyWindowLayout(CommonAlertDialog dialog) {
            // "window" is Context.WINDOW_SERVICE, and the measured width is the full width of the
            // default display in pixels.
            int windowWidth = ((WindowManager)AlertParams.getContext3(params).getSystemService("window")).getDefaultDisplay().getWidth();
            int widthPx;
            if (AlertParams.getWidthRatio(params) > 0.0F && AlertParams.getWidthRatio(params) <= 1.0F) {
                widthPx = (int)((float)windowWidth * AlertParams.getWidthRatio(params));
            } else {
                widthPx = AlertParams.getWidthPx(params);
            }

            if (widthPx <= 0) {
                widthPx = (int)((double)windowWidth * 0.7D);
            }

            Window window = dialog.getWindow();
            android.view.WindowManager.LayoutParams windowManagerLayoutParams = window.getAttributes();
            windowManagerLayoutParams.width = widthPx;
            int gravity = AlertParams.getGravity(params);
            // 48 and 80 are Gravity.TOP and Gravity.BOTTOM. Only these keep the chosen gravity and
            // use offsetY as the distance from that edge; any other value is forced to 17,
            // Gravity.CENTER, and y is left alone.
            if (gravity != 48 && gravity != 80) {
                windowManagerLayoutParams.gravity = 17;
            } else {
                windowManagerLayoutParams.gravity = gravity;
                windowManagerLayoutParams.y = AlertParams.getOffsetY(params);
            }

            window.setAttributes(windowManagerLayoutParams);
        }

        /**
         * Same defaulting as for the title, but the fallback size is 14 and the typeface is not
         * changed.
         */
        public final void applyMessageColors() {
            TextStyle messageStyle = AlertParams.getMessageStyle(this.params);
            if (messageStyle != null) {
                applyTextColor(messageStyle, DialogDefaults.getInstance().messageTextColor);
                if (messageStyle.textSize <= 0) {
                    messageStyle.textSize = 14;
                }
            }

        }

        /**
         * Only styles with non-empty text are touched. A color resource id wins and overwrites
         * textColor; otherwise a textColor of 0 counts as unset, so even a deliberate 0 is
         * replaced by defaultColor.
         */
        public final void applyTextColor(TextStyle textStyle, int defaultColor) {
            Context context = AlertParams.getContext3(this.params);
            if (!TextUtils.isEmpty(textStyle.text)) {
                if (textStyle.textColorRes != 0) {
                    textStyle.textColor = ColorUtils.getColor(context, textStyle.textColorRes);
                } else if (textStyle.textColor == 0) {
                    textStyle.textColor = defaultColor;
                }
            }

        }

        /**
         * The title falls back to the default title color and size 16, and a typefaceStyle of 255
         * is replaced by 1.
         */
        public final void applyTitleStyle() {
            TextStyle titleStyle = AlertParams.getTitleStyle(this.params);
            if (titleStyle != null) {
                applyTextColor(titleStyle, DialogDefaults.getInstance().titleTextColor);
                if (titleStyle.textSize <= 0) {
                    titleStyle.textSize = 16;
                }

                if (titleStyle.typefaceStyle == 255) {
                    titleStyle.typefaceStyle = 1;
                }
            }

        }

        /**
         * Order matters. Window layout and button height come before the cancel wiring. Style
         * defaults run before bindContent and addButtons copy them onto views, and applyDefaults
         * runs before applyBackground reads the color.
         */
        public CommonAlertDialog create() {
            boolean customContent = false;
            Context context = AlertParams.getContext3(this.params);
            LayoutInflater inflater = LayoutInflater.from(context);
            ViewGroup root = (ViewGroup)inflater.inflate(LayoutIds2.mc_sdk_alert_layout_dialog, (ViewGroup)null);
            // With no custom view, the default content is inflated and stored in customView, and
            // only then are the title and message bound.
            if (this.customView == null) {
                this.customView = inflater.inflate(LayoutIds2.mc_sdk_alert_layout_dialog_default_content, root, false);
                customContent = false;
            } else {
                customContent = true;
            }

            ConstraintLayout constraintLayout = (ConstraintLayout)root.findViewById(ResourceIds5.cl);
            // Width 0 with left, top and right tied to the parent (0 is ConstraintLayout's parent
            // id) stretches the content across the frame. The height wraps the content, and the
            // bottom sits on the top of the divider row.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, -2);
            layoutParams.bottomToTop = ResourceIds5.ll_line;
            layoutParams.leftToLeft = 0;
            layoutParams.topToTop = 0;
            layoutParams.rightToRight = 0;
            constraintLayout.addView(this.customView, layoutParams);
            // The dialog's content view is the whole frame, not just the content.
            CommonAlertDialog alertDialog = new CommonAlertDialog(context, root);
            applyWindowLayout(alertDialog);
            applyButtonPadding();
            // Only a cancelable dialog gets the cancel listener, outside-touch setting and dismiss
            // listener. Otherwise, back presses and outside touches do not cancel it, and no
            // dismiss listener is attached.
            if (AlertParams.isCancelable(params)) {
                alertDialog.setOnCancelListener(AlertParams.getCancelListener(params));
                alertDialog.setCanceledOnTouchOutside(AlertParams.isCanceledOnTouchOutside(params));
                alertDialog.setOnDismissListener(AlertParams.getDismissListener(params));
            } else {
                alertDialog.setCancelable(false);
            }

            // A custom view skips title and message handling entirely, so setTitle and setMessage
            // have no effect on it.
            if (!customContent) {
                applyTitleStyle();
                applyMessageColors();
                alertDialog.bindContent(params);
            }

            applyButtonColors();
            applyDefaults();
            alertDialog.applyBackground(params);
            alertDialog.addButtons(params);
            return alertDialog;
        }

        public CommonAlertDialog.Builder setMessageStyle(TextStyle message) {
            AlertParams.setMessageStyle(this.params, message);
            return this;
        }

        /**
         * Creates an empty message style on first use. An existing style keeps its colors and
         * size, and only its text changes.
         */
        public CommonAlertDialog.Builder setMessage(CharSequence message) {
            if (AlertParams.getMessageStyle(this.params) == null) {
                AlertParams.setMessageStyle(this.params, new TextStyle<>());
            }

            AlertParams.getMessageStyle(this.params).text = message;
            return this;
        }

        public CommonAlertDialog show2() {
            CommonAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }

        public CommonAlertDialog.Builder setTitle(CharSequence title) {
            // Creates an empty title style on first use. An existing style keeps its other fields,
            // and only its text changes.
            if (AlertParams.getTitleStyle(this.params) == null) {
                AlertParams.setTitleStyle(this.params, new TextStyle<>());
            }

            AlertParams.getTitleStyle(this.params).text = title;
            return this;
        }


    }

    /**
     * Listener type for the close icon; it adds nothing to View.OnClickListener.
     */
    public interface OnDialogClickListener extends View.OnClickListener {
    }

    /**
     * Settings holder with public fields and static accessors. The builder fills it, and both the
     * builder and the dialog read it.
     */
    public static class AlertParams {
        public Context context;
        public float cornerRadius;
        /**
         * 17 is Gravity.CENTER.
         */
        public int gravity = 17;
        public boolean cancelable = false;
        public DialogInterface.OnCancelListener cancelListener;
        public boolean canceledOnTouchOutside = false;
        public DialogInterface.OnDismissListener dismissListener;
        public boolean showCloseButton = false;
        public OnDialogClickListener closeListener;
        /**
         * 0 is LinearLayout.HORIZONTAL, a row in which buttons share the width through layout
         * weight.
         */
        public int buttonOrientation = 0;
        /**
         * Share of the display width; it is used only when it lies in (0, 1].
         */
        public float widthRatio;
        public int widthPx;
        /**
         * Distance from the top or bottom edge, used only for those gravities. It starts at 20dp.
         */
        public int offsetY;
        /**
         * Minimum button height in pixels. 0 means unset and becomes 50dp when there are buttons.
         */
        public int buttonHeight;
        public TextStyle titleStyle;
        public TextStyle messageStyle;
        public List<AlertButton> buttons = new ArrayList();
        /**
         * When non-empty, this replaces messageStyle with one HTML row per string.
         */
        public List<String> messages=new ArrayList<>();
        public int messageTextSize;
        /**
         * Milliseconds before auto-cancel; -1 disables it.
         */
        public long timeout = -1L;
        /**
         * Background fill color passed to GradientDrawable.setColor. 0 means the DialogDefaults
         * color is used.
         */
        public int styleRes;

        public AlertParams(Context context) {
            this.cornerRadius = DialogDefaults.getInstance().cornerRadius;
            this.context = context;
            this.offsetY = DisplayUtil.dp2px(context, 20);
        }

        public static int getStyleRes(AlertParams params) {
            return params.styleRes;
        }

        /**
         * Setters here return the value they assign.
         */
        public static int setStyleRes(AlertParams params, int styleRes) {
            return params.styleRes = styleRes;
        }

        public static long getTimeout(AlertParams params) {
            return params.timeout;
        }

        public static OnDialogClickListener getCloseListener(AlertParams params) {
            return params.closeListener;
        }

        public static Context getContext3(AlertParams params) {
            return params.context;
        }

        public static boolean isCancelable(AlertParams params) {
            return params.cancelable;
        }

        public static boolean setCancelable(AlertParams params, boolean cancelable) {
            return params.cancelable = cancelable;
        }

        public static DialogInterface.OnCancelListener getCancelListener(AlertParams params) {
            return params.cancelListener;
        }

        public static boolean isCanceledOnTouchOutside(AlertParams params) {
            return params.canceledOnTouchOutside;
        }

        public static DialogInterface.OnDismissListener getDismissListener(AlertParams params) {
            return params.dismissListener;
        }

        /**
         * Returns the live list, so adding to it, as addButton does, changes the params.
         */
        public static List getButtons(AlertParams params) {
            return params.buttons;
        }

        public static float getWidthRatio(AlertParams params) {
            return params.widthRatio;
        }

        public static int getWidthPx(AlertParams params) {
            return params.widthPx;
        }

        public static int getGravity(AlertParams params) {
            return params.gravity;
        }

        public static int getOffsetY(AlertParams params) {
            return params.offsetY;
        }

        public static int getButtonOrientation(AlertParams params) {
            return params.buttonOrientation;
        }

        public static int getButtonHeight(AlertParams params) {
            return params.buttonHeight;
        }

        public static int setButtonHeight(AlertParams params, int buttonHeight) {
            return params.buttonHeight = buttonHeight;
        }

        public static TextStyle getTitleStyle(AlertParams params) {
            return params.titleStyle;
        }

        public static TextStyle setTitleStyle(AlertParams params, TextStyle titleStyle) {
            return params.titleStyle = titleStyle;
        }

        public static TextStyle getMessageStyle(AlertParams params) {
            return params.messageStyle;
        }

        public static TextStyle setMessageStyle(AlertParams params, TextStyle messageStyle) {
            return params.messageStyle = messageStyle;
        }

        public static List getMessages(AlertParams params) {
            return params.messages;
        }

        public static int getMessageTextSize(AlertParams params) {
            return params.messageTextSize;
        }

        public static boolean isShowCloseButton(AlertParams params) {
            return params.showCloseButton;
        }
    }
}
