/*
 * Full-screen dialog fragment where the user types a page path and opens it through the router
 * center. onAttach captures the context used for the input method service. The host from
 * setHostFragment supplies the activity window for hiding the keyboard and shows the prompt for
 * blank input, so it must be set before the user confirms. onCreateView sizes the window, focuses
 * the field, shows the keyboard and wires cancel, clear and confirm, and onDismiss notifies the
 * optional listener.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;

public class PagePathDialog extends DialogFragment {
    public Context context;
    /**
     * Host page; both confirm paths dereference it, so it must be set before the dialog is used.
     */
    public BaseParams hostFragment;
    public View rootView;
    public EditText inputEdit;
    public TextView cancelView;
    public ImageView clearButton;
    public TextView confirmView;
    /**
     * Optional; onDismiss skips it when null.
     */
    public DismissListener dismissListener;

    public interface DismissListener {
        void onClosed();
    }

    /**
     * peekDecorView returns null when the host window has no decor yet, and then nothing is
     * hidden.
     */
    public final void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.context.getSystemService("input_method");
        View view = this.hostFragment.getPageActivity().getWindow().peekDecorView();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setHostFragment(BaseParams baseParams) {
        this.hostFragment = baseParams;
    }

    /**
     * SHOW_IMPLICIT marks the request as not coming from an explicit user action, so the system
     * may decline to show the keyboard.
     */
    public final void focusAndShowKeyboard(EditText editText) {
        editText.requestFocus();
        editText.setLongClickable(true);
        ((InputMethodManager) this.context.getSystemService("input_method")).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * The stored context is what both keyboard helpers use, so neither may run before attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This no-title fullscreen theme, together with the MATCH_PARENT window attributes in
        // onCreateView, makes the dialog cover the screen.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // FEATURE_NO_TITLE must be requested before content is added.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = requireDialog().getWindow();
        // The attributes are changed and then written back with setAttributes, which is what
        // applies bottom gravity and full width and height.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        // Inflated with a null parent, so the root's own layout params are dropped and the window
        // attributes above decide its size.
        View inflate = layoutInflater.inflate(R.layout.mc_page_path_dialog, null);
        this.rootView = inflate;
        this.cancelView = inflate.findViewById(R.id.tv_page_path_cancel);
        this.confirmView = this.rootView.findViewById(R.id.tv_ok);
        this.inputEdit = this.rootView.findViewById(R.id.et_text);
        this.clearButton = this.rootView.findViewById(R.id.iv_delete);
        // The keyboard is requested while the view is still being built, before the dialog is on
        // screen.
        focusAndShowKeyboard(this.inputEdit);
        this.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PagePathDialog.this.dismiss();
            }
        });
        this.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button shows only while the trimmed text is non-empty, so
                // whitespace-only input hides it.
                if (!TextUtils.isEmpty(editable.toString().trim())) {
                    PagePathDialog.this.clearButton.setVisibility(View.VISIBLE);
                } else {
                    PagePathDialog.this.clearButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        this.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires afterTextChanged, which hides the clear button again.
                PagePathDialog.this.inputEdit.setText("");
            }
        });
        this.confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The path is trimmed. A non-empty path hides the keyboard, navigates and closes
                // the dialog. Blank input keeps the dialog open and asks the host to show a prompt
                // for a page path.
                String path = PagePathDialog.this.inputEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(path)) {
                    hideKeyboard();
                    // The router is looked up from the default ServiceLocator on each confirm.
                    ServiceLocator.createDefault(IKeyCustomerRouterCenter.class).navigateWithUrl(path);
                    PagePathDialog.this.dismiss();
                    return;
                }
                PagePathDialog.this.hostFragment.showMessage("请输入页面路径");
            }
        });
        return this.rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The listener runs after the superclass handling, for cancel, confirm and any other
        // dismissal.
        super.onDismiss(dialogInterface);
        DismissListener dismissListener = this.dismissListener;
        if (dismissListener != null) {
            dismissListener.onClosed();
        }
    }
}
