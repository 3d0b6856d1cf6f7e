/*
 * Configures one button of a dialog. It draws a background from dividerColor and carries the click
 * listener. initView installs the shared DISMISS_LISTENER when no listener was given, so a plain
 * button just closes its dialog.
 */
package com.telbevik.keycustomer;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.TextView;

/**
 * 弹框的按钮
 */
public class DialogButton extends BaseBuilder<DialogButton> {

  public static final DialogInterface.OnClickListener DISMISS_LISTENER = new DialogInterface.OnClickListener() {
    @Override
    public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
    }
  };

  public int dividerColor = Color.parseColor("#dddddd");

  public boolean enabled = true;

  public DialogInterface.OnClickListener clickListener;

  @Override
  public void initView(TextView textView) {
    super.initView(textView);
    // After the first initView the field is never null, because the shared dismiss listener fills
    // any gap.
    if (clickListener == null) {
      clickListener = DISMISS_LISTENER;
    }
  }

  @Override
  public void applyBackground(TextView textView) {
    textView.setBackground(BackgroundHelper.createBackground(context,
            dividerColor));
  }

  public DialogButton setClickListener(DialogInterface.OnClickListener clickListener) {
    this.clickListener = clickListener;
    return this;
  }

  /**
   * Alias of setClickListener that returns the same builder for chaining.
   */
  public DialogButton setOnClickListener(DialogInterface.OnClickListener clickListener) {
    return setClickListener(clickListener);
  }
}
