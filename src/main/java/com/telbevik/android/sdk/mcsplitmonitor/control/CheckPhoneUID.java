/*
 * Decides whether other processes share this process's Linux user ID, which suggests the app is
 * running inside a cloning host. getUidMsg reads /proc/self/cgroup and turns the uid found there
 * into a ps-style user name such as u0_a123. checkByHasSameUid scans the ps output for rows
 * containing that name and takes the last column as a package name. It counts rows whose
 * /data/data directory exists and whose name does not contain DivideOneSelfConfig.PROCESS_NAME.
 * Findings are added to the shared DivideOneSelfConfig message list and exception messages.
 */
package com.telbevik.android.sdk.mcsplitmonitor.control;

import android.os.Process;
import android.text.TextUtils;

import com.telbevik.android.sdk.mcsplitmonitor.config.DivideOneSelfConfig;
import com.telbevik.android.sdk.mcsplitmonitor.config.LinuxCommandUtils;
import com.telbevik.android.sdk.mcsplitmonitor.utils.MCSMFRLog;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

/**
 * UID检测
 *
 */
public class CheckPhoneUID {

    public CheckPhoneUID(){

    }

    /**
     * A null or empty string counts as non-numeric, and so does any sign, space or decimal point,
     * so the caller rejects these.
     */
    private boolean isNumber(String str){
        if(str == null || str.length() == 0){
            return false;
        }
        for(int i = 0 ;i < str.length() ; i++){
            if( ! Character.isDigit(str.charAt(i))){
                return false ;
            }
        }
        return true ;
    }

    private String getUidMsg(){
        String msg = LinuxCommandUtils.exec("cat /proc/self/cgroup") ;

        if(msg == null || msg.length() == 0){
            return null ;
        }
        // Only the last occurrences are used, so when there are several cgroup lines the final one
        // decides.
        int uidOffset = msg.lastIndexOf("uid");
        int pidOffset = msg.lastIndexOf("/pid");
        if(uidOffset < 0){
            return null ;
        }
        // With no /pid marker, the uid text runs to the end of the output.
        if(pidOffset <=0){
            pidOffset = msg.length();
        }

        // Skips the three letters of uid plus the one separator character that follows them.
        String mUidMsg = msg.substring(uidOffset+4, pidOffset);

        try{
            // Removes newlines left between the uid digits and the /pid marker or the end of the
            // text.
            String pid = mUidMsg.replaceAll("\n","");
            if(isNumber(pid)){
                // App uids start at Process.FIRST_APPLICATION_UID (10000), so uid 10123 gives 123
                // and the name u0_a123; the user part is always u0.
                return String.format("u0_a%d",Integer.valueOf(pid)-Process.FIRST_APPLICATION_UID) ;
            }
        }catch (Exception e){
            MCSMFRLog.e(e);
        }

        return null ;
    }

    /**
     * 检测UID
     * @return 是否存在相同的UID
     */
    public boolean checkByHasSameUid(){

        String UIDInfo = getUidMsg() ;
        // A failure to get the name or to run ps gives false, not an error.
        if(TextUtils.isEmpty(UIDInfo)){
            return false;
        }
        String mPSInformation = LinuxCommandUtils.exec("ps") ;
        if(TextUtils.isEmpty(mPSInformation)){
            return false ;
        }

        boolean isHasUIDSameProcess = false ;

        int mProcessCount = 0 ;

        if(MCSMFRLog.isDebuggable()){
            DivideOneSelfConfig.divideMsgArray.add("\n ----------------Here's The UID Analysis------------ \n");
            DivideOneSelfConfig.divideMsgArray.add("UID:" + UIDInfo + "\n");
            DivideOneSelfConfig.divideMsgArray.add("PS:\n" + mPSInformation + "\n");
        }

        String[] ProcessInformations = mPSInformation.split("\n") ;

        if(ProcessInformations == null || ProcessInformations.length <= 0){
            return isHasUIDSameProcess ;
        }

        String mContentInformation = "" ;
        for(int i=0 ; i < ProcessInformations.length ; i ++){

            // The name must match a whole whitespace-separated column, so u0_a12 does not match a
            // row that shows u0_a123.
            if( Arrays.asList(ProcessInformations[i].trim().split("\\s+")).contains(UIDInfo)){
                // The text after the last space is taken as the package name; a row with no space
                // after index 0 is used whole.
                int initIndex = ProcessInformations[i].lastIndexOf(" ");

                if(initIndex > 0){
                    initIndex ++ ;
                }
                else{
                    initIndex = 0 ;
                }
                String mProcessPackageName = ProcessInformations[i].substring(initIndex, ProcessInformations[i].length());

                File mAppFile = new File(String.format("/data/data/%s",mProcessPackageName,Locale.CHINA)) ;

                if(mAppFile.exists()){

                    mContentInformation += "Process：    [ "+ mProcessPackageName + " ]\n" ;
                    mContentInformation += "Information：[ " + ProcessInformations[i] + " ]\n" ;

                    // Rows whose name contains PROCESS_NAME are still listed in the report but not
                    // counted, so only other processes can make the result true.
                    if(!mProcessPackageName.contains(DivideOneSelfConfig.PROCESS_NAME)){
                        mProcessCount = mProcessCount+1 ;
                    }
                }
            }
        }

        if(MCSMFRLog.isDebuggable()){
            DivideOneSelfConfig.divideMsgArray.add("*********************\n");
            DivideOneSelfConfig.divideMsgArray.add("Count:" + mProcessCount + " , Process Information :\n"  + mContentInformation);
            DivideOneSelfConfig.divideMsgArray.add("*********************\n");
        }

       isHasUIDSameProcess = mProcessCount > 0 ;


        // Unlike the debug logging, abnormal findings are recorded in every build. They also feed
        // the text later returned by DivideOneSelfConfig.getException.
        if(isHasUIDSameProcess){
            DivideOneSelfConfig.divideMsgArray.add("\n Abnormal Information :\n" + mContentInformation + "\n");
            DivideOneSelfConfig.addExceptionMsg("ABNORMAL_UID",mContentInformation);
        }


        if(MCSMFRLog.isDebuggable()){
            DivideOneSelfConfig.divideMsgArray.add("\n ----------------Above Is UID Analysis------------ \n");
        }
        return isHasUIDSameProcess ;
    }

}
