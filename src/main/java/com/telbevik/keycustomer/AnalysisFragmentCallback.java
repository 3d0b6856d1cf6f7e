/*
 * Forwards fragment lifecycle events to an EventDispatcher and binds or unbinds each fragment's
 * root view with an optional EventUploader. Create, start, stop and view destruction go straight
 * to the dispatcher. View creation asks the dispatcher for the fragment's PageInfo through
 * findPage and binds only when one comes back. Each skipped step is logged, but only while debug
 * is true.
 */
package com.telbevik.keycustomer;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class AnalysisFragmentCallback extends FragmentManager.FragmentLifecycleCallbacks {

    public final EventDispatcher pageTracker;
    public final EventUploader viewEventLogic;
    /**
     * When true, each skipped bind or unbind step logs which input was missing.
     */
    public boolean debug = false;

    public AnalysisFragmentCallback(EventDispatcher pageTracker, EventUploader viewEventLogic) {
        this.pageTracker = pageTracker;
        this.viewEventLogic = viewEventLogic;
    }


    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        pageTracker.onPageCreate(f);
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        pageTracker.onPageStart(f);
        // A started fragment is marked visible only if it has a view and is not hidden; hidden
        // fragments still get onPageStart.
        if (f.getView() != null && !f.isHidden()) {
            pageTracker.markVisible(f);
        }
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
        pageTracker.onPageStop(f);
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        if (viewEventLogic != null) {
            if (v != null) {
                final PageInfo analysisEventPage = pageTracker.findPage(f);
                // Binding needs a page; if the dispatcher has none for this fragment, the view
                // stays unbound.
                if (analysisEventPage != null) viewEventLogic.onBind(v, analysisEventPage);
                else if (debug) Logger.log("AnalysisPageLogicFragmentCallback onFragmentViewCreated analysisEventPage is null");
            } else if (debug) Logger.log("AnalysisPageLogicFragmentCallback onFragmentViewCreated view is null");
        } else if (debug) Logger.log("AnalysisPageLogicFragmentCallback onFragmentViewCreated analysisViewEventLogic is null");
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        if (viewEventLogic != null) {
            // The view is still available here, so it is unbound before the page is destroyed; the
            // page destroy still runs when the uploader or view is missing.
            final View v = f.getView();
            if (v != null) {
                viewEventLogic.onUnbind(v);
            } else if (debug) Logger.log("AnalysisPageLogicFragmentCallback onFragmentViewCreated view is null");
        } else if (debug) Logger.log("AnalysisPageLogicFragmentCallback onFragmentViewCreated analysisViewEventLogic is null");

        //末尾节点
        pageTracker.onPageDestroy(f);
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
    }
}
