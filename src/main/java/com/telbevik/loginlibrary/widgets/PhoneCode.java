/*
 * Custom view that shows a four-character verification code in four text boxes while a hidden
 * XEditText receives the input. Each typed key or clipboard paste that reaches the input field is
 * moved into the codes list, and the field is emptied again. refreshViews then redraws the boxes,
 * moves the highlighted underline and tells the listener whether the code is complete. The
 * delete-key listener removes the last entry in the same way. Construction clears the clipboard,
 * inflates the layout into this view, binds the child views and only then attaches the listeners,
 * which need codeInput to be set.
 */
package com.telbevik.loginlibrary.widgets;

import com.telbevik.keycustomer.R;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbevik.keycustomer.ColorUtils;
import com.telbevik.keycustomer.AppConstants;
import com.telbevik.keycustomer.DensityUtils3;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import com.telbevik.keycustomer.LogUtils;
import com.telbevik.keycustomer.ToastUtils;
import com.telbevik.keycustomer.ViewIds2;
import com.telbevik.loginlibrary.utils.XEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhoneCode extends RelativeLayout {

    /**
     * Callback told after every change to the entered characters: onSuccess with the joined code
     * once four are present, otherwise onIncomplete.
     */
    public interface PhoneCodeListener {
        void onSuccess(String code);
        void onIncomplete();
    }


    public Context context;
    public TextView codeText1, codeText2, codeText3, codeText4;
    public View underline1;
    public View underline2;
    public View underline3;
    public View underline4;
    public XEditText codeInput;
    /**
     * Entered characters in order, one per box. The add paths keep its size between 0 and 4, and
     * that size decides both which boxes are filled and which underline is highlighted.
     */
    public List<String> codes = new ArrayList<>(4);
    public PhoneCodeListener inputListener;

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Returns the first clipboard item's text, or an empty string when there is no clipboard
     * service, no clip, no item or any exception, such as a clip item whose text is null.
     */
    private String getClipContent() {
        String text = "";
        try {
            ClipboardManager systemService = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (systemService == null) return text;
            if (!systemService.hasPrimaryClip()) return text;
            ClipData primaryClip = systemService.getPrimaryClip();
            if (primaryClip != null && primaryClip.getItemCount() > 0) {
                text = primaryClip.getItemAt(0).getText().toString();
                LogUtils.debug(AppConstants.tag, "getFromClipboard text length=" + text.length());
            }
            return text;
        } catch (Exception e) {
            LogUtils.error(AppConstants.tag, "getFromClipboard error");
            e.printStackTrace();
        }

        return text;
    }

    /**
     * Four entries means complete; any other count, including zero after deletions, reports
     * onIncomplete. Nothing is sent when no listener has been set.
     */
    public final void notifyListener() {
        if (inputListener == null) return;
        if (codes.size() == 4) {
            inputListener.onSuccess(getPhoneCode());
        } else {
            inputListener.onIncomplete();
        }
    }

    /**
     * When a clip with at least one item is present, the clipboard text is replaced with null, so
     * afterwards getClipContent finds no text to compare against; any exception is only logged.
     */
    public void clearClipboard() {
        ClipboardManager systemService = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (systemService != null) {
            try {
                if (systemService.hasPrimaryClip()) {
                    ClipData primaryClip = systemService.getPrimaryClip();
                    if (primaryClip != null && primaryClip.getItemCount() > 0) {
                        systemService.setPrimaryClip(systemService.getPrimaryClip());
                        systemService.setText(null);
                    }
                }
            } catch (Exception e) {
                LogUtils.log(e.getMessage());
            }
        }
    }

    /**
     * Joins the entries in order, e.g. ["1","2","3","4"] gives "1234"; with no entries it returns
     * an empty string.
     */
    public String getPhoneCode() {
        StringBuilder code = new StringBuilder();
        for (String codeStr : codes) {
            code.append(codeStr);
        }
        return code.toString();
    }

    public final void bindListeners() {
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text equal to the clipboard's is a paste and replaces all codes; a typed key
                // is kept whatever the clipboard holds.
                String content = getClipContent();
                LogUtils.debug("telbevik", "afterTextChanged: ======>content");

                if (!TextUtils.isEmpty(content) && s != null && s.toString().equals(content)) {
                    parseCodes(content);
                    clearClipboard();
                    // Emptying the field makes the watcher run again with empty text, which
                    // matches neither branch, so the field is left ready for the next key.
                    codeInput.setText("");
                } else if (s != null && s.length() > 0) {
                    // The field is cleared before the multi-byte check, so a rejected character is
                    // dropped from the field as well as from the codes.
                    codeInput.setText("");
                    if (s.toString().getBytes().length != s.toString().length()) {  // edittext中含有中文
                        return;
                    }
                    if (codes.size() < 4) {
                        // Only the first character of longer text is kept, e.g. "56" that does not
                        // equal the clipboard adds just "5". Once four entries exist, further keys
                        // are ignored.
                        codes.add(s.length() > 1 ? s.toString().substring(0, 1) : s.toString());
                        refreshViews();
                    }
                }
            }
        });


        // Deletion arrives through this listener rather than the text watcher, because the field
        // stays empty between keys. The last entry is removed, and an empty list is left as it is.
        codeInput.setDelKeyEventListener(new XEditText.DelKeyEventListener() {
            @Override
            public void onDelKeyPressed() {
                LogUtils.debug("telbevik", "initEvent: ======>监听验证码删除按键");
                if (codes.size() > 0) {
                    codes.remove(codes.size() - 1);
                    refreshViews();
                }
            }
        });
    }


    /**
     * Looks up the boxes, the input and the underlines in the inflated layout, which is this view
     * itself because it was inflated with this as root. It then draws the underlines for the
     * still-empty list.
     */
    public final void bindViews(View layout) {
        codeText1 = layout.findViewById(ViewIds2.tv_code1);
        codeText2 = layout.findViewById(ViewIds2.tv_code2);
        codeText3 = layout.findViewById(ViewIds2.tv_code3);
        codeText4 = layout.findViewById(ViewIds2.tv_code4);
        codeInput = layout.findViewById(ViewIds2.et_code);
        // Text with capitals; setInputType can override this afterwards.
        codeInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        underline1 = layout.findViewById(ViewIds2.v1);
        underline2 = layout.findViewById(ViewIds2.v2);
        underline3 = layout.findViewById(ViewIds2.v3);
        underline4 = layout.findViewById(ViewIds2.v4);
        updateUnderlines();
    }

    public final void initView() {
        // The clipboard is cleared before the listeners exist, so text copied earlier is not later
        // compared as a paste into this view.
        clearClipboard();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout's views directly inside this
        // RelativeLayout.
        View layout = inflater.inflate(R.layout.mc_login_phone_code, this);
        bindViews(layout);
        bindListeners();
    }

    /**
     * Paints the view's background with the shape drawable outlined by a 1dp stroke in the given
     * color. mutate keeps the four underlines from sharing one drawable state, so recoloring one
     * does not recolor the others.
     */
    public final void setUnderlineColor(View view, int defaultColor) {
        GradientDrawable drawable = (GradientDrawable) ColorUtils.getDrawable(context, R.drawable.shape_bg_phone_code);
        if (drawable != null) {
            drawable.mutate();
            drawable.setStroke(DensityUtils3.dp2px(1d), defaultColor);
            view.setBackground(drawable);
        }
    }

    /**
     * 更新下划线颜色
     */
    public final void updateUnderlines() {
        int defaultColor = Color.parseColor("#DDDDDD");
        int color = AppConstants.warnColor;
        setUnderlineColor(underline1, defaultColor);
        setUnderlineColor(underline2, defaultColor);
        setUnderlineColor(underline3, defaultColor);
        setUnderlineColor(underline4, defaultColor);

        // The underline of the next empty box is highlighted. Size 0 marks the first and size 2
        // marks the third, while both 3 and 4 mark the fourth, so a full code keeps the last
        // underline highlighted.
        if (codes.size() == 0) {
            setUnderlineColor(underline1, color);
        }
        if (codes.size() == 1) {
            setUnderlineColor(underline2, color);
        }
        if (codes.size() == 2) {
            setUnderlineColor(underline3, color);
        }
        if (codes.size() >= 3) {
            setUnderlineColor(underline4, color);
        }
    }

    /**
     * 根据codes刷新验证码显示和下划线，并通知监听
     */
    public final void refreshViews() {
        // Boxes beyond the current count are blanked, e.g. after deleting from three entries to
        // two, the third box shows an empty string.
        String pc1 = codes.size() >= 1 ? codes.get(0) : "";
        String pc2 = codes.size() >= 2 ? codes.get(1) : "";
        String pc3 = codes.size() >= 3 ? codes.get(2) : "";
        String pc4 = codes.size() >= 4 ? codes.get(3) : "";
        codeText1.setText(pc1);
        codeText2.setText(pc2);
        codeText3.setText(pc3);
        codeText4.setText(pc4);

        updateUnderlines();

        // The listener is told after the views are redrawn, on every change including deletions.
        notifyListener();
    }

    /**
     * Replaces all entries with the characters of the pasted text when it has one to four
     * characters. Longer text is ignored and the existing entries stay.
     */
    public final void parseCodes(String content) {
        if (content.trim().getBytes().length != content.trim().length()) {  // edittext中含有中文
            ToastUtils.show("验证码不能包含中文！");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }
        String[] split = content.split("");   // 按字符来切割
        // Only splits of one to four pieces are taken, e.g. "1234" gives four entries, while
        // "12345" gives five and is skipped.
        if (split.length > 0 && split.length < 5) {
            if (codes != null && codes.size() > 0) {
                codes.clear();
            }
            if (codes != null) {
                codes.addAll(Arrays.asList(split));
                refreshViews();
            }
        }
    }

    /**
     * Replaces the text-with-capitals type set in bindViews, for example with a numeric keyboard
     * type.
     */
    public void setInputType(int inputType) {
        codeInput.setInputType(inputType);
    }

    public void setOnInputListener(PhoneCodeListener inputListener) {
        this.inputListener = inputListener;
    }
}
