/*
 * Small system helpers for the split monitor. exec runs one shell command through a spawned sh
 * process and returns its standard output. getProperty reads an Android system property through
 * reflection. Both log failures and return null instead of throwing.
 */
package com.telbevik.android.sdk.mcsplitmonitor.config;

import android.annotation.SuppressLint;

import com.telbevik.android.sdk.mcsplitmonitor.utils.MCSMFRLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class LinuxCommandUtils {
    /**
     * 执行linux命令
     *
     * @return 命令的标准输出，出错时为 null
     */
    public static String exec(String command) {
        Process process = null;
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        String result = null;
        try {
            // Starts an interactive sh and feeds it the command on standard input. This lets the
            // command use shell syntax such as pipes.
            process = Runtime.getRuntime().exec("sh");
            bos = new BufferedOutputStream(process.getOutputStream());
            bis = new BufferedInputStream(process.getInputStream());

            // The trailing newline ends the command line so sh executes it.
            bos.write(command.getBytes());
            bos.write('\n');
            bos.flush();

            // Closing standard input sends end of input, so sh exits after the command. Without
            // it, waitFor would block forever. bos is set to null so the finally block does not
            // close it again.
            bos.close();
            bos = null;

            // The exit code is ignored. Output is read only after the process has finished.
            process.waitFor();

            result = getStrFromBufferInputSteam(bis);
            return result;
        } catch (Exception e) {
            MCSMFRLog.e(e);
        } finally {
            if (null != bos) {
                try {
                    bos.close();
                } catch (IOException e) {
                    MCSMFRLog.e(e);
                }
            }
            if (null != bis) {
                try {
                    bis.close();
                } catch (IOException e) {
                    MCSMFRLog.e(e);
                }
            }

            if (process != null) {
                process.destroy();
            }
        }

        // Reached only when an exception was caught above.
        return null;
    }


    @SuppressLint("PrivateApi")
    public static String getProperty(String key) {
        String ro = null;
        try {
            // SystemProperties is a hidden platform class, so its static get(String) is looked up
            // and invoked by reflection with a null receiver.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            Object out = get.invoke(null, key);
            if(out != null) ro = (String) out;
        } catch (Exception e) {
            MCSMFRLog.e(e);
        } finally {
            // Returning from finally makes the result null whenever the lookup or the call fails.
            return ro;
        }
    }


    /**
     * Returns an empty string for a null stream. Bytes are decoded with the platform default
     * charset.
     */
    private static String getStrFromBufferInputSteam(BufferedInputStream in ) {
        if (null == in) {
            return "";
        }
        int ch = 0;
        byte[] buff = new byte[512];
        StringBuilder sb = new StringBuilder();

        try {
            // Reads in 512-byte chunks. For example, 700 bytes of output come back as one full
            // 512-byte read, then a 188-byte read.
            while ((ch = in.read(buff)) > 0) {
                String readData = new String(buff, 0, ch);
                sb.append(readData);
                // A read shorter than the buffer is taken as the end of the output, so the loop
                // stops after the 188-byte chunk without another read.
                if (ch < buff.length) {
                    break;
                }
            }
        } catch (Exception e) {
            MCSMFRLog.e(e);
        }
        return sb.toString();
    }
}
