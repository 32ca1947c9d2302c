/*
 * Runs an idiom crossword screen: a 9-column grid of 81 cells, some of them blanks, and a 6-column
 * pad of shuffled character keys that the user places into the selected blank. showQuestion takes
 * a QuestionIdiomBean from the presenter, fills the shared gridList, idiomList and keyList, and
 * sets the lucky pack and withdraw progress bars. Key and cell clicks change those lists, and
 * updateCompletion then marks finished idioms, moves the selection and submits through the
 * presenter once every idiom with blanks is complete. Presenter results come back through
 * onAnswerSuccess, onRedResult, onFail and updatePageData, and the reward animation's end reloads
 * the page and calls the host callbacks. createView must run before the other public methods,
 * because it inflates the layout and binds every view field.
 */
package com.garrilix.answer.view;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.garrilix.answer.R;
import com.garrilix.common.bean.ccy.AnswerKeyBean;
import com.garrilix.common.bean.ccy.AnswerPageBean;
import com.garrilix.common.bean.ccy.AnswerResultBean;
import com.garrilix.common.bean.ccy.IdiomCharsBean;
import com.garrilix.common.bean.ccy.QuestionIdiomBean;
import com.garrilix.common.bean.ccy.QuestionsBean;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.bean.qcjb.DailyTaskResultBean;
import com.garrilix.common.helper.ToastHelper;
import com.garrilix.common.utils.ClickDateUtils;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.CoinFlyUtils;
import com.garrilix.common.utils.MoneyFormatter;
import unnamed.ScreenUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.app.ActivityStack;
import com.garrilix.walk.widget.PullRefreshLayout;
import com.garrilix.walk.widget.TuiAAdView;
import com.garrilix.common.widget.XGridLayoutManager;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import unnamed.AdManager;
import unnamed.AnswerCallbacks;
import unnamed.AnswerPresenter;
import unnamed.AspectFactory;
import unnamed.Config;
import unnamed.DebugLog;
import unnamed.DelayTask;
import unnamed.EventTracker;
import unnamed.GuideEvent;
import unnamed.GuideHandComponent;
import unnamed.GuideOverlayComponent;
import unnamed.MainHandler;
import unnamed.SpUtils;
import unnamed.VoiceAspect;

/**
 * Listens for clicks on five views and for pull-to-refresh. Every click passes through onClick,
 * which hands it to VoiceAspect, and the real dispatch happens in the static handleClick.
 */
public class AnswerView implements View.OnClickListener,
        PullRefreshLayout.OnRefreshListener {

    /**
     * Built once in the static initializer and passed to AspectFactory.makeJoinPoint on every
     * click.
     */
    private static JoinPoint.StaticPart pointcut;

    private FrameLayout rootLay;  //根布局
    private View toolBarLay;
    private View txTargetLay;
    private FrameLayout moneyAnimLay;
    private FrameLayout fastPassFl;
    /**
     * Counts guides that showGridGuide actually built. The wrong-answer guide is only scheduled
     * while this is zero, and it is not incremented when showGridGuide returns early.
     */
    private int guideShownCount;
    private TextView txMoneyTv;
    private TextView levelTv;
    private ProgressBar luckyPackPb;
    private ProgressBar redPackPb;
    private TextView redPackTipsText;
    private PullRefreshLayout refreshLayout;
    private FrameLayout luckyPackFl;
    private LottieAnimationView addMoneyLav;
    private TextView addMoneyTv;
    private Animation shakeAnim;
    /**
     * idiomAdapter renders gridList and keyAdapter renders keyList. Both are created once and
     * reused across questions.
     */
    private CommonRecyclerAdapter<IdiomCharsBean.GridsBean> idiomAdapter;
    private CommonRecyclerAdapter<AnswerKeyBean> keyAdapter;
    private RecyclerView idiomRecycler;
    private RecyclerView answerRecycler;
    private QuestionIdiomBean questionBean;

    /**
     * Comes straight from the question. setupGrids also stores each idiom's grid beans into
     * gridList by id. Where several idioms hold a grid with the same id, only the last one is
     * stored, so syncGridIdiom copies text to the others.
     */
    private List<IdiomCharsBean> idiomList;
    /**
     * Always 81 cells, one per position of the 9×9 grid. Cells still holding the placeholder id -1
     * are collapsed by onUpdate because their id never equals their position.
     */
    private List<IdiomCharsBean.GridsBean> gridList;
    /**
     * A placed key is hidden and given the id of the cell it went into. Taking the character back
     * out shows the key again and resets its id to -1.
     */
    private List<AnswerKeyBean> keyList;

    /**
     * Stagger offset for the completion fly: it grows by 80 ms for each cell animated in one bind
     * pass and goes back to 0 before each rebind that updateCompletion triggers.
     */
    private int animDelay;
    /**
     * Latch so that the several completed cells of one idiom schedule the lucky pack pulse and
     * progress update only once. updateCompletion clears it for the next completed idiom.
     */
    private boolean luckyAnimStarted;
    /**
     * Set by onRedResult for a pass red packet and consumed when the reward animation ends, to
     * choose which once-a-day key is checked and written.
     */
    private boolean passRedPending;
    /**
     * The key most recently tapped. updateCompletion compares its id with a cell id to keep the
     * selection on a cell that just received a wrong character.
     */
    private AnswerKeyBean selectedKey;
    /**
     * Right key of the first blank found by setupGrids. checkAnswer looks for the key view showing
     * this text.
     */
    private String currentRightKey;
    /**
     * Number of complete idioms, recomputed in full by each updateCompletion run and read by
     * updateProgress.
     */
    private int completeSum;
    private ScaleAnimation completeScaleAnim;
    ImageView luckyPackTipsIv;
    private TuiAAdView adView;
    /**
     * Set by onAnswerSuccess. While it is still null, showGrid(false) refreshes instead of hiding
     * the screen.
     */
    private AnswerResultBean lastResult;
    /**
     * Kept in step by the guide callbacks, so that neither guide method opens a second guide while
     * one is on screen.
     */
    private boolean guideShowing;
    private ScaleAnimation luckyScaleAnim;
    private NestedScrollView scrollView;

    private Activity activity;
    private AnswerPresenter presenter;
    private unnamed.AnswerCallbacks callbacks;

    /**
     * Only stores the collaborators. No view exists until createView inflates the layout.
     */
    public AnswerView(Activity activity, AnswerPresenter presenter, AnswerCallbacks callbacks) {
        this.activity = activity;
        this.presenter = presenter;
        this.callbacks = callbacks;
    }

    /**
     * Binds all view fields from the inflated root and registers this object as the listener for
     * five clickable views and for the refresh layout.
     */
    private void initViews(FrameLayout rootLay) {
        ImageView topHomeIv = rootLay.findViewById(R.id.topHomeIv);
        levelTv = rootLay.findViewById(R.id.levelTv);
        idiomRecycler = rootLay.findViewById(R.id.recyclerView);
        luckyPackFl = rootLay.findViewById(R.id.luckyPackFl);
        txTargetLay = rootLay.findViewById(R.id.txTargetLay);
        luckyPackPb = rootLay.findViewById(R.id.luckyPackPb);
        fastPassFl = rootLay.findViewById(R.id.fastPassFl);
        redPackPb = rootLay.findViewById(R.id.redPackPb);
        redPackTipsText = rootLay.findViewById(R.id.redPackTipsText);
        ImageView againAnswerIv = rootLay.findViewById(R.id.againAnswerIv);
        ImageView howAnswerIv = rootLay.findViewById(R.id.howAnswerIv);
        answerRecycler = rootLay.findViewById(R.id.answerLLy);
        refreshLayout = rootLay.findViewById(R.id.pull_refresh_layout);
        moneyAnimLay = rootLay.findViewById(R.id.moneyAnimLay);
        addMoneyLav = rootLay.findViewById(R.id.addMoneyLav);
        addMoneyTv = rootLay.findViewById(R.id.addMoneyTv);
        luckyPackTipsIv = rootLay.findViewById(R.id.luckyPackTipsIv);
        adView = rootLay.findViewById(R.id.tui_a);
        toolBarLay = rootLay.findViewById(R.id.tool_bar_lay);
        txMoneyTv = rootLay.findViewById(R.id.txMoneyTv);
        scrollView = rootLay.findViewById(R.id.scrollView);

        againAnswerIv.setOnClickListener(this);
        howAnswerIv.setOnClickListener(this);
        topHomeIv.setOnClickListener(this);
        luckyPackFl.setOnClickListener(this);
        fastPassFl.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);

        // Nine columns match the 81-cell gridList, so positions 0 to 80 form a 9×9 board. The key
        // pad uses six columns.
        idiomRecycler.setLayoutManager(new XGridLayoutManager(activity, 9));
        answerRecycler.setLayoutManager(new XGridLayoutManager(activity, 6));
        // Runs before any question has loaded, so the grid first shows 81 placeholder cells, all
        // of them collapsed.
        setupGridAdapter();
        setupRewardAnim();
    }

    /**
     * Called from initViews and again from setupGrids after every question. Each object is built
     * only when it is still null, while the animDelay reset, the data reload and the click
     * listener repeat on every call.
     */
    private void setupGridAdapter() {
        if (gridList == null) {
            gridList = new ArrayList<>();
            // 81 cells, which is 9 rows times the 9 columns set on the grid layout manager.
            for (int i = 0; i < 81; i++) {
                gridList.add(new IdiomCharsBean.GridsBean(-1));
            }
        }
        if (completeScaleAnim == null) {
            // Grows the cell to 108% around its centre over 500 ms and plays when an idiom
            // completes.
            completeScaleAnim = new ScaleAnimation(1f, 1.08f, 1f, 1.08f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            completeScaleAnim.setDuration(500);
        }
        if (shakeAnim == null) {
            // Moves 10 px sideways. CycleInterpolator(2) swings it back and forth twice per 300 ms
            // run, and repeat count 1 plays the run twice.
            shakeAnim = new TranslateAnimation(0, 10, 0, 0);
            shakeAnim.setInterpolator(new CycleInterpolator(2f));
            shakeAnim.setRepeatCount(1);
            shakeAnim.setDuration(300);
        }

        // Starts the stagger again, so the first completed cell in the coming bind pass flies 80
        // ms after binding.
        animDelay = 0;
        if (idiomAdapter == null) {
            idiomAdapter = new CommonRecyclerAdapter<IdiomCharsBean.GridsBean>(activity, R.layout.model_item_answer_idiom) {

                // Flies the completed character towards the lucky pack, then pulses the pack
                private void animateFly(ImageView view) {
                    // The fly is posted with a delay, so the activity may have finished, or views
                    // may be missing, by the time it runs.
                    if (!isActivityGone() && luckyPackFl != null && rootLay != null) {
                        CoinFlyUtils.startFlyAnim(view, luckyPackFl, activity, rootLay, 1);
                        startLuckyPackAnim();
                    }
                }

                @Override
                public void setVisibility(boolean isShown, View view) {
                    // Hidden cells are cut to 0×0 as well as set GONE, so they take no room in the
                    // grid. Shown cells get wrap-content height and full span width back.
                    RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) view.getLayoutParams();
                    if (isShown) {
                        param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        param.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                        param.height = 0;
                        param.width = 0;
                    }
                    view.setLayoutParams(param);
                }

                @Override
                public void onUpdate(BaseAdapterHelper helper, IdiomCharsBean.GridsBean item, int position) {

                    View view = helper.getView();
                    // A cell is drawn only when its bean id equals its adapter position.
                    // Placeholders with id -1 fail this and are collapsed.
                    if (item.getId() == position) {
                        setVisibility(true, view);
                        view.setVisibility(View.VISIBLE);

                        FrameLayout itemLay = helper.getView(R.id.itemLay);
                        TextView idiomTv = helper.getView(R.id.idiomTv);
                        ImageView animIv = helper.getView(R.id.animIv);
                        LottieAnimationView selectAnimal = helper.getView(R.id.selectAnimal);
                        LottieAnimationView errorAnimal = helper.getView(R.id.errorAnimal);

                        idiomTv.setText(item.getIdiom());
                        // Four visual states follow: a cell of a completed idiom, a filled blank
                        // (wrong or right), an empty selected blank, and the default for fixed
                        // characters and unselected empty blanks.
                        if (item.isComplete()) {
                            idiomTv.setBackgroundResource(R.mipmap.icon_answer_idiom_right);
                            idiomTv.setTextColor(activity.getColor(R.color.white));
                            selectAnimal.cancelAnimation();
                            selectAnimal.setVisibility(View.GONE);
                            errorAnimal.cancelAnimation();
                            errorAnimal.setVisibility(View.GONE);

                            // updateCompletion sets showAnim false for cells of a newly completed
                            // idiom, and setting it true here makes the scale and fly play once.
                            // For example, four cells completing in one pass fly at 80, 160, 240
                            // and 320 ms.
                            if (!item.isShowAnim()) {
                                item.setShowAnim(true);
                                idiomTv.startAnimation(completeScaleAnim);
                                animDelay += 80;
                                animIv.postDelayed(() -> animateFly(animIv), animDelay);
                            }
                        } else if (item.isSpace() && !TextUtils.isEmpty(item.getIdiom())) {
                            // A filled blank whose character differs from its right key shows red
                            // text, and shows the error animation only while it is the selected
                            // cell.
                            if (!TextUtils.equals(item.getIdiom(), item.getRightKey())) {
                                idiomTv.setTextColor(activity.getColor(R.color.color_ff2b2b));
                                selectAnimal.cancelAnimation();
                                selectAnimal.setVisibility(View.GONE);

                                if (item.isSelect()) {
                                    idiomTv.setBackgroundResource(0);
                                    errorAnimal.setVisibility(View.VISIBLE);
                                    errorAnimal.playAnimation();

                                    itemLay.startAnimation(shakeAnim);
                                    // Each rebind of a selected wrong cell shakes it and reports a
                                    // wrong answer to AdManager again.
                                    AdManager.onWrongAnswer();
                                    if (guideShownCount == 0) {
                                        // Posted so that the guide measures the cell after layout.
                                        // It is only scheduled before any grid guide has been
                                        // built.
                                        itemLay.post(() -> showGridGuide(view));
                                    }
                                } else {
                                    idiomTv.setBackgroundResource(R.mipmap.icon_answer_idiom_confirmed);
                                    errorAnimal.cancelAnimation();
                                    errorAnimal.setVisibility(View.GONE);
                                }
                            } else {
                                idiomTv.setTextColor(activity.getColor(R.color.color_482e0c));
                                idiomTv.setBackgroundResource(R.mipmap.icon_answer_idiom_confirmed);
                                errorAnimal.cancelAnimation();
                                errorAnimal.setVisibility(View.GONE);
                            }
                        } else if (item.isSpace() && item.isSelect()) {
                            idiomTv.setBackgroundResource(0);
                            errorAnimal.cancelAnimation();
                            errorAnimal.setVisibility(View.GONE);
                            selectAnimal.setVisibility(View.VISIBLE);
                            selectAnimal.playAnimation();
                            idiomTv.setTextColor(activity.getColor(R.color.color_482e0c));
                        } else {
                            idiomTv.setBackgroundResource(R.mipmap.icon_answer_idiom_default);
                            idiomTv.setTextColor(activity.getColor(R.color.color_482e0c));
                            selectAnimal.cancelAnimation();
                            selectAnimal.setVisibility(View.GONE);
                            errorAnimal.cancelAnimation();
                            errorAnimal.setVisibility(View.GONE);
                        }
                    } else {
                        setVisibility(false, view);
                        view.setVisibility(View.GONE);
                    }
                }
            };
        }
        // replaceAll rebinds all 81 cells from gridList each time this runs.
        idiomRecycler.setAdapter(idiomAdapter);
        idiomAdapter.replaceAll(gridList);
        idiomRecycler.setVisibility(View.VISIBLE);

        idiomAdapter.setOnItemClickListener((holder, view, position) -> onGridItemClick(holder, view, position));
    }

    /**
     * Shows a transparent guide (alpha 0) with a hand pointing at the cell that holds a wrong
     * character. It returns when the activity is gone, when KEY_ANSWER_GUIDE_3 is already saved,
     * or when another guide is showing.
     */
    @SuppressLint("ResourceType")
    private void showGridGuide(View view) {
        if (isActivityGone() || view == null){
            return;
        }
        if (SpUtils.getBoolean("KEY_ANSWER_GUIDE_3", false)) {
            return;
        }
        if (guideShowing) {
            return;
        }
        // Counted before the guide appears, so the bind path stops scheduling further attempts.
        guideShownCount++;
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(view);
        builder.setAlpha(0);
        builder.setExitAnimationId(R.anim.anim_fade_out);
        // Only onShown and onDismiss do work. Dismissal saves the flag so the guide never returns,
        // and then performs a click on the same cell view.
        builder.እ(new GuideBuilder.u19c3() {
            @Override
            public void onDismiss() {
                guideShowing = false;
                SpUtils.putBoolean("KEY_ANSWER_GUIDE_3", true);
                if (view != null) {
                    view.performClick();
                }
            }

            @Override
            public void onShown() {
                guideShowing = true;
            }

            @Override
            public void ኍ() {
            }

            @Override
            public void ᳮ() {
            }
        });
        builder.addComponent(new GuideHandComponent());
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(activity);
    }

    /**
     * Gated by luckyAnimStarted, so only the first call in each completion wave schedules work.
     * After 750 ms the lucky pack pulses and ads are preloaded, and 100 ms later the progress bar
     * is updated.
     */
    private void startLuckyPackAnim() {
        if (luckyAnimStarted) {
            return;
        }
        luckyAnimStarted = true;

        MainHandler.postDelayed(new DelayTask() {
            @Override
            public void run() {
                // The task runs after a delay and may arrive after the activity has finished.
                if (isActivityGone()){
                    return;
                }
                DebugLog.debug("AnswerIdiomView", "---showLuckyPackAnim---");
                pulseView(luckyPackFl);
                AdManager.preloadAds();
            }
        }, 750);

        MainHandler.postDelayed(new DelayTask() {
            @Override
            public void run() {
                updateProgress();
            }
        }, 850);
    }

    /**
     * Sets up the reward Lottie animation once, from the reward_tips assets folder and JSON. The
     * listener drives what happens after a reward: the toolbar is shown while it plays, and when
     * it ends the page is reloaded and the presenter marked busy.
     */
    private void setupRewardAnim() {
        if (addMoneyLav == null) {
            return;
        }
        addMoneyLav.setRenderMode(RenderMode.AUTOMATIC);
        addMoneyLav.setImageAssetsFolder("reward_tips");
        addMoneyLav.setAnimation("reward_tips.json");
        // Repeat count 0 plays the animation once, so onAnimationEnd fires after every
        // playAnimation from showRewardAnim.
        addMoneyLav.setRepeatCount(0);
        addMoneyLav.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (isActivityGone()){
                    return;
                }
                if (toolBarLay != null){
                    toolBarLay.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isActivityGone() || addMoneyLav == null || moneyAnimLay == null){
                    return;
                }
                if (toolBarLay != null){
                    toolBarLay.setVisibility(View.INVISIBLE);
                }
                addMoneyLav.cancelAnimation();
                moneyAnimLay.setVisibility(View.GONE);
                DebugLog.debug("AnswerPresenter", "---onAnimationEnd---getUserInfo--");
                // Reloads the answer page through the presenter and marks it busy, before the
                // delayed idle callback below.
                requestAnswerPage();
                markBusy();

                // After 300 ms the host's onAnswerIdle runs at most once per day per path.
                // ClickDateUtils slot 8 with KEY_CP_AD_PASS_RED is used for pass red packets, and
                // slot 9 with KEY_CP_AD_OPEN_RED otherwise.
                MainHandler.postDelayed(new DelayTask() {
                    @Override
                    public void run() {
                        if (isActivityGone()){
                            return;
                        }
                        if (passRedPending) {
                            // Cleared here, so the next reward that does not come from a pass red
                            // packet takes the other branch.
                            passRedPending = false;
                            if (!ClickDateUtils.isClickedToday(8)) {
                                if (callbacks != null) {
                                    callbacks.onAnswerIdle();
                                    // Today is written only when callbacks exist, so without a
                                    // host the daily check passes again next time.
                                    SpUtils.putString("KEY_CP_AD_PASS_RED", ClickDateUtils.getToday());
                                }
                            }
                        } else {
                            if (!ClickDateUtils.isClickedToday(9)) {
                                if (callbacks != null) {
                                    callbacks.onAnswerIdle();
                                    SpUtils.putString("KEY_CP_AD_OPEN_RED", ClickDateUtils.getToday());
                                }
                            }
                        }
                    }
                }, 300);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Asks the host to show the withdraw task dialog unless KEY_ANSWER_TX_DIALOG_SHOW is true.
     * showQuestion and onAnswerSuccess set that flag so the dialog shows once per target value:
     * with a stored index of 0 and an end of 10, the index becomes 10 and the dialog shows, and a
     * later end of 10 sets the flag and skips it.
     */
    private void checkTxDialog() {
        boolean showDialog = SpUtils.getBoolean("KEY_ANSWER_TX_DIALOG_SHOW", false);
        if (callbacks != null && !showDialog) {
            callbacks.showTxTaskDialog();
        }
    }

    /**
     * Copies the changed cell's text into every grid in every idiom that has the same id.
     * updateCompletion reads the idioms' own grids, so without this a character placed in a shared
     * cell would count for only one idiom.
     */
    private void syncGridIdiom(IdiomCharsBean.GridsBean changedGrid) {
        if (idiomList == null || idiomList.isEmpty()) {
            return;
        }
        for (IdiomCharsBean idiom : idiomList) {
            List<IdiomCharsBean.GridsBean> idiomGrids = idiom.getGrids();
            for (IdiomCharsBean.GridsBean grid : idiomGrids) {
                if (grid.getId() == changedGrid.getId()) {
                    grid.setIdiom(changedGrid.getIdiom());
                }
            }
        }
    }

    /**
     * Dims the screen (alpha 180) and highlights guideView with 10 dp padding. A null target posts
     * GuideEvent(false) at once, while the early return for a guide already showing posts nothing.
     */
    @SuppressLint("ResourceType")
    private void showAnswerGuide(View guideView, View nextClickView) {
        if (isActivityGone()){
            return;
        }
        if (guideView == null) {
            EventBus.getDefault().post(new GuideEvent(false));
            return;
        }
        if (guideShowing) {
            return;
        }
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(guideView);
        builder.setAlpha(180);
        builder.setHighTargetPadding(ScreenUtils.dp2px(activity, 10.0F));
        builder.setExitAnimationId(R.anim.anim_fade_out);
        builder.እ(new GuideBuilder.u19c3() {
            @Override
            public void onDismiss() {
                // On dismissal the presenter reloads the guide state, KEY_ANSWER_GUIDE_2 is saved,
                // the key view is clicked on the user's behalf, and listeners get
                // GuideEvent(false).
                guideShowing = false;
                if (presenter != null) {
                    presenter.loadGuide("update");
                }
                SpUtils.putBoolean("KEY_ANSWER_GUIDE_2", true);

                if (nextClickView != null) {
                    nextClickView.performClick();
                }
                EventBus.getDefault().post(new GuideEvent(false));
            }

            @Override
            public void onShown() {
                guideShowing = true;
            }

            @Override
            public void ኍ() {
            }

            @Override
            public void ᳮ() {
            }
        });
        builder.addComponent(new GuideOverlayComponent());
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(activity);
    }

    /**
     * Clears any running animation first, so that the slide-in from anim_top_in restarts from its
     * beginning at a constant speed.
     */
    private void slideIn(View target) {
        if (target == null || isActivityGone()) return;
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.anim_top_in);
        LinearInterpolator interpolator = new LinearInterpolator();
        anim.setInterpolator(interpolator);
        target.clearAnimation();
        target.startAnimation(anim);
    }

    /**
     * Selects exactly the cell whose id equals position and clears all others. Setting showAnim
     * true on every cell keeps the next rebind from replaying completion animations.
     */
    private void selectGrid(int position) {
        for (IdiomCharsBean.GridsBean grid : gridList) {
            grid.setShowAnim(true);
            grid.setSelect(grid.getId() == position);
        }
    }

    /**
     * Runs after each key placement. For each idiom not yet complete, it checks that every blank
     * holds its right key. An idiom with no blanks leaves isCorrect false and is never marked
     * complete here, but the auto-submit check ignores such idioms.
     */
    private void updateCompletion() {
        if (idiomList == null || idiomList.isEmpty()) {
            return;
        }
        // Counted from scratch. Idioms complete from earlier runs are counted and skipped without
        // being checked again.
        completeSum = 0;
        for (IdiomCharsBean idiom : idiomList) {
            if (idiom.isComplete()) {
                completeSum++;
                continue;
            }
            List<IdiomCharsBean.GridsBean> grids = idiom.getGrids();
            boolean isCorrect = false;
            for (IdiomCharsBean.GridsBean grid : grids) {
                // Fixed cells are skipped. The first blank that is empty or holds a wrong
                // character decides the idiom is incomplete and stops the scan.
                if (grid == null || !grid.isSpace()) {
                    continue;
                }
                if (!TextUtils.isEmpty(grid.getIdiom()) && TextUtils.equals(grid.getIdiom(), grid.getRightKey())) {
                    isCorrect = true;
                } else {
                    isCorrect = false;
                    break;
                }
            }
            idiom.setComplete(isCorrect);

            if (isCorrect) {
                completeSum++;
                // Marks every gridList cell that shares an id with this idiom's grids as complete,
                // with showAnim false, so the next bind plays its scale and fly.
                if (gridList != null && !gridList.isEmpty()) {
                    for (IdiomCharsBean.GridsBean grid : gridList) {
                        for (IdiomCharsBean.GridsBean grid2 : grids) {
                            if (grid2.getId() == grid.getId()) {
                                grid.setComplete(true);
                                grid.setShowAnim(false);
                            }
                        }
                    }
                    // Walking in id order, completed cells lose their selection until the first
                    // empty blank is reached, which is selected and ends the walk.
                    for (IdiomCharsBean.GridsBean grid : gridList) {
                        if (grid.isComplete()) {
                            grid.setSelect(false);
                        }
                        if (grid.isSpace() && TextUtils.isEmpty(grid.getIdiom())) {
                            grid.setSelect(true);
                            break;
                        }
                    }
                    if (idiomAdapter != null) {
                        // The animation state is reset before the rebind, so this idiom's cells
                        // stagger from 80 ms and the lucky pack fires once more.
                        animDelay = 0;
                        luckyAnimStarted = false;
                        idiomAdapter.notifyDataSetChanged();
                    }
                }

                if (completeSum == 1 && presenter != null) {
                    DebugLog.debug("AnswerIdiomView", "cacheFeedAd");
                }
                DebugLog.debug("AnswerIdiomView", "completeSum = " + completeSum);
            } else if (gridList != null && !gridList.isEmpty()) {
                // A wrong key just placed keeps the selection; otherwise move it to the next empty space
                boolean needReset = true;
                for (IdiomCharsBean.GridsBean grid : gridList) {
                    // selectedKey's id is the cell it was just placed into. If that cell now holds
                    // a wrong character the selection stays there, so onUpdate shows the error
                    // state and the user can replace the character.
                    if (selectedKey != null && selectedKey.getId() == grid.getId()) {
                        if (!TextUtils.equals(grid.getIdiom(), grid.getRightKey())) {
                            needReset = false;
                            break;
                        }
                    }
                }

                // Otherwise all selection is cleared and the first empty blank in id order is
                // selected. If no blank is empty, nothing stays selected.
                if (needReset) {
                    for (IdiomCharsBean.GridsBean grid : gridList) {
                        grid.setSelect(false);
                    }
                    for (IdiomCharsBean.GridsBean grid : gridList) {
                        if (grid.isSpace() && TextUtils.isEmpty(grid.getIdiom())) {
                            grid.setSelect(true);
                            break;
                        }
                    }
                }
                if (idiomAdapter != null) {
                    idiomAdapter.notifyDataSetChanged();
                }
            }
        }

        // Submit once every idiom with blanks is complete
        boolean autoSubmit = true;
        // Every idiom with blanks must be complete. If so, submitWithMoney(0) runs after 1500 ms,
        // unless the activity has gone by then.
        for (IdiomCharsBean idiom : idiomList) {
            if (idiom.isHasSpace() && !idiom.isComplete()) {
                autoSubmit = false;
                break;
            }
        }
        if (autoSubmit) {
            MainHandler.postDelayed(new DelayTask() {
                @Override
                public void run() {
                    if (isActivityGone()){
                        return;
                    }
                    submitWithMoney(0);
                }
            }, 1500);
        }
    }

    /**
     * Reuses a single ScaleAnimation to 110% around the centre. CycleInterpolator(1) goes out and
     * back in each run, and repeat count 3 gives four 200 ms pulses, 800 ms in all.
     */
    public void pulseView(View view) {
        if (luckyScaleAnim == null) {
            luckyScaleAnim = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        luckyScaleAnim.setInterpolator(new CycleInterpolator(1f));
        luckyScaleAnim.setRepeatCount(3);
        luckyScaleAnim.setDuration(200);
        view.startAnimation(luckyScaleAnim);
    }

    /**
     * Rebuilds keyList from answer_str for each question and shuffles it, so keys do not follow
     * the server's order. A null answer list or missing recycler leaves the previous keys in
     * place.
     */
    private void setupKeys(QuestionsBean question) {
        List<String> keywords = question.getAnswer_str();
        if (answerRecycler == null || keywords == null) {
            return;
        }

        if (keyList == null) {
            keyList = new ArrayList<>();
        }
        keyList.clear();

        for (String word : keywords) {
            keyList.add(new AnswerKeyBean(word));
        }
        Collections.shuffle(keyList);

        if (keyAdapter == null) {
            keyAdapter = new CommonRecyclerAdapter<AnswerKeyBean>(activity, R.layout.model_item_answer_idiom_key) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, AnswerKeyBean item, int position) {
                    // Complete keys are disabled and hidden. Placed keys are hidden but stay
                    // clickable, and onKeyItemClick ignores them.
                    helper.setText(R.id.idiomKeyTv, item.getAnswer_str());
                    if (item.isComplete()) {
                        helper.getView().setEnabled(false);
                        helper.setVisible(R.id.idiomKeyTv, false);
                    } else {
                        helper.setVisible(R.id.idiomKeyTv, !item.isHide());
                    }
                }
            };
        }

        answerRecycler.setAdapter(keyAdapter);
        keyAdapter.replaceAll(keyList);
        answerRecycler.setVisibility(View.VISIBLE);

        keyAdapter.setOnItemClickListener((holder, view, position) -> onKeyItemClick(holder, view, position));
    }

    /**
     * Places the tapped key's character into the selected cell. For example, if cell 20 holds key
     * k1's character (k1.id 20) and k2 is tapped, k1 reappears with id -1, cell 20 takes k2's
     * character, and k2 is hidden with id 20.
     */
    private void onKeyItemClick(RecyclerView.ViewHolder holder, View view, int position) {
        if (!ClickUtils.isValidClick()){
            return;
        }
        if (keyList == null || keyList.size() <= position || position < 0) {
            return;
        }
        selectedKey = keyList.get(position);
        // The click sound or hook runs for any key in range, including hidden keys that are then
        // ignored.
        AdManager.playClick();
        if (selectedKey == null || selectedKey.isHide()) {
            return;
        }
        if (gridList == null || gridList.isEmpty()) {
            return;
        }
        IdiomCharsBean.GridsBean grid = null;
        for (IdiomCharsBean.GridsBean item : gridList) {
            if (item.isSelect()) {
                grid = item;
                break;
            }
        }
        // With no selected cell the tap does nothing, though selectedKey has already changed.
        if (grid == null) {
            return;
        }

        if (!TextUtils.isEmpty(grid.getIdiom()) && keyList != null && !keyList.isEmpty()) {
            for (AnswerKeyBean key : keyList) {
                if (key.getId() == grid.getId()) {
                    key.setHide(false);
                    key.setId(-1);
                    break;
                }
            }
            keyAdapter.notifyDataSetChanged();
        }

        grid.setIdiom(selectedKey.getAnswer_str());
        if (idiomAdapter != null) {
            // Item position is taken from the cell id, which matches the adapter position for
            // cells placed by setupGrids.
            idiomAdapter.notifyItemChanged(grid.getId());
        }
        selectedKey.setHide(true);
        selectedKey.setId(grid.getId());

        keyAdapter.notifyItemChanged(position);
        syncGridIdiom(grid);
        // Syncing comes first because updateCompletion reads the idioms' grids rather than
        // gridList.
        updateCompletion();
    }

    /**
     * Only blanks of incomplete idioms react. An empty blank just becomes the selection. A filled
     * blank is selected and emptied, and the key holding its id goes back to the pad.
     */
    private void onGridItemClick(RecyclerView.ViewHolder holder, View view, int position) {
        if (gridList == null || gridList.size() <= position || position < 0) {
            return;
        }
        IdiomCharsBean.GridsBean grid = gridList.get(position);
        AdManager.playClick();
        if (grid == null || grid.isComplete() || !grid.isSpace()) {
            return;
        }
        if (TextUtils.isEmpty(grid.getIdiom())) {
            selectGrid(grid.getId());
            idiomAdapter.notifyDataSetChanged();
            return;
        }

        selectGrid(grid.getId());
        grid.setIdiom("");
        idiomAdapter.notifyDataSetChanged();
        syncGridIdiom(grid);

        if (keyList == null || keyList.isEmpty()) {
            return;
        }
        for (AnswerKeyBean key : keyList) {
            if (key.getId() == grid.getId()) {
                key.setHide(false);
                key.setId(-1);
                break;
            }
        }
        if (keyAdapter != null) {
            keyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Progress is the level start plus the completed fraction, scaled by 100. For example, start 2
     * with 1 of 4 idioms complete gives 2.25, shown as 225 on a bar whose max is end×100, such as
     * 500 for end 5.
     */
    private void updateProgress() {
        if (isActivityGone() || luckyPackPb == null || idiomList.isEmpty()){
            return;
        }
        if (questionBean == null) {
            return;
        }
        float progress = questionBean.getLevel_rate_start() + (float) completeSum / idiomList.size();
        luckyPackPb.setMax(questionBean.getLevel_rate_end() * 100);
        luckyPackPb.setProgress((int) (progress * 100));
    }

    /**
     * Loads the ad view with Config.experimentId turned into a string and 5 as the second
     * argument.
     */
    private void loadAd() {
        if (adView != null) {
            adView.loadAd("" + Config.experimentId, 5);
        }
    }

    private void checkGuideIfNeeded() {
        if (presenter != null) {
            presenter.checkGuide();
        }
    }

    private void requestAnswerPage() {
        if (presenter != null) {
            presenter.loadAnswerPage();
        }
    }

    /**
     * Hands the red packet progress and first-time flag to the host, and does nothing without
     * callbacks.
     */
    private void requestRed(int redProgress, boolean isFirst) {
        if (callbacks != null) {
            callbacks.showAnswerRedPacket(redProgress, isFirst);
        }
    }

    /**
     * Returns early on an empty question or grid list, and then the grid adapter is not refreshed.
     * Every grid id must lie in 0..80, because it indexes gridList directly.
     */
    private void setupGrids(QuestionsBean question) {
        idiomList = question.getIdiom();
        if (idiomList == null || idiomList.isEmpty()
                || gridList == null || gridList.isEmpty()) {
            return;
        }

        // All 81 cells are reset first, so cells from the previous question and from skipped
        // idioms come back in their reset state.
        for (IdiomCharsBean.GridsBean grid : gridList) {
            grid.resetBean();
        }
        for (IdiomCharsBean idiom : idiomList) {
            List<String> chars = idiom.getChars();
            List<IdiomCharsBean.GridsBean> grids = idiom.getGrids();
            // An idiom is skipped when its grids and characters differ in count, because each grid
            // takes the character at the same index.
            if (grids == null || grids.isEmpty() || chars == null || grids.size() != chars.size()) {
                continue;
            }
            for (int i = 0, size = grids.size(); i < size; i++) {
                IdiomCharsBean.GridsBean grid = grids.get(i);
                // Blanks start empty and keep their character as the right key. The idiom is
                // marked as having blanks, which the auto-submit check relies on.
                grid.setIdiom(grid.isSpace() ? "" : chars.get(i));
                if (grid.isSpace()) {
                    grid.setRightKey(chars.get(i));
                    idiom.setHasSpace(true);
                }
                gridList.set(grid.getId(), grid);
            }
        }

        // The first blank in id order becomes the selection, and its right key is what checkAnswer
        // looks for.
        for (IdiomCharsBean.GridsBean grid : gridList) {
            if (grid.isSpace()) {
                grid.setSelect(true);
                currentRightKey = grid.getRightKey();
                break;
            }
        }
        setupGridAdapter();
    }

    /**
     * Also runs on pull-to-refresh and on the again-answer button. It asks the presenter for the
     * banner and reloads the ad.
     */
    public void refresh() {
        if (presenter != null) {
            presenter.loadBanner();
        }
        loadAd();
    }

    private void onHowToAnswer() {
        if (callbacks != null) {
            callbacks.showIdiomGuide();
        }
    }

    /**
     * Submits the question number and reward type as strings, with "1" as the third argument, then
     * reloads the ad.
     */
    private void submitWithMoney(int rewardType) {
        QuestionsBean question = questionBean.getQuestions();
        if (presenter != null && question != null) {
            presenter.submitAnswer("" + question.getQuestion_num(), "" + rewardType, "1");
        }
        loadAd();
    }

    /**
     * Inflates with a null parent, so the host must add getRootView to its own container. Without
     * an activity no view is built.
     */
    public void createView(Bundle args) {
        if (activity == null) {
            return;
        }
        rootLay = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.view_answer_idiom, null);
        initViews(rootLay);
        refresh();
    }

    public void onVisible() {
    }

    public void onHidden() {
    }

    private void afterShow() {
    }

    public View getRootView() {
        return rootLay;
    }

    /**
     * true shows the root and slides in the scroll view. false before any answer result only
     * refreshes, and false afterwards hides both recyclers and the root.
     */
    public void showGrid(boolean bool) {
        if (rootLay == null) {
            return;
        }
        if (!bool && lastResult == null) {
            refresh();
            return;
        }
        if (bool) {
            rootLay.setVisibility(View.VISIBLE);
            slideIn(scrollView);
        } else {
            if (idiomRecycler != null && answerRecycler != null) {
                idiomRecycler.setVisibility(View.INVISIBLE);
                answerRecycler.setVisibility(View.INVISIBLE);
            }
            rootLay.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the toast only when finish_num is positive, equals need_num, and is_tx is false. For
     * example, finish 3 with need 3 shows it, while finish 2 with need 3 does not.
     */
    public void checkTxTask(DailyTaskResultBean.Result data) {
        if (data == null) {
            return;
        }
        DailyTaskResultBean.Result.Task task = data.getCgrwtx();
        if (task == null) {
            return;
        }
        int finishNum = task.getFinish_num();
        int needNum = task.getNeed_num();
        boolean isTx = task.is_tx();
        if (finishNum <= 0 || finishNum != needNum || isTx) {
            return;
        }
        ToastHelper.INSTANCE.showToast("恭喜完成提现任务！\n返回首页可领取提现奖励");
    }

    /**
     * A pass red packet sets passRedPending and plays the reward animation, whose end handler
     * reads the flag. Any other red packet goes to the host to show.
     */
    public void onRedResult(RedPackageBean redPack, boolean passRed) {
        if (isActivityGone()) {
            return;
        }
        if (passRed) {
            passRedPending = true;
            showRedMoney(redPack);
        } else {
            if (callbacks != null) {
                callbacks.showRedPacket(redPack);
            }
        }
    }

    public void showRedMoney(RedPackageBean redPack) {
        if (isActivityGone()) {
            return;
        }
        // The formatted amount is shown with a leading plus sign in the reward overlay.
        String amount = MoneyFormatter.format(redPack.getRed());
        showRewardAnim(amount);
    }

    /**
     * Merges three fields into the current question. live is taken only when the page supplies
     * one, so an absent value keeps the old one.
     */
    public void updatePageData(AnswerPageBean pageBean) {
        if (isActivityGone()) {
            return;
        }
        if (pageBean != null && questionBean != null) {
            questionBean.setRemove_red_num(pageBean.getRemove_red_num());
            questionBean.setWithdrawal_limit(pageBean.getWithdrawalLimit());
            if (pageBean.getLive() != null) {
                questionBean.setLive(pageBean.getLive());
            }
        }
    }

    // The click is routed through the aspect, which then runs handleClick
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = AspectFactory.makeJoinPoint(pointcut, this, this, view);
        VoiceAspect aspect = VoiceAspect.aspectOf();
        Object[] closureArgs = {this, view, joinPoint};
        // The closure array holds this, the view and the join point, in the same order as
        // handleClick's parameters.
        aspect.aroundClick(new AnswerViewClickInvoker(closureArgs).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    /**
     * A null question or missing questions finishes the activity with a toast. Otherwise it fills
     * the header, grid and keys, and then configures both progress sections from the raw rate
     * values.
     */
    public void showQuestion(QuestionIdiomBean question) {
        if (isActivityGone()) {
            return;
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (question == null || question.getQuestions() == null) {
            ToastUtils.showShort("获取题目失败！");
            if (activity != null && !activity.isDestroyed()) {
                activity.finish();
            }
            return;
        }

        questionBean = question;
        QuestionsBean questions = question.getQuestions();

        txMoneyTv.setText(MoneyFormatter.formatLimit(question.getWithdrawal_limit()));
        levelTv.setText("第" + questions.getQuestion_num() + "关");
        setupGrids(questions);
        setupKeys(questions);

        // A negative rate hides the lucky pack. Equal start and end with no red record requests
        // the red packet, so start 5 and end 5 give requestRed(5, first flag).
        if (question.getLevel_rate_start() < 0 || question.getLevel_rate_end() < 0) {
            luckyPackFl.setVisibility(View.GONE);
        } else {
            luckyPackFl.setVisibility(View.VISIBLE);
            luckyPackPb.setMax(question.getLevel_rate_end());
            luckyPackPb.setProgress(question.getLevel_rate_start());
            if (question.getLevel_rate_start() == question.getLevel_rate_end() && !question.isQuestion_red_record()) {
                requestRed(question.getLevel_rate_start(), question.isIs_first_get_question_red());
            }
        }

        // The withdraw section shows only for a positive end. Its tip fills the count and
        // formatted money into the string resource and renders it as compact HTML.
        if (question.getWithdraw_rate_end() <= 0) {
            txTargetLay.setVisibility(View.GONE);
        } else {
            txTargetLay.setVisibility(View.VISIBLE);
            redPackPb.setMax(question.getWithdraw_rate_end());
            redPackPb.setProgress(question.getWithdraw_rate_start());
            String tips = activity.getString(R.string.answer_red_pack_tips, "" + question.getWithdraw_rule_num(), MoneyFormatter.format(question.getWithdraw_rule_money()));
            redPackTipsText.setText(Html.fromHtml(tips, Html.FROM_HTML_MODE_COMPACT));

            // Reaching the withdraw target uses the same stored-index rule as onAnswerSuccess, so
            // the dialog shows once per target value.
            if (question.getWithdraw_rate_start() == question.getWithdraw_rate_end()) {
                int showIndex = SpUtils.getInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", 0);
                if (showIndex == question.getWithdraw_rate_end()) {
                    SpUtils.putBoolean("KEY_ANSWER_TX_DIALOG_SHOW", true);
                } else {
                    SpUtils.putInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", question.getWithdraw_rate_end());
                    SpUtils.putBoolean("KEY_ANSWER_TX_DIALOG_SHOW", false);
                }
                checkTxDialog();
            }
        }

        afterShow();
        // Posted so the guide check runs after the grid lays out. checkAnswer reads child views
        // that must already exist.
        idiomRecycler.post(() -> checkGuideIfNeeded());
    }

    /**
     * Stops the refresh spinner first. Code 11007 shows the message for longer and finishes every
     * activity in the stack, code 3002 offers the add-life dialog when live data exists, and other
     * codes show the message briefly.
     */
    public void onFail(int code, String message) {
        if (isActivityGone()) {
            return;
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (code == 11007) {
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.postLong(message);
            }
            ActivityStack.getInstance().finishAll();
            return;
        }
        if (code == 3002) {
            if (questionBean != null && questionBean.getLive() != null && callbacks != null) {
                callbacks.showAddLifeDialog(questionBean.getLive());
            }
            return;
        }
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    /**
     * Finds the key view whose text equals currentRightKey and guides the user to it. With no keys
     * bound or no question, listeners get GuideEvent(false) instead.
     */
    public void checkAnswer() {
        if (isActivityGone()) {
            return;
        }
        if (answerRecycler == null || answerRecycler.getChildCount() <= 0 || questionBean == null || questionBean.getQuestions() == null) {
            EventBus.getDefault().post(new GuideEvent(false));
            return;
        }

        TextView keyTv = null;
        View keyView = null;
        for (int i = 0; i < answerRecycler.getChildCount(); i++) {
            if (i >= answerRecycler.getChildCount()) {
                continue;
            }
            View child = answerRecycler.getChildAt(i);
            TextView tv = child.findViewById(R.id.idiomKeyTv);
            if (tv != null && TextUtils.equals(currentRightKey, tv.getText())) {
                keyTv = tv;
                keyView = child;
                // A match at child 0 is swapped in keyList with index 2, or with index 1 when
                // there are only two children, and the guide targets that child. For example, keys
                // [A,B,C,…] with right key A become [C,B,A,…] and point at child 2.
                if (i == 0 && answerRecycler.getChildCount() > 2) {
                    Collections.swap(keyList, 0, 2);
                    if (keyAdapter != null) {
                        keyAdapter.replaceAll(keyList);
                    }
                    keyView = answerRecycler.getChildAt(2);
                    keyTv = keyView.findViewById(R.id.idiomKeyTv);
                    break;
                } else if (i == 0 && answerRecycler.getChildCount() > 1) {
                    Collections.swap(keyList, 0, 1);
                    if (keyAdapter != null) {
                        keyAdapter.replaceAll(keyList);
                    }
                    keyView = answerRecycler.getChildAt(1);
                    keyTv = keyView.findViewById(R.id.idiomKeyTv);
                    break;
                }
            }
        }
        // With no match, keyTv is null and showAnswerGuide posts GuideEvent(false).
        showAnswerGuide(keyTv, keyView);
    }

    /**
     * Loads the daily task before any other check, then stores the result and decides between the
     * withdraw dialog, a level red packet, or marking the presenter busy.
     */
    public void onAnswerSuccess(AnswerResultBean result) {
        presenter.loadDailyTask();
        if (isActivityGone()) {
            return;
        }
        if (questionBean == null) {
            return;
        }

        lastResult = result;
        boolean txNeeded = false;
        boolean handledRed = false;
        // Values are compared raw, so equal start and end above zero counts as reaching the target.
        int txStart = result.getWithdraw_rate_start();
        int txEnd = result.getWithdraw_rate_end();
        if (txStart == txEnd && txEnd > 0) {
            int showIndex = SpUtils.getInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", 0);
            if (showIndex == txEnd) {
                SpUtils.putBoolean("KEY_ANSWER_TX_DIALOG_SHOW", true);
            } else {
                SpUtils.putInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", txEnd);
                SpUtils.putBoolean("KEY_ANSWER_TX_DIALOG_SHOW", false);
            }
            checkTxDialog();
            txNeeded = true;
        }

        // A level red packet is due when start equals end, there is no red record, and start is
        // not negative.
        if (result.getLevel_rate_start() == result.getLevel_rate_end()
                && !result.isQuestion_red_record()
                && result.getLevel_rate_start() >= 0) {
            if (!txNeeded) {
                requestRed(result.getLevel_rate_start(), result.isIs_first_get_question_red());
            } else {
                presenter.hasLoaded = true;
            }
            handledRed = true;
        }

        // Only when neither a red packet nor the withdraw case applied does the presenter get
        // marked busy at once.
        if (!handledRed && !txNeeded) {
            markBusy();
        }
    }

    public void markBusy() {
        if (presenter != null) {
            presenter.setBusy(true);
        }
    }

    /**
     * A user with the first-red flag and a flow count of at most 1 gets a red packet request with
     * progress 99999999. Everyone else just marks the presenter busy.
     */
    public void checkPassRed() {
        if (!isActivityGone() && questionBean != null
                && questionBean.isIs_first_get_question_red()
                && questionBean.getUser_flow_Nums() <= 1) {
            requestRed(99999999, questionBean.isIs_first_get_question_red());
            return;
        }
        markBusy();
    }

    /**
     * Shows the overlay with "+amount" and plays the reward animation, whose listener from
     * setupRewardAnim finishes the flow. It does nothing if any of the three views is missing.
     */
    private void showRewardAnim(String amount) {
        if (moneyAnimLay != null && addMoneyLav != null && addMoneyTv != null) {
            addMoneyTv.setText("+" + amount);
            moneyAnimLay.setVisibility(View.VISIBLE);
            addMoneyLav.playAnimation();
        }
    }

    public void onRelease() {
    }

    /**
     * Checked by every delayed task and presenter callback, since these can arrive after the
     * activity has started finishing or been destroyed.
     */
    final boolean isActivityGone() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Runs each click after a second debounce check. The lucky pack toggles its tips image, which
     * hides itself after 1500 ms. The other buttons open the idiom guide, refresh, go back, or
     * only record a tracking event.
     */
    static final void handleClick(AnswerView target, View view, JoinPoint joinPoint) {
        if (!ClickUtils.isValidClick()){
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.luckyPackFl) {
            if (target.luckyPackTipsIv != null) {
                if (target.luckyPackTipsIv.getVisibility() != View.VISIBLE) {
                    target.luckyPackTipsIv.setVisibility(View.VISIBLE);
                    MainHandler.postDelayed(new DelayTask() {
                        @Override
                        public void run() {
                            if (target.isActivityGone()){
                                return;
                            }
                            target.luckyPackTipsIv.setVisibility(View.GONE);
                        }
                    }, 1500);
                } else {
                    target.luckyPackTipsIv.setVisibility(View.GONE);
                }
            }
        } else if (viewId == R.id.howAnswerIv) {
            target.onHowToAnswer();
        } else if (viewId == R.id.againAnswerIv) {
            target.refresh();
        } else if (viewId == R.id.topHomeIv) {
            if (target.activity != null) {
                target.activity.onBackPressed();
            }
        } else if (viewId == R.id.fastPassFl) {
            EventTracker.getInstance().onEvent(target.activity, "jdcg_quicklypass_click");
        }
    }

    static {
        // Builds the onClick method-execution part once, when the class loads. The file name,
        // signature strings and 212 are passed as they stand.
        AspectFactory factory = new AspectFactory("AnswerIdiomView.java", AnswerView.class);
        pointcut = factory.makeMethodExecution("method-execution",
                factory.makeSignature("1", "onClick", "com.garrilix.answer.view.AnswerIdiomView", "android.view.View", "v", "", "void"),
                212);
    }
}
