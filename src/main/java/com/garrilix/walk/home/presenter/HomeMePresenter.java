/*
 * Connects the "me" screen's HomeMeView with two loaders: UserInfoModel is built with this
 * presenter and fetches user info, and HomeAdModel submits task completion. The host must call
 * onCreate first, because that is where the view inflates its layout, subscribes to EventBus and
 * schedules its first refresh, and where both loaders restore state from the bundle. The host must
 * call onDestroy to unregister the view from EventBus and cancel both loaders.
 */
package com.garrilix.walk.home.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrilix.walk.home.model.HomeAdModel;
import com.garrilix.walk.home.model.UserInfoModel;

import java.util.List;

import unnamed.CaptchaCallback;
import unnamed.DebugLog;
import unnamed.HomeMeActionListener;
import unnamed.UserManager;

public class HomeMePresenter {

    private com.garrilix.walk.home.view.HomeMeView view;
    private UserInfoModel userLoader;
    private HomeAdModel featureLoader;
    private Context context;

    public HomeMePresenter(Context activity, HomeMeActionListener actions, CaptchaCallback enabledChecker) {
        context = activity;
        view = new com.garrilix.walk.home.view.HomeMeView(activity, this, actions);
        userLoader = new UserInfoModel(this);
        featureLoader = new HomeAdModel(enabledChecker);
    }

    public void onDestroy() {
        if (view != null) {
            view.unregisterEventBus();
        }
        if (userLoader != null) {
            userLoader.cancel();
        }
        if (featureLoader != null) {
            featureLoader.cancel();
        }


    }

    /**
     * Submits completion for the given config id only when a user is logged in, meaning the stored
     * user id is non-empty; otherwise nothing is sent.
     */
    public void loadTasks(String configId) {
        String userId = UserManager.getInstance().getUserId();
        if (featureLoader != null && !TextUtils.isEmpty(userId)) {
            featureLoader.completeTask(userId, configId);
        }
    }

    /**
     * The page index is only logged; every refresh asks for user info with the fixed "mine" source
     * and 2, whatever the page.
     */
    public void onRefresh(int pageIndex) {
        if (context == null) return;
        DebugLog.debug("HomeMePresenter", "onRefresh  currentPage = " + pageIndex);
        String userId = UserManager.getInstance().getUserId();
        userLoader.requestUserInfo(userId, "mine", 2);

    }

    public void onStart() {
    }

    public void onResume() {
        if (view != null) {
            view.onStop();
        }
        if (userLoader != null) {
            userLoader.onResume();
        }
        if (featureLoader != null) {
            featureLoader.onResume();
        }
    }

    public void refreshIfPending() {
        if (view != null) {
            view.refreshIfPending();
        }
    }

    public void onError(String err, int pageIndex) {
        view.showError(err);
    }

    public View getView() {
        if (view != null) {
            return view.getView();
        }
        return null;
    }

    /**
     * The page number is ignored, and the view replaces its whole list with the given items.
     */
    public void showItems(List<Object> items, int pageNo) {
        view.showItems(items);
    }


    public void openSettings() {
        if (view != null) {
            view.openUserSettings();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        view.onCreateView(savedInstanceState);
        userLoader.restoreState(savedInstanceState);
        featureLoader.restoreState(savedInstanceState);
    }


}
