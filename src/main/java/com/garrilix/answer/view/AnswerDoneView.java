/*
 * Builds and drives the result panel shown after an answer: onCreateView inflates the layout, and
 * refreshLifeAndRed fills in lives, the life countdown, the red-packet count and the withdrawal
 * limit from a shared QuestionIdiomBean. The presenter feeds data through setQuestionData,
 * updatePageData, onAnswerResult, setRedPackets, onLivesAdded and onRedPackageReceived, and each
 * of these returns early once the activity is finishing or destroyed. Clicks pass through
 * VoiceAspect.aroundClick into handleClick, which routes by view id to ads, AnswerCallbacks
 * dialogs or presenter reloads. onCreateView must run before any data arrives, because
 * refreshLifeAndRed and bindResult use the bound views without null checks. Both the countdown's
 * finish and the money animation's end ask the presenter to reload the answer page.
 */
package com.garrilix.answer.view;

import android.animation.Animator;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.ad.msdk.presenter.BottomAdPresenter;
import com.garrilix.answer.R;
import com.garrilix.answer.fragment.UserWalletFragment;
import com.garrilix.common.app.AppConstants;
import com.garrilix.common.bean.UserProfileBean;
import com.garrilix.common.bean.ccy.AnswerPageBean;
import com.garrilix.common.bean.ccy.AnswerRedBean;
import com.garrilix.common.bean.ccy.AnswerResultBean;
import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.bean.ccy.QuestionIdiomBean;
import com.garrilix.common.bean.ccy.QuestionsBean;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.ClickDateUtils;
import com.garrilix.common.utils.MoneyFormatter;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.event.EventCodes;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonAdapter;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import java.util.List;

import org.aspectj.lang.JoinPoint;

import unnamed.AnswerPresenter;
import unnamed.AspectFactory;
import unnamed.AdLoadListener;
import unnamed.AdCallback;
import unnamed.VoiceAspect;
import unnamed.AnswerCallbacks;
import unnamed.RewardVideoDispatcher;
import unnamed.DebugLog;
import unnamed.AdManager;
import unnamed.TimeFormatter;
import unnamed.SpUtils;

public class AnswerDoneView implements View.OnClickListener {

  private Activity activity;

  private AnswerPresenter listener;
  /**
   * Receives dialog and navigation requests. Every use checks it for null, so the panel also works
   * without it.
   */
  AnswerCallbacks navigator;
  private FrameLayout doneView;

  private TextView lifeTimeText;
  private TextView lifeSumText;
  private TextView txMoneyText;
  private FrameLayout topRedPackageLayout;
  private TextView topRedPackageTipsText;
  private TextView levelText;
  private ImageView toHomeImage;
  private ImageView toNextImage;
  private ImageView toExplainImage;
  private TextView getMoneyTipsText;
  private FrameLayout expressContainer;

  private View questionAnalyzeView;
  private View openRedLayout;
  private GridView openRedGrid;

  private FrameLayout moneyAnimLayout;
  private LottieAnimationView addMoneyAnim;
  private TextView addMoneyText;
  private LottieAnimationView clickRightAnim;

  /**
   * The grid adapter and the packet list are shared with OpenRedItemClickListener, which reads
   * them and records the tapped packet in selectedRed.
   */
  CommonAdapter<AnswerRedBean> redAdapter;
  AnswerRedBean selectedRed;
  List<AnswerRedBean> redPackets;

  /**
   * Set by setQuestionData and later patched in place by updatePageData, onAnswerResult and
   * onLivesAdded. Everything that reads it returns early while it is null.
   */
  private QuestionIdiomBean questionBean;
  /**
   * Stored by onAnswerResult. handleClick's next-question branch does nothing until it is set.
   */
  private AnswerResultBean answerResult;

  /**
   * countingDown blocks startCountDown from starting a second timer. remainingSeconds is the value
   * that is shown, and it is decremented once per tick.
   */
  private CountDownTimer lifeTimer;
  private int remainingSeconds;
  private boolean countingDown;

  public AnswerDoneView(Activity activity, AnswerPresenter listener,AnswerCallbacks navigator) {
    this.activity = activity;
    this.listener = listener;
    this.navigator = navigator;
  }

  /**
   * Created on the first non-single ad request and reused after that.
   */
  private BestInterFullRewardAdPresenter rewardAdPresenter;

  /**
   * @description 展示插屏广告
   */
  private void showInterstitialAd(boolean singleAd,int eventCode) {
    // The single presenter gets callbacks that ignore show, close and complete, so nothing here
    // reacts to the ad ending.
    if (singleAd) {
      InterFullSinglePresenter.Companion.getInstance(activity).showAd(eventCode, new AdCallback() {
        @Override public void onAdShow() {
        }

        @Override public void onAdClose() {

        }

        @Override public void onAdComplete() {

        }
      },activity);
    } else {
      // For the other kind, a RewardVideoDispatcher tagged with the event code and no callback is
      // wrapped in an AdLoadListener and handed to the reward presenter.
      if (rewardAdPresenter == null) {
        rewardAdPresenter = BestInterFullRewardAdPresenter.Companion.getInstance(activity);
      }
      final RewardVideoDispatcher dispatcher = new RewardVideoDispatcher(activity, 5000);
      dispatcher.setTaskInfo(eventCode, "", "");
      dispatcher.setCallback(null);
      rewardAdPresenter.showAd(activity, dispatcher.getTitle() ,new AdLoadListener(dispatcher));
    }
  }

  private void bindViews(FrameLayout layout) {
    lifeTimeText = layout.findViewById(R.id.lifeTimeTv);
    lifeSumText = layout.findViewById(R.id.lifeSumTv);
    ImageView lifeAdd = layout.findViewById(R.id.lifeAddIv);
    txMoneyText = layout.findViewById(R.id.txMoneyTv);
    ImageView toTxIm = layout.findViewById(R.id.toTxIv);
    topRedPackageLayout = layout.findViewById(R.id.topRedPackageLay);
    ImageView topRedPackageIm = layout.findViewById(R.id.topRedPackageIv);
    topRedPackageTipsText = layout.findViewById(R.id.topRedPackageTipsTv);
    levelText = layout.findViewById(R.id.levelTv);
    ImageView titleImage = layout.findViewById(R.id.titleIv);
    toHomeImage = layout.findViewById(R.id.toHomeIv);
    toNextImage = layout.findViewById(R.id.toNextIv);
    toExplainImage = layout.findViewById(R.id.toExplainIv);
    getMoneyTipsText = layout.findViewById(R.id.getMoneyTipsTv);
    expressContainer = layout.findViewById(R.id.tt_express_container);
    questionAnalyzeView = layout.findViewById(R.id.questionAnalyzeLay);

    View dialogLayout = layout.findViewById(R.id.dialogLay);
    clickRightAnim = layout.findViewById(R.id.clickRightLav);

    // Every clickable view, including the local lifeAdd, toTxIm and topRedPackageIm images, routes
    // to this class's onClick.
    dialogLayout.setOnClickListener(this);
    toHomeImage.setOnClickListener(this);
    toNextImage.setOnClickListener(this);
    toExplainImage.setOnClickListener(this);

    openRedLayout = layout.findViewById(R.id.openRedLay);
    openRedGrid = layout.findViewById(R.id.openRedGv);

    moneyAnimLayout = layout.findViewById(R.id.moneyAnimLay);
    addMoneyAnim = layout.findViewById(R.id.addMoneyLav);
    addMoneyText = layout.findViewById(R.id.addMoneyTv);

    openRedLayout.setOnClickListener(this);
    lifeAdd.setOnClickListener(this);
    toTxIm.setOnClickListener(this);
    topRedPackageIm.setOnClickListener(this);

    // Must run after addMoneyAnim is bound, since it returns early when that view is null.
    setupRewardAnim();
  }

  @Override public void onClick(View v) {
    // Routed through the click aspect, which ends up in handleClick
    JoinPoint joinPoint = AspectFactory.createJoinPoint(onClickJoinPoint, this, this, v);
    VoiceAspect aspect = VoiceAspect.aspectOf();
    Object[] args = {this, v, joinPoint};
    // handleClick runs only when the aspect calls proceed on the invoker, which unpacks {this, v,
    // joinPoint} in that order.
    aspect.aroundClick(new AnswerDoneClickInvoker(args).linkJoinPoint(69648));
  }

  private static JoinPoint.StaticPart onClickJoinPoint;

  static {
    initClickJoinPoint();
  }

  private static void initClickJoinPoint() {

    AspectFactory factory = new AspectFactory("AnswerDoneView.java", AnswerDoneView.class);

    onClickJoinPoint = factory.makeJoinPoint("method-execution",
    factory.makeMethodSig("1", "onClick", "com.garrilix.answer.view.AnswerDoneView", "android.view.View", "v", "", "void"), 175);
  }

  /**
   * The click is handled only when ClickUtils.isFastClick() returns true; otherwise every branch
   * is skipped.
   */
  static final void handleClick(AnswerDoneView threadThis2, View v, JoinPoint thisJoinPoint) {
    if (!ClickUtils.isFastClick()) return;
    int vid = v.getId();
    if (vid == R.id.toExplainIv) {
      threadThis2.toggleAnalyze();
    } else if (vid == R.id.dialogLay) {
      threadThis2.hideAnalyze();
    } else if (vid == R.id.toNextIv) {
      AdManager.preloadAds();
      threadThis2.hideAnalyze();
      // A non-null answerResult implies questionBean is set, because onAnswerResult returns before
      // storing the result while questionBean is null.
      if (threadThis2.answerResult == null || threadThis2.questionBean.getUser_profile() == null || threadThis2.listener == null) return;
      // With no lives left, the add-life dialog opens instead of moving on. A null live object
      // skips this check.
      if (threadThis2.questionBean.getLive() != null && threadThis2.questionBean.getLive().getLives() <= 0) {
        if (null != threadThis2.navigator) threadThis2.navigator.showAddLifeDialog(threadThis2.questionBean.getLive());
        return;
      }

      // For a right answer, close_red_num decides the path: 1 loads a banner and clears the busy
      // flag, while 2 or more shows the non-single ad with ANSWER_NEXT_AD. A wrong answer shows
      // the single ad with ANSWER_REVIVE_AD.
      if (threadThis2.answerResult.isRight()) {
        if (threadThis2.questionBean.getUser_profile().getClose_red_num() < 2) {
          threadThis2.listener.loadBanner();
          threadThis2.listener.setBusy(false);
        } else {
          threadThis2.showInterstitialAd(false, EventCodes.ANSWER_NEXT_AD);
        }
      } else {
        threadThis2.showInterstitialAd(true, EventCodes.ANSWER_REVIVE_AD);
      }
    } else if (vid == R.id.toHomeIv) {
      threadThis2.hideAnalyze();
      // Leaves the answer screen by finishing the host activity, skipped once it is destroyed.
      if (null != threadThis2.activity && !threadThis2.activity.isDestroyed()) threadThis2.activity.finish();
    } else if (vid == R.id.lifeAddIv) {
      if (threadThis2.questionBean == null || threadThis2.navigator == null) return;
      threadThis2.navigator.showRulesDialog(threadThis2.questionBean.getTi_li_url());
    } else if (vid == R.id.toTxIv) {
      BaseReplaceFragmentActivity.launch(new UserWalletFragment(), threadThis2.activity);
    } else if (vid == R.id.topRedPackageIv) {
      // With packets left, the button toggles: a visible grid closes, and a hidden one triggers
      // loadRedList. The grid appears only when setRedPackets receives a non-empty list. At zero
      // or below, a toast says today's packets are used up.
      if (threadThis2.questionBean != null && threadThis2.questionBean.getRemove_red_num() > 0) {
        if (threadThis2.openRedLayout.getVisibility() == View.VISIBLE) {
          threadThis2.openRedLayout.setVisibility(View.GONE);
        } else if (threadThis2.listener != null) threadThis2.listener.loadRedList();
      } else ToastUtils.showShort("今日红包已拆完，请明日再来");
    } else if (vid == R.id.openRedLay) {
      // Tapping the overlay outside the grid closes it.
      if (threadThis2.openRedLayout.getVisibility() == View.VISIBLE) threadThis2.openRedLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Clears the flag and the timer but keeps remainingSeconds. It does nothing harmful when no
   * timer exists.
   */
  private void cancelCountDown() {
    countingDown = false;
    if (lifeTimer != null) {
      lifeTimer.cancel();
      lifeTimer = null;
    }
  }

  private void hideAnalyze() {
    if (questionAnalyzeView == null || questionAnalyzeView.getVisibility() != View.VISIBLE) return;
    questionAnalyzeView.setVisibility(View.GONE);
  }

  private void startCountDown(int seconds) {
    // A second call while a timer runs is ignored, so callers that need a new value cancel first,
    // as refreshLifeAndRed does.
    if (countingDown) return;
    remainingSeconds = seconds;
    cancelCountDown();
    countingDown = true;
    // The countdown ignores millisUntilFinished and shows its own counter. For 3 seconds the text
    // goes 3, 2, 1 in TimeFormatter's format, and the counter never drops below 0.
    lifeTimer = new CountDownTimer(remainingSeconds * 1000, 1000) {
      @Override public void onTick(long millisUntilFinished) {
        if (isActivityInvalid()) return;
        if (lifeTimeText == null) return;
        lifeTimeText.setText(TimeFormatter.format(remainingSeconds));
        if (remainingSeconds > 0) --remainingSeconds;
      }

      // At the end the text shows 00:00 and the page is reloaded, so the server's new lives and
      // next_live_time come back through updatePageData.
      @Override public void onFinish() {
        if (isActivityInvalid()) return;
        cancelCountDown();
        lifeTimeText.setText("00:00");
        requestUserInfo();
      }
    };
    lifeTimer.start();
  }

  /**
   * The reward animation plays once from reward_tips.json with images from the reward_tips asset
   * folder.
   */
  private void setupRewardAnim() {
    if (addMoneyAnim == null) return;
    addMoneyAnim.setRenderMode(RenderMode.AUTOMATIC);
    addMoneyAnim.setImageAssetsFolder("reward_tips");
    addMoneyAnim.setAnimation("reward_tips.json");
    addMoneyAnim.setRepeatCount(0);
    addMoneyAnim.addAnimatorListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animation) {

      }

      // When playback ends, the overlay is hidden and the page is reloaded so the new balance
      // shows.
      @Override public void onAnimationEnd(Animator animation) {
        if (isActivityInvalid()) return;
        if (addMoneyAnim == null || moneyAnimLayout == null) return;
        addMoneyAnim.cancelAnimation();
        moneyAnimLayout.setVisibility(View.GONE);
        DebugLog.debug("AnswerPresenter", "---onAnimationEnd---getUserInfo--");
        requestUserInfo();
      }

      @Override public void onAnimationCancel(Animator animation) {

      }

      @Override public void onAnimationRepeat(Animator animation) {

      }
    });
  }

  /**
   * This is the shared guard that lets late callbacks and presenter results do nothing after the
   * activity goes away.
   */
  private boolean isActivityInvalid() {
    return null == activity || activity.isFinishing() || activity.isDestroyed();
  }
  private void requestUserInfo() {
    // Does nothing without a presenter. Otherwise it reloads the whole answer page.
    if(null!=listener) listener.loadAnswerPage();
  }
  private void showMoneyAnim(String money) {
    if (moneyAnimLayout == null || addMoneyAnim == null || addMoneyText == null) return;
    // The text is shown with a plus prefix, for example "+0.30". The overlay stays up until the
    // animation-end listener hides it.
    addMoneyText.setText(("+" + money));
    moneyAnimLayout.setVisibility(View.VISIBLE);
    addMoneyAnim.playAnimation();
  }

  private void toggleAnalyze() {
    if (questionAnalyzeView == null) return;
    if (questionAnalyzeView.getVisibility() == View.VISIBLE) {
      questionAnalyzeView.setVisibility(View.GONE);
    } else {
      questionAnalyzeView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * This single refresh path is called after any change to questionBean. It needs the views bound
   * by onCreateView.
   */
  private void refreshLifeAndRed() {
    if (questionBean == null || questionBean.getLive() == null) return;
    LiveBean liveBean = questionBean.getLive();
    lifeSumText.setText(liveBean.getLives() + "");
    int nextLiveTime = liveBean.getNext_live_time();
    if (nextLiveTime > 0) {
      // The timer restarts only when the server value differs from the counter. With 120 remaining
      // and a new value of 118, it cancels and restarts at 118. With an equal value and a timer
      // running, startCountDown ignores the call.
      if (remainingSeconds != nextLiveTime) {
        cancelCountDown();
      }
      startCountDown(nextLiveTime);
    } else {
      cancelCountDown();
      // A value of 0 shows 00:00, and a negative value shows the "full" label.
      if (nextLiveTime == 0) lifeTimeText.setText("00:00");
      else lifeTimeText.setText("已满");
    }

    int removeRed = questionBean.getRemove_red_num();
    // A negative count hides the whole top red-packet area. Zero keeps the area but makes the
    // badge invisible while it still takes space. A positive count shows the number.
    if (removeRed < 0) {
      topRedPackageLayout.setVisibility(View.GONE);
    } else {
      topRedPackageLayout.setVisibility(View.VISIBLE);
      topRedPackageTipsText.setVisibility(removeRed == 0 ? View.INVISIBLE : View.VISIBLE);
      topRedPackageTipsText.setText(removeRed + "");
    }

    txMoneyText.setText(MoneyFormatter.formatLimit(questionBean.getWithdrawal_limit()));
  }

  private void showExpressAd() {
    // Nothing is shown while ads are disabled. Otherwise the container becomes visible and
    // BottomAdPresenter fills it with the result-page ad.
    if(AppConstants.INSTANCE.isAdDisabled()) return;
    if (expressContainer == null) return;
    expressContainer.setVisibility(View.VISIBLE);
    BottomAdPresenter adPresenter = BottomAdPresenter.Companion.getInstance(activity);
    adPresenter.setAdParams(false, "答题结果页", "");
    adPresenter.showAd(activity, expressContainer);
  }

  private void bindResult(AnswerResultBean data, QuestionsBean question, UserProfileBean userProfile) {
    // The level label uses the question number, for example "第5关" for question 5.
    levelText.setText(("第" + question.getQuestion_num() + "关"));
    // The next button shows the next image for a right answer and the revive image for a wrong
    // one, matching the two ad paths in handleClick.
    if (data.isRight()) {
      toNextImage.setImageResource(R.mipmap.dialog_answer_next);
    } else {
      toNextImage.setImageResource(R.mipmap.dialog_answer_revive);
      toExplainImage.setVisibility(View.GONE);
    }
    // The withdrawal tip is parsed as compact HTML and hidden when the message is empty or null.
    if (TextUtils.isEmpty(data.getWithdraw_rule_msg())) {
      getMoneyTipsText.setVisibility(View.GONE);
    } else {
      getMoneyTipsText.setVisibility(View.VISIBLE);
      getMoneyTipsText.setText(Html.fromHtml(data.getWithdraw_rule_msg(), Html.FROM_HTML_MODE_COMPACT));
    }

    playClickRightAnim(data.isRight());
  }

  private void playClickRightAnim(boolean isRight) {
    // The check-mark animation is played only for a right answer; otherwise it is cancelled and
    // hidden.
    if (clickRightAnim == null) return;
    if (isRight) {
      clickRightAnim.setVisibility(View.VISIBLE);
      clickRightAnim.playAnimation();
    } else {
      clickRightAnim.cancelAnimation();
      clickRightAnim.setVisibility(View.GONE);
    }
  }

  private void onPostBind() {
  }

  public void setQuestionData(QuestionIdiomBean data) {
    // Data without a question list is ignored, so questionBean always carries questions once set.
    if (isActivityInvalid()) return;
    if (data == null || data.getQuestions() == null) return;
    questionBean = data;
    refreshLifeAndRed();
  }

  public void updatePageData(AnswerPageBean data) {
    if (isActivityInvalid()) return;
    // Merges page data into the existing bean, so it does nothing before setQuestionData. The live
    // object is replaced only when the page sends one.
    if (data == null || questionBean == null) return;
    questionBean.setRemove_red_num(data.getRemove_red_num());
    questionBean.setWithdrawal_limit(data.getWithdrawalLimit());
    if (data.getLive() != null) questionBean.setLive(data.getLive());
    refreshLifeAndRed();
  }

  public void onRedPackageReceived(RedPackageBean data) {
    if (isActivityInvalid()) return;
    // The amount is formatted by MoneyFormatter.formatRed before the plus sign is added in
    // showMoneyAnim.
    showMoneyAnim(MoneyFormatter.formatRed(data.getRed()));
  }

  public void onAnswerResult(AnswerResultBean data) {
    if (isActivityInvalid()) return;
    if (questionBean == null) return;
    // Stored before binding so the next-question click can read it. Lives are refreshed only when
    // the result includes user_live.
    answerResult = data;
    if (data.getUser_live() != null) {
      questionBean.setLive(data.getUser_live());
      refreshLifeAndRed();
    }
    bindResult(data, questionBean.getQuestions(), questionBean.getUser_profile());
    showExpressAd();
  }

  public void setRedPackets(List<AnswerRedBean> redPackets) {
    if (isActivityInvalid()) return;
    // An empty or null list leaves the grid closed and keeps the previous list.
    if(redPackets == null || redPackets.isEmpty()) return;
    if(openRedLayout == null) return;
    this.redPackets = redPackets;
    openRedLayout.setVisibility(View.VISIBLE);
    // The adapter is built once and then reused with replaceAll. A packet's image is enabled only
    // while its status is 1.
    if (null == redAdapter) {
      redAdapter = new CommonAdapter<AnswerRedBean>(activity, R.layout.item_answer_red, this.redPackets) {
        @Override public void onUpdate(BaseAdapterHelper helper, AnswerRedBean item, int position) {
          ImageView redIv = helper.getView(R.id.redIv);
          redIv.setEnabled(item.getStatus() == 1);
        }
      };
      openRedGrid.setAdapter(redAdapter);
    } else {
      redAdapter.replaceAll(this.redPackets);
    }
    // A fresh listener bound to this panel is set on each call.
    openRedGrid.setOnItemClickListener(new OpenRedItemClickListener(this));
  }

  public View getDoneView() {
    return doneView;
  }

  public void onLivesAdded(LiveBean live) {
    if (isActivityInvalid()) return;
    // The toast confirms that lives were added, and the bean is updated only when new live data
    // comes with it.
    ToastUtils.showShort("增加体力成功！");
    if (questionBean != null && live != null) {
      questionBean.setLive(live);
      refreshLifeAndRed();
    }
    // At most once per day, onAnswerIdle is called and today's date is stored under
    // KEY_CP_AD_LIFE. The date is recorded only when a navigator exists.
    if (!ClickDateUtils.isClickedToday(7)) {
      if (navigator != null) {
        navigator.onAnswerIdle();
        SpUtils.putString("KEY_CP_AD_LIFE", ClickDateUtils.getToday());
      }
    }
  }

  public void onCreateView(Bundle savedInstanceState) {
    if (null == activity) return;
    // The layout is inflated with no parent. Without an activity the method returns early and
    // every view field stays null.
    doneView = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.view_answer_done, null);
    bindViews(doneView);
    onPostBind();
  }

  public void onPause() {
  }

  public void onResumeHook() {
  }

  public void onDetachHook() {
  }

  public void setDoneViewVisible(boolean visible) {
    // Does nothing before onCreateView has created the view.
    if (doneView == null) return;
    if (visible) doneView.setVisibility(View.VISIBLE);
    else doneView.setVisibility(View.GONE);
  }
}
