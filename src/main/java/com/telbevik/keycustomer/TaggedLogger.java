/*
 * Writes Android log messages under a fixed tag, with each level gated by its LogConfig2 check.
 * The pattern and arguments go through LogConfig2.format only when that level is enabled, so
 * disabled levels skip the formatting cost.
 */
package com.telbevik.keycustomer;

import android.util.Log;

public class TaggedLogger {

    public String tag;

    public TaggedLogger(String tag) {
        this.tag = tag;
        // Each new logger clears LogConfig2's listener through a static call, replacing any
        // listener set earlier.
        LogConfig2.setListener(null);
    }

    public void debug(String format, Object... args) {
        if (LogConfig2.isDebugEnabled()) {
            Log.d(tag, LogConfig2.format(format, args));
        }
    }

    public void verbose(String format, Object... args) {
        if (LogConfig2.isVerboseEnabled()) {
            Log.v(tag, LogConfig2.format(format, args));
        }
    }

    public void info(String format, Object... args) {
        if (LogConfig2.isInfoEnabled()) {
            Log.i(tag, LogConfig2.format(format, args));
        }
    }

    public void warn(String format, Object... args) {
        if (LogConfig2.isWarnEnabled()) {
            Log.w(tag, LogConfig2.format(format, args));
        }
    }

    public void error(String format, Object... args) {
        if (LogConfig2.isErrorEnabled()) {
            Log.e(tag, LogConfig2.format(format, args));
        }
    }

}
