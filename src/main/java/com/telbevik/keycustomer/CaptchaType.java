/*
 * Lists the verification modes; each constant pairs the key string returned by getTitle with the
 * description returned by getDesc.
 */
package com.telbevik.keycustomer;

public enum CaptchaType {
    DxSlider("human_dxslider", "顶象滑块人机验证"),
    TxtImage("human_txt_image", "文字图形验证码人机验证"),
    PASS("PASS", "用于降级的特殊验证手段");

    private final String title;
    private final String desc;

    CaptchaType(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public final String getTitle() {
		return this.title;
	}

    public final String getDesc() {
        return this.desc;
    }
}
