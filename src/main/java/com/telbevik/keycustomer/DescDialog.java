/*
 * Themed dialog that shows a title and a full description passed at construction, and closes from
 * its own close button.
 */
package com.telbevik.keycustomer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * 商品描述对话框：标题、描述全文与关闭按钮
 */
public class DescDialog extends Dialog {
    public final String title;
    public final String content;

    public DescDialog(Context context, String title, String content, int themeResId) {
        super(context, themeResId);
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs once, on first show or create(). The text views are filled at that point
        // from the final fields.
        setContentView(R.layout.dialog_goods_desc);
        ((TextView) findViewById(R.id.goods_desc_title)).setText(title);
        ((TextView) findViewById(R.id.goods_desc_content)).setText(content);
        findViewById(R.id.goods_desc_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss rather than cancel, so an OnCancelListener does not fire for this
                // button.
                dismiss();
            }
        });
    }
}
