/*
 * Builds a search title bar from an inflated layout holding a left icon, a placeholder, a center
 * text field, a clear icon and a right text, and forwards taps on them to one ActionBarCallback.
 * The constructor inflates the layout and stores the child views in public fields. The show and
 * hide methods toggle those views, and onClick routes each tap by view id to the matching callback
 * method. The callback must be set through setActionBarListener before any bind method is called,
 * because a bind method attaches the click listener only when a callback is already present.
 */
package com.telbevik.keycustomer.ui.search.component.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbevik.keycustomer.ActionBarCallback;
import com.telbevik.keycustomer.R;

public class SearchTitleActionBar extends RelativeLayout implements View.OnClickListener  {

    public View placeholderView;

    public ImageView leftIcon;

    public TextView rightText;

    public EditText centerEditText;

    public ImageView deleteIcon;

    public ActionBarCallback actionBarListener;

    /**
     * Only the attribute-set constructor exists, so the bar is meant to be created by XML
     * inflation and cannot be built in code from a bare Context.
     */
    public SearchTitleActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public final void initView(Context context) {
        // Inflating with this as root attaches the layout's children to the bar itself; this must
        // happen before the findViewById lookups below, or they would return null.
        LayoutInflater.from(context).inflate(R.layout.layout_actionbar_action_normal, this);

        placeholderView = findViewById(R.id.placeholderView);
        leftIcon = findViewById(R.id.leftIcon);
        rightText = findViewById(R.id.rightText);
        centerEditText = findViewById(R.id.centerEditText);
        deleteIcon = findViewById(R.id.deleteIcon);
        // selectableItemBackgroundBorderless exists only from API 21, so older devices keep
        // whatever backgrounds the layout gives. Newer ones give the right text and left icon the
        // theme's borderless touch feedback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            int[] attrs = new int[]{ android.R.attr.selectableItemBackgroundBorderless};
            TypedArray ta = rightText.getContext().getTheme().obtainStyledAttributes(attrs);
            rightText.setBackground(ta.getDrawable(0));
            leftIcon.setBackground(ta.getDrawable(0));
        }
    }


    public void setDeleteIconVisible(boolean visible) {
        if (visible) {
            deleteIcon.setVisibility(VISIBLE);
        } else {
            deleteIcon.setVisibility(GONE);
        }
    }


    /**
     * After this call exactly one of the left icon and the placeholder is visible, so hiding the
     * icon shows the placeholder in its place.
     */
    public void setLeftIconVisible(boolean visible) {
        if (visible) {
            leftIcon.setVisibility(VISIBLE);
            placeholderView.setVisibility(GONE);
        } else {
            leftIcon.setVisibility(GONE);
            placeholderView.setVisibility(VISIBLE);
        }
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the right text keeps its space in the layout. The
     * text is also cleared, so a later show always sets the value it is given.
     */
    public void showRightText(boolean show, String text) {
        if (show) {
            rightText.setVisibility(VISIBLE);
            rightText.setText(text);
        } else {
            rightText.setVisibility(INVISIBLE);
            rightText.setText("");
        }
    }

    /**
     * The listener is attached only if setActionBarListener was called first. Otherwise the clear
     * icon stays without a click listener, and setting the callback afterwards does not bind it.
     */
    public void bindDeleteClick() {
        if(null != actionBarListener) {
            deleteIcon.setOnClickListener(this);
        }
    }

    public void bindLeftClick() {
        if(null != actionBarListener) {
            leftIcon.setOnClickListener(this);
        }
    }

    public void bindRightClick() {
        if(null != actionBarListener) {
            rightText.setOnClickListener(this);
        }
    }

    public EditText getCentenEditText(){
        return centerEditText;
    }

    public TextView getCentenRightTextView(){
        return rightText;
    }

    @Override
    public void onClick(View v) {
        // Each tap is dispatched by view id to the callback for that view. The null check repeats
        // because setActionBarListener can clear the callback after the views were bound.
        int id = v.getId();
        switch(id) {
            case R.id.leftIcon:
                if(null != actionBarListener) {
                    actionBarListener.clickLeftActionBarCallback(v);
                }
                break;
            case R.id.rightText:
                if(null != actionBarListener) {
                    actionBarListener.clickRightActionBarCallback(v);
                }
                break;
            case R.id.deleteIcon:
                if(null != actionBarListener) {
                    actionBarListener.clickDeleteActionBarCallback(v);
                }
                break;
        }
    }

    public void setActionBarListener(ActionBarCallback actionBarListener) {
        this.actionBarListener = actionBarListener;
    }
}
