package com.telbevik.keycustomer;

/**
 * 活体页持有的人脸辅助对象（BaseLivenessActivity.faceHelper）
 */
public class FaceHelper {
}
