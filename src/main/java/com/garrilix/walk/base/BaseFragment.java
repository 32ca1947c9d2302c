/*
 * Base fragment on ImmersionFragment that reports page statistics through StatModel under the
 * pageName set by a subclass. onVisible stores a start time and reports a visible event; ס turns
 * the time elapsed since then into a duration event.
 */
package com.garrilix.walk.base;

import android.app.Activity;

import com.gyf.immersionbar.components.ImmersionFragment;
import com.garrilix.walk.home.model.StatModel;

public class BaseFragment extends ImmersionFragment {

    protected boolean userVisible;
    protected String pageName;
    private long startTime = 0;
    protected StatModel statModel;

    @Override
    public void onVisible() {
        startTime = System.currentTimeMillis();
        trackEvent(pageName,StatModel.EVENT_VISIBLE,"");
    }

    @Override
    public void ဘ() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            userVisible = true;
        }else {
            userVisible = false;
        }
    }

    protected void trackEvent(String pageName,String eventCode,String att){
        // Created on the first report and reused for later ones.
        if (statModel==null){
            statModel = new StatModel();
        }
        statModel.report(pageName,eventCode,att);
    }

    // Reports how long the page stayed visible
    @Override
    public void ס() {
        // startTime is 0 until onVisible runs and is reset after each report, so calling ס again
        // without a fresh onVisible reports nothing.
        if (startTime==0){
            return;
        }
        // For example, onVisible at 1000 ms and ס at 4500 ms report "3500".
        long duration = System.currentTimeMillis() - startTime ;
        startTime = 0;
        trackEvent(pageName,StatModel.EVENT_DURATION,duration+"");
    }


    /**
     * 页面是否已销毁
     */
    public boolean isActivityGone() {
        Activity activity = getActivity();
        return activity == null || activity.isFinishing() || activity.isDestroyed() || !isAdded() || isDetached();
    }


    /**
     * Fragment是否可用
     */

    public boolean isActivityReady(){
        return getActivity()!=null && !getActivity().isFinishing() && isAdded();
    }

}
