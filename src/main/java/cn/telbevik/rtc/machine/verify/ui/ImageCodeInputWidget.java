/*
 * Collects a four-character verification code through one text field, moving its input character
 * by character into the codes list and showing it in four TextViews. Each change to the field is
 * consumed and the field cleared. Text equal to the clipboard is taken as a paste and fills all
 * slots at once, and the delete key removes the last character. refreshViews redraws the slots,
 * highlights the border of the next empty slot, then calls checkComplete, which tells the
 * OnCodeListener whether all four characters are present. The constructor runs init, which
 * inflates the layout and binds the views and listeners the other methods use.
 */
package cn.telbevik.rtc.machine.verify.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telbevik.keycustomer.LogUtil;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.ToastUtils;
import com.telbevik.keycustomer.UiUtils;
import com.telbevik.loginlibrary.utils.XEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageCodeInputWidget extends RelativeLayout {
    public Context context;
    public XEditText codeInput;
    public InputMethodManager inputManager;
    /**
     * Entered characters in slot order, one string each and at most four; they are the only source
     * for the displayed slots and the returned code.
     */
    public List<String> codes = new ArrayList<>(4);
    public TextView tvCode1;
    public TextView tvCode2;
    public TextView tvCode3;
    public TextView tvCode4;

    /**
     * Borders behind the four slots, recolored by updateBorders.
     */
    public View divider1;
    public View divider2;
    public View divider3;
    public View divider4;

    /**
     * Null until setOnInputListener is called; checkComplete does nothing while it is null.
     */
    public OnCodeListener listener;

    public ImageCodeInputWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation and binding happen here, so the views are ready once construction returns.
     */
    public ImageCodeInputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * These static helpers let the anonymous listeners below reach this widget's members.
     */
    public static String readClipboard(ImageCodeInputWidget imageCodeInputWidget) {
        return imageCodeInputWidget.getClipContent();
    }

    public static void setCodeText(ImageCodeInputWidget imageCodeInputWidget, String clipboard) {
        imageCodeInputWidget.fillCode(clipboard);
    }

    public static XEditText getCodeInput(ImageCodeInputWidget imageCodeInputWidget) {
        return imageCodeInputWidget.codeInput;
    }

    public static List getCodes(ImageCodeInputWidget imageCodeInputWidget) {
        return imageCodeInputWidget.codes;
    }

    public static void refreshCodeViews(ImageCodeInputWidget imageCodeInputWidget) {
        imageCodeInputWidget.refreshViews();
    }

    public static InputMethodManager getInputManager(ImageCodeInputWidget imageCodeInputWidget) {
        return imageCodeInputWidget.inputManager;
    }

    /**
     * Returns "" when the clipboard is empty, unavailable or throws. A non-empty result equal to
     * the field's text is treated as a paste by afterTextChanged.
     */
    private String getClipContent() {
        String[] content = {""};
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager != null && clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClip() != null && clipboardManager.getPrimaryClip().getItemCount() > 0) {
                content[0] = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
                LogUtil.debug("telbevik", "getFromClipboard text=" + content[0]);
            }
        } catch (Exception e) {
            LogUtil.debug("telbevik", "getFromClipboard error " + e.getMessage());
        }
        return content[0];
    }

    /**
     * Runs on every refresh: onSuccess with the joined code when exactly four characters are held,
     * otherwise onIncomplete, so deleting a character after success reports incomplete again.
     */
    public final void checkComplete() {
        if (listener == null) {
            return;
        }

        if (codes.size() == 4) {
            listener.onSuccess(getPhoneCode());
        } else {
            listener.onIncomplete();
        }
    }

    /**
     * Joins the characters in entry order; for example, [A, 7, K, 2] gives "A7K2".
     */
    public String getPhoneCode() {
        StringBuilder stringBuilder = new StringBuilder();
        for (String code : codes) {
            stringBuilder.append(code);
        }
        return stringBuilder.toString();
    }

    /**
     * When a clip is present, overwrites the clipboard text with null so the same text is not
     * taken as a paste again; failures are only logged.
     */
    public void clearClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            try {
                if (clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClip() != null && clipboardManager.getPrimaryClip().getItemCount() > 0) {
                    clipboardManager.setPrimaryClip(clipboardManager.getPrimaryClip());
                    clipboardManager.setText(null);
                }
            } catch (Exception e) {
                LogUtil.debug("telbevik", e.getMessage());
            }
        }
    }

    /**
     * Refreshes only when something was removed, so an empty widget does not notify the listener
     * again.
     */
    public void clearCodes() {
        if (codes.size() > 0) {
            codes.clear();
            refreshViews();
        }
    }

    public final void initListeners() {
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Input equal to the clipboard is handled as a paste; a single typed character
                // that happens to match the clipboard takes this path too.
                String content = readClipboard(ImageCodeInputWidget.this);
                LogUtil.debug("telbevik", "afterTextChanged: ======>content");
                if (!TextUtils.isEmpty(content) && s != null && s.toString().equals(content)) {
                    setCodeText(ImageCodeInputWidget.this, content);
                    clearClipboard();
                    // Clearing the field runs this watcher again with empty text, which passes
                    // through both branches with no effect.
                    getCodeInput(ImageCodeInputWidget.this).setText("");
                } else {
                    if (s != null && s.length() > 0) {
                        // The field is emptied before validation, so every keystroke is consumed,
                        // even a rejected one.
                        getCodeInput(ImageCodeInputWidget.this).setText("");
                        // Only single-byte characters are accepted.
                        if (s.toString().getBytes().length != s.toString().length()) {
                            return;
                        }
                        // Characters beyond four are dropped, and from multi-character input only
                        // the first is kept; for example, "ab" adds "a".
                        if (getCodes(ImageCodeInputWidget.this).size() < 4) {
                            getCodes(ImageCodeInputWidget.this).add(s.toString().length() > 1 ? s.toString().substring(0, 1) : s.toString());
                            refreshCodeViews(ImageCodeInputWidget.this);
                        }
                    }
                }
            }
        });

        codeInput.setDelKeyEventListener(new XEditText.DelKeyEventListener() {
            @Override
            public void onDelKeyPressed() {
                LogUtil.debug("telbevik", "initEvent: ======>监听验证码删除按键");
                // Ignored when no characters are held; otherwise the last slot is cleared and the
                // listener notified again through refreshViews.
                if (getCodes(ImageCodeInputWidget.this).size() > 0) {
                    getCodes(ImageCodeInputWidget.this).remove(getCodes(ImageCodeInputWidget.this).size() - 1);
                    refreshCodeViews(ImageCodeInputWidget.this);
                }
            }
        });
    }

    public final void bindViews(View rootView) {
        tvCode1 = rootView.findViewById(R.id.tv_code1);
        tvCode2 = rootView.findViewById(R.id.tv_code2);
        tvCode3 = rootView.findViewById(R.id.tv_code3);
        tvCode4 = rootView.findViewById(R.id.tv_code4);
        codeInput = rootView.findViewById(R.id.et_code);
        // The capital-characters flag only asks the keyboard for upper case; it does not convert
        // typed text.
        codeInput.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        divider1 = rootView.findViewById(R.id.v1);
        divider2 = rootView.findViewById(R.id.v2);
        divider3 = rootView.findViewById(R.id.v3);
        divider4 = rootView.findViewById(R.id.v4);
        // Draws the starting borders, highlighting the first slot because codes is empty.
        updateBorders();
    }

    public final void init() {
        // Clearing first keeps clipboard text that existed before the widget from being mistaken
        // for a paste.
        clearClipboard();
        inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.widget_image_code_input, this);

        bindViews(rootView);
        initListeners();
    }

    /**
     * Gives view its own rounded background with a 1 dp stroke in color; mutate stops the stroke
     * change from reaching other drawables loaded from the same resource.
     */
    public final void setBorder(View view, int color) {
        GradientDrawable background = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.bg_c_8_f_ddd);
        if (background != null) {
            background.mutate();
            background.setStroke(UiUtils.dpToPx(context, 1), color);
            view.setBackground(background);
        }
    }

    /**
     * Resets all four borders, then highlights the slot at index codes.size(), which takes the
     * next character; for example, two characters highlight divider3. With three or four
     * characters, divider4 stays highlighted.
     */
    public final void updateBorders() {
        int defaultColor = Color.parseColor("#DDDDDD");
        int focusColor = Color.parseColor("#FF15BB5C");

        setBorder(divider1, defaultColor);
        setBorder(divider2, defaultColor);
        setBorder(divider3, defaultColor);
        setBorder(divider4, defaultColor);

        if (codes.size() == 0) {
            setBorder(divider1, focusColor);
        }
        if (codes.size() == 1) {
            setBorder(divider2, focusColor);
        }
        if (codes.size() == 2) {
            setBorder(divider3, focusColor);
        }
        if (codes.size() >= 3) {
            setBorder(divider4, focusColor);
        }
    }

    /**
     * Missing positions show "", so the four TextViews always mirror codes exactly.
     */
    public final void refreshViews() {
        String s1 = codes.size() >= 1 ? codes.get(0) : "";
        String s2 = codes.size() >= 2 ? codes.get(1) : "";
        String s3 = codes.size() >= 3 ? codes.get(2) : "";
        String s4 = codes.size() >= 4 ? codes.get(3) : "";

        tvCode1.setText(s1);
        tvCode2.setText(s2);
        tvCode3.setText(s3);
        tvCode4.setText(s4);

        updateBorders();
        checkComplete();
    }

    /**
     * Requests focus now and shows the soft keyboard 200 ms later on the UI thread; it does
     * nothing if the input manager or field is null.
     */
    public void showKeyboard() {
        if (inputManager != null && codeInput != null) {
            codeInput.requestFocus();
            codeInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getInputManager(ImageCodeInputWidget.this).showSoftInput(getCodeInput(ImageCodeInputWidget.this), 0);
                }
            }, 200);
        }
    }

    /**
     * Replaces all slots with the characters of cipher when it has one to four of them. Longer
     * text is ignored, and text with multi-byte characters shows a toast instead. The byte check
     * uses the trimmed text but the split does not, so spaces count as characters. Example: "A7K"
     * splits to [A, 7, K], fills three slots and reports incomplete.
     */
    public final void fillCode(String cipher) {
        if (cipher.trim().getBytes().length != cipher.trim().length()) {
            ToastUtils.show("验证码不能包含中文！");
            return;
        }

        if (TextUtils.isEmpty(cipher)) {
            return;
        }

        String[] codes = cipher.split("");
        if (codes.length <= 0 || codes.length >= 5) {
            return;
        }

        if (this.codes != null && this.codes.size() > 0) {
            this.codes.clear();
        }
        if (this.codes != null) {
            this.codes.addAll(Arrays.asList(codes));
            refreshViews();
        }
    }

    /**
     * Replaces the capital-characters input type set in bindViews.
     */
    public void setInputType(int inputType) {
        codeInput.setInputType(inputType);
    }

    public void setOnInputListener(OnCodeListener codeListener) {
        this.listener = codeListener;
    }

    /**
     * Notified after every change to the entered code.
     */
    public interface OnCodeListener {
        void onIncomplete();

        void onSuccess(String code);
    }
}
