package com.telbevik.keycustomer;

/**
<<<<<<< HEAD
 * 验证 SDK 的运行环境
 */
public enum SdkStage {
    Dev,
    Stage,
    Production
=======
 * 验证 SDK 的环境
 */
public enum SdkStage {
    Dev, Stage, Production
>>>>>>> main
}
