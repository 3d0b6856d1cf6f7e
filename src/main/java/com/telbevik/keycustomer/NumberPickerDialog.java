/*
 * A full-screen popup with a numeric keypad for entering up to six digits for a data item supplied
 * by the caller. The constructor inflates the layout, sizes the window to the screen width, and
 * dismisses it when a touch is released above the pop_layout panel. initViews wires the key grid
 * and the confirm and delete buttons. Key presses append to inputView. Confirm parses the text and
 * hands the dialog, the data and the number to the listener. The cancel key, or a confirm with
 * empty input, calls onCancelClick and dismisses. Confirm alone does not dismiss; the listener
 * gets the window so it can do that.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NumberPickerDialog<D> extends PopupWindow {
    public View contentView;
    public Context context;
    public LayoutInflater inflater;
    public final NumberInputListener<D> listener;
    public TextView confirmButton;
    public LinearLayout deleteButton;
    public TextView inputView;
    public RecyclerView keypadGrid;
    public NumberKeyAdapter keyAdapter;
    /**
     * The keys are in grid order: digits 1–9 at positions 0–8, the cancel key at 9 and 0 at 10.
     * The click handler and the span lookup depend on these positions.
     */
    public String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "取消", "0"};
    public D data;

    public NumberPickerDialog(Context context, NumberInputListener<D> listener, D data, int width) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.data = data;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.view_number_keypad, null);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int screen_width = display.getWidth();

        //设置弹出窗体的View
        this.setContentView(contentView);
        //设置弹出窗体的宽
        this.setWidth(screen_width);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setTouchable(true);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // With clipping off, the window may extend past the screen edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setClippingEnabled(false);
        }
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.cl_FF000000));
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        setAnimationStyle(R.style.take_photo_anim);
        initViews();
        //contentView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        contentView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // The top of pop_layout marks the panel edge in content coordinates. A release
                // with y above it dismisses the popup. Every touch is consumed.
                int height = contentView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

    public void initViews() {
        confirmButton = contentView.findViewById(R.id.tv_ok);
        deleteButton = contentView.findViewById(R.id.ll_del);
        inputView = contentView.findViewById(R.id.tv_input);
        keypadGrid = contentView.findViewById(R.id.rv_number_keypad);
        ImageView imgDel = contentView.findViewById(R.id.iv_del);
        // The grid has three columns and position 10 (the 0 key) spans two, so the last row is the
        // cancel key plus a double-width 0.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 10) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        keypadGrid.setLayoutManager(manager);
        SpacingDecoration spacingDecoration = new SpacingDecoration(ViewUtils.getDimen(R.dimen.dp_8));
        keypadGrid.addItemDecoration(spacingDecoration);
        keyAdapter = new NumberKeyAdapter(keys, new NumberKeyAdapter.OnKeyClickListener() {
            @Override
            public void onKeyClick(View view, int position) {
                String input = inputView.getText().toString().trim();
                String key = keys[position];
                if (position == 9) {
                    if (listener != null) {
                        listener.onCancelClick();
                    }
                    dismiss();
                    return;
                }
                // Empty input or a lone "0" is replaced by the key instead of appended, so no
                // leading zero forms; for example, "0" then "5" shows "5".
                if ("0".equals(input) || input == null || input.length() == 0) {
                    inputView.setText(key);
                } else {
                    String num = input + key;
                    // Appending past six digits is refused. For example, "123456" plus "7" shows a
                    // hint and keeps "123456". This also keeps the value well inside int range for
                    // parseInt.
                    if (num.length() > 6) {
                        ToastUtils.showToastText(context.getString(R.string.hint_input_six_num));
                        return;
                    }
                    inputView.setText(num);
                }
            }
        });
        keypadGrid.setAdapter(keyAdapter);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nums = inputView.getText().toString().trim();
                if (nums == null || nums.length() == 0) {
                    if (listener != null) {
                        listener.onCancelClick();
                    }
                    dismiss();
                    return;
                }
                int number = Integer.parseInt(nums);
                if (listener != null) {
                    listener.onConfirm(NumberPickerDialog.this, data, number);
                }
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nums = inputView.getText().toString().trim();
                if (TextUtils.isEmpty(nums)) {
                    return;
                }
                // Delete divides the parsed value by ten instead of trimming a character, so
                // "1234" becomes "123". A single digit clears the field.
                int number = Integer.parseInt(nums);
                if (nums.length() > 1) {
                    number = number / 10;
                    inputView.setText(number + "");
                } else {
                    inputView.setText("");
                }
            }
        });
    }

    public interface NumberInputListener<D> {

        void onConfirm(NumberPickerDialog window, D d, int number);

        void onCancelClick();
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The gravity argument is replaced by TOP, and y is raised by the navigation bar height.
        super.showAtLocation(parent, Gravity.TOP,
                x, y - NavigationBarHelper.getNavigationBarHeight(parent.getContext()));
    }


    /**
     * Each key gets half the spacing on its left and right, so neighbouring keys are a full
     * spacing apart, plus the full spacing below each row.
     */
    public class SpacingDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        public SpacingDecoration(int space) {
            spacing = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
            outRect.bottom = spacing;
        }
    }

}
