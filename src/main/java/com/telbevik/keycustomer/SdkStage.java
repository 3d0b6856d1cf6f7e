/*
 * Three environment values for the verification SDK: Dev, Stage and Production.
 */
package com.telbevik.keycustomer;

/**
 * 验证 SDK 的环境
 */
public enum SdkStage {
    Dev, Stage, Production
}
