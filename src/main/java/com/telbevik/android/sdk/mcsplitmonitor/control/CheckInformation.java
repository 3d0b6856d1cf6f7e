/*
 * Gathers signs that the app is running in a cloned or altered environment, then reports them to a
 * listener on a background thread. startCheckInformation stores the context and listener before it
 * submits this Runnable to the shared TPMUtils.EXECUTOR, so both are set before run reads them.
 * run fills a SplitMonitorBean from five separate checks. It then calls the listener once with a
 * verdict, the bean and an exception that wraps the message text collected in DivideOneSelfConfig.
 */
package com.telbevik.android.sdk.mcsplitmonitor.control;

import android.content.Context;

import com.telbevik.android.sdk.mcsplitmonitor.config.DivideOneSelfConfig;
import com.telbevik.android.sdk.mcsplitmonitor.config.DivideOneSelfException;
import com.telbevik.android.sdk.mcsplitmonitor.config.SplitMonitorBean;
import com.telbevik.android.sdk.mcsplitmonitor.listener.SplitMonitorListener;
import com.telbevik.android.sdk.mcsplitmonitor.utils.TPMUtils;

import java.util.List;

/**
 * 情报收集模块：获取当前手机的相关渠道信息
 */
public class CheckInformation implements Runnable{

    private Context mContext ;

    private SplitMonitorListener mListener ;


    /**
     * 检测应用是否被分身,保存结果
     * @return 被检测的结果数据
     */
    private SplitMonitorBean checkSplitMonitorInformation(){

        // Each check uses its own new checker object. The root and emulator results are stored in
        // the bean but are not part of the verdict from isAbnormalPhone.
        SplitMonitorBean mSplitMonitorBean = new SplitMonitorBean() ;
        mSplitMonitorBean.setAbnormalAppDividePath(new CheckPhoneFilePath().isVirtualApp(mContext)); //存在多开目录
        mSplitMonitorBean.setAbnormalAppFilePath(new CheckPhoneFilePath().checkVirtualApp(mContext));//数据文件目录是软链接
        mSplitMonitorBean.setAndroidUID(new CheckPhoneUID().checkByHasSameUid()) ;//相同的UID
        mSplitMonitorBean.setRoot(new CheckPhoneRoot().isRoot()) ;
        mSplitMonitorBean.setSimulator(new CheckEmulator().checkCurrentPhone(mContext)) ;

        return mSplitMonitorBean ;
    }

    /**
     * 得到所有的异常信息
     * @return 异常所有信息
     */
    private String getException() {

        return DivideOneSelfConfig.getException() ;
    }

    /**
     * 判断当前手机是否被多开
     * @return 是否被多开
     */
    private boolean isAbnormalPhone(SplitMonitorBean mSplitMonitorBean){

        // Only the three clone signals decide the verdict; for example, root true with all three
        // of these false still gives false.
        return mSplitMonitorBean.isAbnormalAppDividePath() || mSplitMonitorBean.isAbnormalAppFilePath() || mSplitMonitorBean.isAndroidUID() ;
    }

    /**
     * 获取日志数据，记录日志
     * @return 日志
     */
    public List<String> getDivideMsgArray() {
        return DivideOneSelfConfig.divideMsgArray;
    }

    @Override
    public void run() {

        SplitMonitorBean mSplitMonitorBean = checkSplitMonitorInformation() ;
        // The callback runs on the executor thread, not on the caller's thread. An exception
        // object is passed every time, even when no message was recorded.
        mListener.checkResultCallback(isAbnormalPhone(mSplitMonitorBean), mSplitMonitorBean,new DivideOneSelfException(getException()));
    }

    public void startCheckInformation(Context mContext, SplitMonitorListener mListener){

        this.mContext = mContext ;
        this.mListener = mListener ;
        TPMUtils.EXECUTOR.execute(this);
    }

}
