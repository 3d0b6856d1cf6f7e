/*
 * Single shared entry point for the split-monitor check. initSplitMonitorMar stores the
 * application context and sets up logging. setPackageName writes the process name into a shared
 * static config. checkSplitMonitor then starts CheckInformation with the stored context and the
 * given listener. The setters return the instance so they can be chained before the check.
 */
package com.telbevik.android.sdk.mcsplitmonitor;

import android.content.Context;

import com.telbevik.android.sdk.mcsplitmonitor.config.DivideOneSelfConfig;
import com.telbevik.android.sdk.mcsplitmonitor.control.CheckInformation;
import com.telbevik.android.sdk.mcsplitmonitor.listener.SplitMonitorListener;
import com.telbevik.android.sdk.mcsplitmonitor.utils.MCSMFRLog;

public class SplitMonitorMar {

    /**
     * Stays null until initSplitMonitorMar runs, so that call must come before checkSplitMonitor.
     */
    private Context mContext;

    private CheckInformation mInformation = new CheckInformation();

    /**
     * Created lazily by getInstance. The shared instance keeps one CheckInformation for the whole
     * process.
     */
    private static SplitMonitorMar mDivideOneSelfMar;

    private SplitMonitorMar() {}


    /**
     * Double-checked locking: the lock is only taken while the instance is still null, so later
     * calls return without synchronizing.
     */
    public static SplitMonitorMar getInstance(){
        if (mDivideOneSelfMar == null){
            synchronized (SplitMonitorMar.class){
                if (mDivideOneSelfMar == null){
                    mDivideOneSelfMar = new SplitMonitorMar();
                }
            }
        }
        return mDivideOneSelfMar;
    }

    /**
     * Stores the application context, not the passed one, so an activity given here is not
     * retained. componentName becomes the default log tag.
     */
    public SplitMonitorMar initSplitMonitorMar(Context context, boolean isDebug,String componentName){
        mContext = context.getApplicationContext();
        MCSMFRLog.setDebuggable(isDebug);
        MCSMFRLog.setDefaultTag(componentName);
        return this;
    }

    /**
     * Writes a static field in DivideOneSelfConfig, so the value is seen by every reader of that
     * config, not only by this instance.
     */
    public SplitMonitorMar setPackageName(String packageName){
        DivideOneSelfConfig.PROCESS_NAME = packageName;
        return this;
    }

    /**
     * A null listener is rejected with IllegalArgumentException before any check starts.
     */
    public void checkSplitMonitor(SplitMonitorListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Error:you have to set a CheckDivideOneSelfListener to deal with suspect");
        }
        mInformation.startCheckInformation(mContext, listener);
    }

    public CheckInformation getInformation() {
        return mInformation;
    }

}
