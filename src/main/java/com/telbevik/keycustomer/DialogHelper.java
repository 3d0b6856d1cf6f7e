/*
 * Builds and shows styled alert dialogs and toasts. The style factories at the top each return a
 * new AlertInfo or DialogButton with color, weight and size set. The public show and create
 * methods put a title style, a message style and up to three buttons on an
 * AlertDialogBuilder.DialogBuilder, then either call show() or return create(). Button clicks are
 * forwarded to ConfirmListener, ThreeButtonListener or CallListener callbacks, each behind a null
 * check. Passing a null listener is therefore allowed, and clicks then trigger nothing from this
 * class.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telbevik.android.cms.R;
import com.telbevik.keycustomer.AlertDialogBuilder.DialogBuilder;

/**
 * Function: 弹框，提示的工具类
 */
public class DialogHelper {
    // ===================================================================================== //
    //   弹框样式部分
    // ===================================================================================== //

    /**
     * 创建灰色描述样式的AlertInfo
     */
    public static AlertInfo createMessageStyle(Context context) {
        // Each call builds a new AlertInfo, so the text a caller sets afterwards never leaks into
        // another dialog's message.
        AlertInfo messageBuilder = new AlertInfo();
        messageBuilder.setMultiLine(true).setTextColorRes(R.color.color_666666).setTextStyle(Typeface.BOLD).setTextSize(14).setAlignment(1);
        return messageBuilder;
    }

    /**
     * 创建主题色描述样式的AlertInfo
     */
    public static AlertInfo createAccentStyle(Context context) {
        // The title style differs from createMessageStyle only in its color resource and in size
        // 16 instead of 14; both use alignment 1.
        AlertInfo titleBuilder = new AlertInfo();
        titleBuilder.setMultiLine(true).setTextColorRes(R.color.color_333333).setTextStyle(Typeface.BOLD).setTextSize(16).setAlignment(1);
        return titleBuilder;
    }

    /**
     * 创建主要按钮的AlertInfo
     */
    public static DialogButton createHighlightButton() {
        // Every button factory here uses bold weight and size 16. They differ only in color
        // resource, so a button's role is shown by color alone.
        return new DialogButton()
                .setTextColorRes(R.color.color_333333)
                .setTextStyle(Typeface.BOLD)
                .setTextSize(16);
    }

    /**
     * 创建次要按钮的AlertInfo
     */
    public static DialogButton createSecondaryButton(Context context) {
        return new DialogButton()
                .setTextColorRes(R.color.color_0DAF52)
                .setTextStyle(Typeface.BOLD)
                .setTextSize(16);
    }

    /**
     * 创建正文灰色的样式
     */
    public static AlertInfo createMessageBodyStyle(Context context) {
        AlertInfo messageBuilder = new AlertInfo();
        // Differs from createMessageStyle in using alignment 0 and in capping the text at three
        // lines with 1.2 line spacing. showPlainDialogStyled is its only caller in this class.
        messageBuilder.setMultiLine(true).setTextColorRes(R.color.color_666666).setTextStyle(Typeface.BOLD).setTextSize(14).setMaxLines(3).setLineSpacing(1.2f)
                .setAlignment(0);
        return messageBuilder;
    }

    /**
     * 补充内容的样式（同描述样式）
     */
    public static AlertInfo createContent(Context context) {
        // Delegates, so any change to createMessageStyle changes content styling as well.
        return createMessageStyle(context);
    }

    /**
     * 主操作按钮（同主要按钮）
     */
    public static DialogButton createPositiveButton(Context context) {
        return createHighlightButton();
    }

    /**
     * 返回/取消按钮（灰色）
     */
    public static DialogButton createNegativeButton(Context context) {
        return createGrayButton(context);
    }

    /**
     * 确认按钮（同次要按钮）
     */
    public static DialogButton createConfirmButton(Context context) {
        // Delegates to createSecondaryButton, which also styles every confirm and cancel button in
        // the ConfirmListener dialogs below, so changing that one color changes them all.
        return createSecondaryButton(context);
    }

    public static DialogButton createTertiaryButton(Context context) {
        return new DialogButton().setTextColorRes(R.color.color_FF4E4E).setTextStyle(Typeface.BOLD).setTextSize(16);
    }

    /**
     * Styles the cancel button of the vertical three-button and call dialogs, and backs
     * createNegativeButton.
     */
    public static DialogButton createGrayButton(Context context) {
        return new DialogButton()
                .setTextColorRes(R.color.color_666666)
                .setTextStyle(Typeface.BOLD)
                .setTextSize(16);
    }


    // ===================================================================================== //
    //   需要提供外部接口使用部分
    // ===================================================================================== //

    /**
     * 显示提示性的Alert
     */
    public static void showMessageDialog(Context context, CharSequence title, CharSequence message) {
        // Adds no buttons; the title and message each get fresh style objects on every call.
        DialogBuilder builder =
                AlertDialogBuilder.newBuilder(context);
        AlertInfo titleInfo = createAccentStyle(context).setText(title);
        AlertInfo messageInfo = createMessageStyle(context).setText(message);
        builder.setTitle(titleInfo).setMessage(messageInfo);
        builder.show();
    }

    /**
     * 弹出确认对话框
     */
    public static void showConfirmDialog(Context context,
            CharSequence title,
            CharSequence message, final ConfirmListener confirmListener) {

        // Adds cancel first and then confirm. Both use the secondary style, so they differ only in
        // their fixed text and in which listener method fires.
        DialogBuilder builder = AlertDialogBuilder.newBuilder(context);
        AlertInfo titleInfo = createAccentStyle(context).setText(title);
        AlertInfo messageInfo = createMessageStyle(context).setText(message);
        builder.setTitle(titleInfo).setMessage(messageInfo);
        //取消 消息 按钮
        DialogButton cancel = createSecondaryButton(context).setText("取消");
        // Cancel maps to onNegativeButtonClick; the null check lets callers pass null when they
        // need no callback.
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != confirmListener) {
                    confirmListener.onNegativeButtonClick();
                }
            }
        });
        builder.addButton(cancel);

        //确定 消息 按钮
        DialogButton ok = createSecondaryButton(context).setText("确定");
        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != confirmListener) {
                    confirmListener.onPositiveButtonClick();
                }
            }
        });
        builder.addButton(ok);

        builder.show();
    }

    /**
     * 单按钮弹框
     */
    public static void showSingleButtonDialog(Context context,
            CharSequence rightText, CharSequence title,
            CharSequence message, final ConfirmListener confirmListener) {
        // Only onPositiveButtonClick can fire from this dialog, so a ConfirmListener's negative
        // method is never called here.
        DialogBuilder builder = AlertDialogBuilder.newBuilder(context);
        AlertInfo titleInfo = createAccentStyle(context).setText(title);
        AlertInfo messageInfo = createMessageStyle(context).setText(message);
        builder.setTitle(titleInfo).setMessage(messageInfo);

        // 右侧按钮的功能
        DialogButton buttonRight = createSecondaryButton(context).setText(rightText);
        buttonRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != confirmListener) {
                    confirmListener.onPositiveButtonClick();
                }
            }
        });
        builder.addButton(buttonRight);

        builder.show();
    }

    /**
     * 创建单按钮弹框，不直接显示
     */
    public static AlertDialogBuilder createSingleButtonDialog(Context context,
            CharSequence rightText, CharSequence title,
            CharSequence message, final ConfirmListener confirmListener) {
        // Same setup as showSingleButtonDialog, but returns the result of create() without showing
        // it, so the caller decides when to display it.
        DialogBuilder builder = AlertDialogBuilder.newBuilder(context);
        AlertInfo titleInfo = createAccentStyle(context).setText(title);
        AlertInfo messageInfo = createMessageStyle(context).setText(message);
        builder.setTitle(titleInfo).setMessage(messageInfo);

        // 右侧按钮的功能
        DialogButton buttonRight = createSecondaryButton(context).setText(rightText);
        buttonRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != confirmListener) {
                    confirmListener.onPositiveButtonClick();
                }
            }
        });
        builder.addButton(buttonRight);

        return builder.create();
    }

    /**
     * 左右双按钮弹框
     */
    public static void showDualButtonDialog(Context context,
            CharSequence leftBtn, CharSequence rightBtn,
            CharSequence title, CharSequence message,
            final ConfirmListener confirmListener) {
        // Works like showConfirmDialog with caller-supplied texts. The left button is added first
        // and fires onNegativeButtonClick; the right one fires onPositiveButtonClick.
        DialogBuilder builder = AlertDialogBuilder.newBuilder(context);
        AlertInfo titleInfo = createAccentStyle(context).setText(title);
        AlertInfo messageInfo = createMessageStyle(context).setText(message);
        builder.setTitle(titleInfo).setMessage(messageInfo);

        //左按钮
        DialogButton buttonLeft = createSecondaryButton(context).setText(leftBtn);
        buttonLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != confirmListener) {
                    confirmListener.onNegativeButtonClick();
                }
            }
        });
        builder.addButton(buttonLeft);

        DialogButton buttonRight = createSecondaryButton(context).setText(rightBtn);
        buttonRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != confirmListener) {
                    confirmListener.onPositiveButtonClick();
                }
            }
        });
        builder.addButton(buttonRight);

        builder.show();
    }

    /**
     * 双按钮弹框
     */
    public static void showTwoButtonDialog(Context context,
            String title,
            String message, String cancelText, String confirmText, int cancelTextColor, int confirmTextColor, OnClickListener cancelListener, OnClickListener confirmListener) {

        // Unlike the ConfirmListener variants, the buttons here are plain DialogButton instances.
        // They are colored with raw color values through setTextColor rather than color resources.
        // The caller's DialogInterface listeners are attached directly, so they receive the dialog
        // and which arguments.
        DialogBuilder builder = AlertDialogBuilder.newBuilder(context);
        AlertInfo titleInfo = createAccentStyle(context).setText(title);
        AlertInfo messageInfo = createMessageStyle(context).setText(message);
        builder.setTitle(titleInfo).setMessage(messageInfo);

        // 取消按钮
        DialogButton cancel = new DialogButton().setText(cancelText).setTextColor(cancelTextColor)
                .setOnClickListener(cancelListener);
        builder.addButton(cancel);
        // 确定按钮
        DialogButton ok = new DialogButton().setText(confirmText).setTextColor(confirmTextColor)
                .setOnClickListener(confirmListener);
        builder.addButton(ok);

        builder.show();
    }

    /**
     * 创建双按钮弹框，不直接显示
     */
    public static AlertDialogBuilder createTwoButtonDialog(Context context,
            String title,
            String message, String cancelText, String confirmText, int cancelTextColor, int confirmTextColor, OnClickListener cancelListener, OnClickListener confirmListener) {

        // Identical to showTwoButtonDialog, except that it returns create() instead of showing the
        // dialog.
        DialogBuilder builder = AlertDialogBuilder.newBuilder(context);
        AlertInfo titleInfo = createAccentStyle(context).setText(title);
        AlertInfo messageInfo = createMessageStyle(context).setText(message);
        builder.setTitle(titleInfo).setMessage(messageInfo);

        // 取消按钮
        DialogButton cancel = new DialogButton().setText(cancelText).setTextColor(cancelTextColor)
                .setOnClickListener(cancelListener);
        builder.addButton(cancel);
        // 确定按钮
        DialogButton ok = new DialogButton().setText(confirmText).setTextColor(confirmTextColor)
                .setOnClickListener(confirmListener);
        builder.addButton(ok);

        return builder.create();
    }

    /**
     * 超过两个按钮时，所有按钮都是竖向排列。
     * <br />取消按钮：灰色，采用{@link #createGrayButton(Context)}。
     */
    public static void showThreeButtonDialog(Context context, CharSequence firstButtonInfo, CharSequence secondButtonInfo,
            final ThreeButtonListener threeButtonListener) {
        DialogBuilder builder = AlertDialogBuilder.newBuilder(context);
        // Stacks the buttons. No title or message is set, so the dialog consists only of the three
        // buttons.
        builder.setOrientation(LinearLayout.VERTICAL);

        // The second text and onSecondButtonClick are added first, ahead of firstButtonInfo. For
        // example, passing ("A", "B") adds B, then A, then the cancel button.
        DialogButton printButton = new DialogButton().setText(secondButtonInfo)
                .setTextColorRes(R.color.actionsheet_blue).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != threeButtonListener) {
                            threeButtonListener.onSecondButtonClick();
                        }
                    }
                });
        builder.addButton(printButton);

        DialogButton addNote = new DialogButton().setText(firstButtonInfo)
                .setTextColorRes(R.color.actionsheet_blue).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != threeButtonListener) {
                            threeButtonListener.onFirstButtonClick();
                        }
                    }
                });
        builder.addButton(addNote);

        // The gray cancel button is always added last, and its text is fixed rather than passed
        // in.
        DialogButton cancelButton = createGrayButton(context).setText("取消").setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != threeButtonListener) {
                    threeButtonListener.onNegativeButtonClick();
                }
            }
        });
        builder.addButton(cancelButton);

        builder.show();
    }


    /**
     * 显示消息不响应按钮事件
     */
    public static void showMessage(Context context, CharSequence message) {
        // Message only, with no title and no buttons, so nothing in this class reacts to clicks.
        DialogBuilder builder = AlertDialogBuilder.newBuilder(context);
        AlertInfo messageInfo = createMessageStyle(context).setText(message);
        builder.setMessage(messageInfo);

        builder.show();
    }

    /**
     * 单确认按钮对话框
     */
    public static void showSingleConfirmDialog(Context context,
            CharSequence buttonTxt,
            CharSequence message, final ConfirmListener confirmListener) {
        // Like showSingleButtonDialog but without a title; only onPositiveButtonClick can fire.
        DialogBuilder builder = AlertDialogBuilder.newBuilder(context);

        AlertInfo messageInfo = createMessageStyle(context).setText(message);
        builder.setMessage(messageInfo);

        //确定 消息 按钮
        DialogButton ok = createSecondaryButton(context).setText(buttonTxt);
        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != confirmListener) {
                    confirmListener.onPositiveButtonClick();
                }
            }
        });
        builder.addButton(ok);
        builder.show();
    }

    /**
     * 是否对话框
     */
    public static void showYesNoDialog(Context context,
            CharSequence noTitle,
            CharSequence yesTitle,
            CharSequence message, final ConfirmListener confirmListener) {

        // Same as showConfirmDialog minus the title, with caller-supplied texts. The no button is
        // added first and maps to onNegativeButtonClick.
        DialogBuilder builder = AlertDialogBuilder.newBuilder(context);
        AlertInfo messageInfo = createMessageStyle(context).setText(message);
        builder.setMessage(messageInfo);

        //取消 消息 按钮
        DialogButton cancel = createSecondaryButton(context).setText(noTitle);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != confirmListener) {
                    confirmListener.onNegativeButtonClick();
                }
            }
        });
        builder.addButton(cancel);

        //确定 消息 按钮
        DialogButton ok = createSecondaryButton(context).setText(yesTitle);
        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != confirmListener) {
                    confirmListener.onPositiveButtonClick();
                }
            }
        });
        builder.addButton(ok);

        builder.show();
    }

    // ===================================================================================== //
    //   定义回调接口
    // ===================================================================================== //

    /**
     * 超过两个按钮的回调接口
     */
    public interface ThreeButtonListener {
        /**
         * In showThreeButtonDialog, onFirstButtonClick fires from the button added second and
         * onSecondButtonClick from the one added first.
         */
        void onFirstButtonClick();

        void onSecondButtonClick();

        void onNegativeButtonClick();
    }

    /**
     * 呼叫弹框的回调接口
     */
    public interface CallListener {
        /**
         * Used by showCallDialog: onCallClick fires from the button labeled with the message, and
         * onDialClick from the fixed dial button.
         */
        void onCallClick();

        void onDialClick();

        void onNegativeButtonClick();
    }

    /**
     * 呼叫弹框：标题下竖排三个按钮，message（如"呼叫:400…"）、"拨号"、灰色"取消"。
     */
    public static void showCallDialog(Context context, CharSequence title, CharSequence message,
            final CallListener callListener) {
        // The message text becomes the first button's label rather than body text. A fixed dial
        // button and a gray cancel follow in that order, each mapped to its own CallListener
        // method.
        DialogBuilder builder = AlertDialogBuilder.newBuilder(context);
        builder.setOrientation(LinearLayout.VERTICAL);
        builder.setTitle(createAccentStyle(context).setText(title));

        DialogButton callButton = createSecondaryButton(context).setText(message).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != callListener) {
                    callListener.onCallClick();
                }
            }
        });
        builder.addButton(callButton);

        DialogButton dialButton = createSecondaryButton(context).setText("拨号").setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != callListener) {
                    callListener.onDialClick();
                }
            }
        });
        builder.addButton(dialButton);

        DialogButton cancelButton = createGrayButton(context).setText("取消").setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != callListener) {
                    callListener.onNegativeButtonClick();
                }
            }
        });
        builder.addButton(cancelButton);

        builder.show();
    }

    /**
     * 两按钮以内的回调接口
     */
    public interface ConfirmListener {
        /**
         * Two-button callbacks; the single-button dialogs in this class only ever call
         * onPositiveButtonClick.
         */
        void onPositiveButtonClick();

        void onNegativeButtonClick();
    }

    public static void showPlainDialog(Context context, String title, String message,
            String cancelText) {
        // The tag string is passed as given. The cancel button gets no listener and no style
        // factory, so it has default styling and triggers no callback from this class.
        DialogBuilder builder = AlertDialogBuilder.newBuilder(context).setTag("asdasda");
        AlertInfo titleInfo = createAccentStyle(context).setText(title);
        AlertInfo messageInfo = createMessageStyle(context).setText(message);
        builder.setTitle(titleInfo).setMessage(messageInfo);
        //取消 消息 按钮
        DialogButton cancel = new DialogButton().setText(cancelText);
        builder.addButton(cancel);
        builder.show();
    }

    public static void showPlainDialogStyled(Context context, String title, String message,
            String cancelText) {
        // Differs from showPlainDialog only in using createMessageBodyStyle for the message, which
        // applies alignment 0 and the three-line cap.
        DialogBuilder builder = AlertDialogBuilder.newBuilder(context).setTag("asdasda");
        AlertInfo titleInfo = createAccentStyle(context).setText(title);
        AlertInfo messageInfo = createMessageBodyStyle(context).setText(message);
        builder.setTitle(titleInfo).setMessage(messageInfo);
        //取消 消息 按钮
        DialogButton cancel = new DialogButton().setText(cancelText);
        builder.addButton(cancel);
        builder.show();
    }

    public static void showToast(String message) {
        // Builds a custom toast view instead of the default one. It is a TextView with an icon as
        // its top compound drawable, white 16 dip text, a background drawable and 10dp padding on
        // every side, centered on screen. The application instance from MainApp supplies the
        // context, so no Activity is needed.
        Toast toast = new Toast(MainApp.getInstance());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        TextView content = new TextView(MainApp.getInstance());
        content.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.dialog_toast_icon, 0, 0);
        content.setText(message);
        content.setTextColor(Color.WHITE);
        content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        content.setBackgroundResource(R.drawable.dialog_toast_bg);
        // Caps the width at 180dp, converted by ViewUtils2.dp2px, so long messages wrap instead of
        // stretching across the screen.
        content.setMaxWidth(ViewUtils2.dp2px(180));
        int padding = ViewUtils2.dp2px(10);
        content.setPadding(padding, padding, padding, padding);
        toast.setView(content);
        toast.show();
    }

    /**
     * Resolves the string resource through the application instance, then goes through
     * showToastText and ToastUtil. Resource-based toasts therefore do not use the custom view
     * built in showToast.
     */
    public static void showToastResource(int message) {
        DialogHelper.showToastText(MainApp.getInstance().getString(message));
    }

    /**
     * Delegates to ToastUtil with the application instance as context, so it can be called without
     * an Activity.
     */
    public static void showToastText(CharSequence message) {
        ToastUtil.show(MainApp.getInstance(), message);
    }
}
