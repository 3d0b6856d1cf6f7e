/*
 * Holds fixed int identifiers, one per named view id, as static fields; the class holds no other
 * state.
 */
package com.telbevik.keycustomer;

public final class ViewIds5 {
  /**
   * Every field except dataBinding is a constant expression, so its value is copied into classes
   * that use it, and changing a value requires recompiling those classes.
   */
  public static final int action_container=0x7f0a0072;
  public static final int action_divider=0x7f0a0074;
  public static final int action_image=0x7f0a0075;
  public static final int action_text=0x7f0a007b;
  public static final int actions=0x7f0a007c;
  public static final int async=0x7f0a0095;
  public static final int blocking=0x7f0a00b2;
  public static final int bottom=0x7f0a00b8;
  public static final int chronometer=0x7f0a0110;
  /**
   * A blank final assigned in the static initializer, so unlike the other fields it is not a
   * compile-time constant and is read when the class initializes.
   */
  public static final int dataBinding;
  public static final int end=0x7f0a01e8;
  public static final int forever=0x7f0a023e;
  public static final int icon=0x7f0a02b5;
  public static final int icon_group=0x7f0a02bb;
  public static final int info=0x7f0a02f9;
  public static final int italic=0x7f0a02fe;
  public static final int left=0x7f0a03da;
  public static final int line1=0x7f0a03e1;
  public static final int line3=0x7f0a03e2;
  public static final int none=0x7f0a051b;
  public static final int normal=0x7f0a051c;
  public static final int notification_background=0x7f0a051d;
  public static final int notification_main_column=0x7f0a051e;
  public static final int notification_main_column_container=0x7f0a051f;
  public static final int right=0x7f0a05b8;
  public static final int right_icon=0x7f0a05bd;
  public static final int right_side=0x7f0a05bf;
  public static final int start=0x7f0a06fa;
  public static final int tag_transition_group=0x7f0a0732;
  public static final int tag_unhandled_key_event_manager=0x7f0a0733;
  public static final int tag_unhandled_key_listeners=0x7f0a0734;
  public static final int text=0x7f0a0747;
  public static final int text2=0x7f0a0748;
  public static final int time=0x7f0a075e;
  public static final int title=0x7f0a0767;
  public static final int top=0x7f0a0773;

  static {
    // A static blank final must be assigned exactly once, so removing this line stops the class
    // from compiling.
    dataBinding=0x7f0a01ab;
  }

  /**
   * Instances carry no state, since every field is static.
   */
  public ViewIds5() {
  }
}
