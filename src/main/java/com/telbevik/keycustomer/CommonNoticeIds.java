/*
 * Fixed integer resource ids for the four common_notice entries, named blink, mouth, nod and yaw.
 */
package com.telbevik.keycustomer;

/**
 * common_notice 资源 id
 **/
public final class CommonNoticeIds {
  public static final int common_notice_blink = 2131820544;

  public static final int common_notice_mouth = 2131820545;

  public static final int common_notice_nod = 2131820546;

  public static final int common_notice_yaw = 2131820547;
}
