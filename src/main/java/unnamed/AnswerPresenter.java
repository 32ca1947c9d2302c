/*
 * Drives an answer screen by owning two views, the answer view and the done view, plus one request
 * presenter per kind of server call, and pushes each call's result into one or both views. The
 * user id is read once at construction and sent with every user-keyed request. State-changing
 * successes (opening a packet, adding lives, refresh) chain into loadAnswerPage, so both views
 * then get fresh page data. Lifecycle and busy-state methods fan out to both views, and the guide
 * flow reports its outcome through EventBus GuideEvent posts.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrilix.answer.view.AnswerDoneView;
import com.garrilix.answer.view.AnswerView;
import com.garrilix.common.bean.GuideBean;
import com.garrilix.common.bean.ccy.AnswerPageBean;
import com.garrilix.common.bean.ccy.AnswerResultBean;
import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.bean.ccy.QuestionIdiomBean;
import com.garrilix.common.bean.ccy.RedListBean;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.bean.qcjb.DailyTaskResultBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Coordinates the answer view and the done view. The sub-presenters are created lazily and reused,
 * except for the daily-task presenter. Request failures from most sub-presenters are routed to
 * onFailure, which shows the error on the answer view.
 */
public class AnswerPresenter implements DataCallback<AnswerResultBean> {
    /**
     * Kept only so the daily-task result can be dropped once the activity is destroyed.
     */
    private final Activity activity;
    /**
     * Captured once in the constructor, so a user change after that is not seen by this instance.
     */
    private final String userId;
    private final AnswerView answerView;
    /**
     * Done view; setBusy(true) makes it visible while hiding the answer grid.
     */
    private final AnswerDoneView redView;

    private PlaceholderPresenter placeholderPresenter;
    /**
     * Banner and submit presenters are built eagerly in the constructor and receive this presenter
     * itself.
     */
    private final BannerPresenter bannerPresenter;


    private RedListPresenter redListPresenter;

    private OpenRedPresenter openRedPresenter;
    private PassRedPresenter passRedPresenter;

    private LivePresenter livePresenter;
    private AnswerPagePresenter answerPagePresenter;
    private final SubmitPresenter submitPresenter;
    private DailyTaskPresenter dailyTaskPresenter;
    private GuidePresenter guidePresenter;
    /**
     * Action of the latest loadGuide call, read by the guide callback when the response arrives
     * rather than captured per request.
     */
    private String guideAction;

    public AnswerPresenter(Activity activity, AnswerCallbacks answerCallbacks) {
        this.activity = activity;
        userId = UserManager.getInstance().getUserId();
        answerView = new AnswerView(activity, this, answerCallbacks);
        redView = new AnswerDoneView(activity, this, answerCallbacks);
        bannerPresenter = new BannerPresenter(this);
        submitPresenter = new SubmitPresenter(this);
    }

    public boolean hasLoaded = false;

    /**
     * 获取推荐红包列表
     */
    public void loadRedList() {
        if (redListPresenter == null) {
            redListPresenter = new RedListPresenter(new DataCallback<RedListBean>() {
                @Override
                public void onSuccess(RedListBean data, int code) {
                    if (redView != null) {
                        redView.setRedPackets(data.getList());
                    }
                }

                @Override
                public void onFailure(String errorMsg, int code) {
                    AnswerPresenter.this.onFailure(errorMsg, code);
                }
            });
        }
        // A request is issued on every call, while the callback object stays shared across calls.
        redListPresenter.load(userId);
    }

    @Override
    public void onSuccess(AnswerResultBean data, int code) {
        if (answerView != null) {
            answerView.onAnswerSuccess(data);
        }
        if (redView != null) {
            redView.onAnswerResult(data);
        }
    }

    @Override
    public void onFailure(String errorMsg, int code) {
        if (answerView != null) {
            answerView.onFail(code, errorMsg);
        }
    }


    /**
     * Passes the bundle to createView on the answer view and to onCreateView on the done view.
     */
    public void saveState(Bundle outState) {
        if (answerView != null) {
            answerView.createView(outState);
        }
        if (redView != null) {
            redView.onCreateView(outState);
        }
    }

    public View getAnswerView() {
        return answerView != null ? answerView.getRootView() : null;
    }

    public View getRedView() {
        return redView != null ? redView.getDoneView() : null;
    }

    public void loadBanner() {
        if (bannerPresenter != null) {
            bannerPresenter.load(userId, "1");
        }
    }

    public void submitAnswer(String result, String questionId, String money) {
        if (submitPresenter != null) {
            submitPresenter.submit(userId, result, questionId, money);
        }
    }

    /**
     * The view's own refresh is called right after the page request is issued, without waiting for
     * that request's callback.
     */
    public void refresh() {
        loadAnswerPage();
        if (answerView != null) {
            answerView.refresh();
        }
    }

    public void openAnswerRed(String money) {
        DebugLog.debug("AnswerPresenter", "---openAnswerRed---");
        if (openRedPresenter == null) {
            openRedPresenter = new OpenRedPresenter(new DataCallback<RedPackageBean>() {
                @Override
                public void onSuccess(RedPackageBean data, int code) {
                    // The page reload request goes out before the packet is handed to the done
                    // view.
                    loadAnswerPage();
                    if (redView != null) {
                        redView.onRedPackageReceived(data);
                    }
                }

                @Override
                public void onFailure(String errorMsg, int code) {
                    AnswerPresenter.this.onFailure(errorMsg, code);
                }
            });
        }
        openRedPresenter.open(userId, money);
    }

    /**
     * @param type true: 不带用户 id 请求；false: 带用户 id 请求
     */
    public void requestPassRed(String money, boolean type) {
        DebugLog.debug("AnswerPresenter", "---requestPassRed---");
        if (passRedPresenter == null) {
            passRedPresenter = new PassRedPresenter(new DataCallback<RedPackageBean>() {
                @Override
                public void onSuccess(RedPackageBean data, int code) {
                    if (answerView != null) {
                        answerView.onRedResult(data, false);
                    }
                }

                @Override
                public void onFailure(String errorMsg, int code) {

                    // On failure the answer grid is hidden and the done view shown before the
                    // error is reported, so a failed request leaves the done view up with the
                    // error shown on the answer view.
                    setBusy(true);
                    AnswerPresenter.this.onFailure(errorMsg, code);
                }
            });
        }
        if (type) {
            passRedPresenter.requestPassRed(money);
        } else {
            passRedPresenter.requestPassRedWithUser(userId, money);
        }
    }

    public void loadAnswerPage() {
        if (answerPagePresenter == null) {
            answerPagePresenter = new AnswerPagePresenter(new DataCallback<AnswerPageBean>() {
                @Override
                public void onSuccess(AnswerPageBean data, int code) {
                    if (answerView != null) {
                        answerView.updatePageData(data);
                    }
                    if (redView != null) {
                        redView.updatePageData(data);
                    }
                }

                @Override
                public void onFailure(String errorMsg, int code) {
                    // Page-load failures are only logged, unlike most other requests here, which
                    // route to onFailure.
                    DebugLog.error("AnswerPresenter", "status==" + code + ",errMsg==" + errorMsg);
                }
            });
        }
        answerPagePresenter.load(userId);
    }

    /**
     * isBusy true hides the answer grid and shows the done view; false shows the grid and hides
     * the done view.
     */
    public void setBusy(boolean isBusy) {
        if (this.answerView != null) {
            this.answerView.showGrid(!isBusy);
        }
        if (this.redView != null) {
            redView.setDoneViewVisible(isBusy);
        }
    }

    /**
     * Pairs answerView.onVisible with the done view's detach hook.
     */
    public void startTimer() {
        if (answerView != null) {
            answerView.onVisible();
        }
        if (redView != null) {
            redView.onDetachHook();
        }
    }

    public void stopAnimation() {
        if (answerView != null) {
            answerView.onHidden();
        }
        if (redView != null) {
            redView.onPause();
        }
    }

    /**
     * Releases the answer view and calls the done view's resume hook.
     */
    public void onPause() {
        if (answerView != null) {
            answerView.onRelease();
        }
        if (redView != null) {
            redView.onResumeHook();
        }
    }

    /**
     * 加载完成后刷新答题页
     */
    public void loadLive() {
        if (livePresenter == null) {
            livePresenter = new LivePresenter(new DataCallback<LiveBean>() {
                @Override
                public void onSuccess(LiveBean data, int code) {
                    if (redView != null) {
                        // Lives are handed to the done view before the page reload is requested.
                        redView.onLivesAdded(data);
                    }
                    loadAnswerPage();
                }

                @Override
                public void onFailure(String errorMsg, int code) {
                    AnswerPresenter.this.onFailure(errorMsg, code);
                }
            });
        }
        livePresenter.load(userId);
    }

    public void preloadData() {
        if (placeholderPresenter == null) {
            // Both the result and any failure are discarded.
            placeholderPresenter = new PlaceholderPresenter(new DataCallback<Object>() {
                @Override
                public void onSuccess(Object data, int code) {

                }

                @Override
                public void onFailure(String errorMsg, int code) {

                }
            });
        }
        placeholderPresenter.load(userId);
    }

    public void showIdiom(QuestionIdiomBean rewardIdip) {
        if (answerView != null) {
            answerView.showQuestion(rewardIdip);
        }
        if (redView != null) {
            redView.setQuestionData(rewardIdip);
        }
    }

    public void loadDailyTask() {
        // Unlike the other sub-presenters, a fresh presenter replaces the field on each call, so
        // an earlier request's callback still fires through its own instance.
        dailyTaskPresenter = new DailyTaskPresenter(new DataCallback<DailyTaskResultBean.Result>() {
            @Override
            public void onSuccess(DailyTaskResultBean.Result data, int code) {
                // The result is dropped once the activity is destroyed, so the view is not touched
                // after that.
                if (activity.isDestroyed()) {
                    return;
                }
                answerView.checkTxTask(data);
            }

            // Failures are silent.
            @Override
            public void onFailure(String errorMsg, int code) {
            }
        });
        dailyTaskPresenter.load();
    }


    public void checkGuide() {
        // Set once the guide is finished or declined, so checkGuide stops requesting it.
        boolean data = SpUtils.getBoolean("KEY_ANSWER_GUIDE_2", false);
        // Requires AppConfigRequest.appConfig to be loaded; a null config throws here.
        String isGuide = AppConfigRequest.appConfig.getIs_guide();
        // Example: is_guide "1,2" with the flag unset triggers loadGuide("get"); "1", or a flag
        // already set, does nothing.
        if (!TextUtils.isEmpty(isGuide) && isGuide.contains("2") && !data) {
            loadGuide("get");
        }
    }

    public void loadGuide(String action) {
        if (guidePresenter == null) {
            guidePresenter = new GuidePresenter(new DataCallback<GuideBean>() {
                @Override
                public void onSuccess(GuideBean data, int code) {
                    // The guide is shown only when the server reports is_guide 0 for a "get"
                    // request; any other reply, including is_guide 0 for another action, marks the
                    // guide done.
                    if (data.getIs_guide() == 0 && TextUtils.equals("get", guideAction)) {
                        if (answerView != null) {
                            answerView.checkAnswer();
                            EventBus.getDefault().post(new GuideEvent(true));
                        }
                    } else {
                        // Persisting the flag here is what stops checkGuide from starting the
                        // guide again.
                        SpUtils.putBoolean("KEY_ANSWER_GUIDE_2", true);
                        EventBus.getDefault().post(new GuideEvent(false));
                    }
                }

                @Override
                public void onFailure(String errorMsg, int code) {
                    DebugLog.error("AnswerPresenter", "status==" + code + ",errMsg==" + errorMsg);
                    // A failed request posts false without setting the flag, so the next
                    // checkGuide asks again.
                    EventBus.getDefault().post(new GuideEvent(false));
                }
            });
        }
        // Set before load so the callback sees this action; a second call before the first
        // response arrives overwrites it.
        guideAction = action;
        guidePresenter.load(userId, action, "2");
    }

}
