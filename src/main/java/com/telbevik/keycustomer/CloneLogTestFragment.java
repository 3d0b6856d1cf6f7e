/*
 * Returns one plain TextView listing the process uid, package name, data directory and the
 * GlobalConfig VM and root flags. The text is read once when the view is created, so later changes
 * to those flags appear only after the fragment's view is recreated.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.os.Bundle;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * 分身测试日志：应用运行所在的 uid、数据目录，以及应用判定的模拟器/root 结果（分身应用里数据目录与 uid 不同）
 */
public class CloneLogTestFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        TextView logView = new TextView(context);
        logView.setText("uid: " + Process.myUid()
                + "\npackage: " + context.getPackageName()
                + "\ndataDir: " + context.getApplicationInfo().dataDir
                + "\nis_vm: " + GlobalConfig.isVm
                + "\nis_rooted: " + GlobalConfig.isRooted);
        return logView;
    }
}
