/*
 * Declares the typed binding for the frament_answer_win_home layout. It holds the views the screen
 * code uses, two bindable values (task state and user info), and static bind and inflate helpers.
 * The helpers either take a component explicitly or fill in DataBindingUtil's default component.
 * All of them go through ViewDataBinding and cast the result to this type.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.answer.R;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.ApiResource;
import com.garrilix.common.network.BindResultListener;
import com.garrilix.walk.widget.PullRefreshLayout;
import com.garrilix.answer.widget.TextProgressBar;

/**
 * Abstract so that a concrete subclass supplies the two setters and the binding logic.
 */
public abstract class FramentAnswerWinHomeBinding extends ViewDataBinding {
    /**
     * The public view fields are final, so each is set once in the constructor and stays the same
     * for the life of the binding.
     */
    @NonNull
    public final ConstraintLayout clGoAnswer;
    @NonNull
    public final FrameLayout flStatusBar;
    @NonNull
    public final LayoutDefaultPageBinding layoutDefaultPage;
    @NonNull
    public final AppCompatImageView ivThousandsWithdraw;
    @NonNull
    public final PullRefreshLayout pullRefreshLayout;
    @NonNull
    public final RecyclerView rvPassList;
    @NonNull
    public final ShapeConstraintLayout sclMusicSwitch;
    @NonNull
    public final AppCompatImageView sivMusicSwitch;
    @NonNull
    public final ShapeTextView stvRule;
    @NonNull
    public final ShapeTextView stvScrollTip;
    @NonNull
    public final TextProgressBar tpbPassProgressbar;
    @NonNull
    public final AppCompatTextView tvDescription;
    @NonNull
    public final AppCompatTextView tvPassProgressRentTime;
    @NonNull
    public final ViewFlipper vfRollingInfo;
    @Bindable
    protected BindResultListener mTaskState;
    /**
     * Holds the last user info passed to setUserInfo; the subclass reads it when it binds.
     */
    @Bindable
    protected ApiResource mUserInfo;

    /**
     * Binds an already inflated view with the default component; the view must come from this
     * layout for the cast to hold.
     */
    public static FramentAnswerWinHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with the default component; attachToRoot decides whether the new tree is added to
     * root.
     */
    @NonNull
     public static FramentAnswerWinHomeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the root view gets no layout params from a container.
     */
    @NonNull
     public static FramentAnswerWinHomeBinding inflate(
           @NonNull LayoutInflater inflater
     ) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The local field count is passed straight to ViewDataBinding, which sizes its observer slots
     * from it.
     */
    protected FramentAnswerWinHomeBinding(
            @Nullable Object _bindingComponent,
            @NonNull View _root,
            int _localFieldCount,
            @NonNull ConstraintLayout clGoAnswer,
            @NonNull ConstraintLayout clMain,
            @NonNull FrameLayout flStatusBar,
            @NonNull LayoutDefaultPageBinding layoutDefaultPage,
            @NonNull AppCompatImageView ivBgHeader,
            @NonNull AppCompatImageView ivThousandsWithdraw,
            @NonNull PullRefreshLayout pullRefreshLayout,
            @NonNull RecyclerView rvPassList,
            @NonNull ShapeConstraintLayout sclMusicSwitch,
            @NonNull AppCompatImageView sivMusicSwitch,
            @NonNull ShapeTextView stvRule,
            @NonNull ShapeTextView stvScrollTip,
            @NonNull TextProgressBar tpbPassProgressbar,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatTextView tvPassProgressRentTime,
            @NonNull View vLineOne,
            @NonNull ViewFlipper vfRollingInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clGoAnswer = clGoAnswer;
        this.flStatusBar = flStatusBar;
        this.layoutDefaultPage = layoutDefaultPage;
        this.ivThousandsWithdraw = ivThousandsWithdraw;
        this.pullRefreshLayout = pullRefreshLayout;
        this.rvPassList = rvPassList;
        this.sclMusicSwitch = sclMusicSwitch;
        this.sivMusicSwitch = sivMusicSwitch;
        this.stvRule = stvRule;
        this.stvScrollTip = stvScrollTip;
        this.tpbPassProgressbar = tpbPassProgressbar;
        this.tvDescription = tvDescription;
        this.tvPassProgressRentTime = tvPassProgressRentTime;
        this.vfRollingInfo = vfRollingInfo;
    }

    /**
     * Implemented by FramentAnswerWinHomeBindingImpl, which stores the value, marks it dirty and
     * schedules a rebind.
     */
    public abstract void setTaskState(@Nullable BindResultListener taskState);

    public abstract void setUserInfo(@Nullable ApiResource userInfo);

    @Deprecated
    public static FramentAnswerWinHomeBinding bind(@NonNull View view,
                                 @Nullable Object component) {
        // Looks up the binding for this layout id with the given component; the cast assumes the
        // view was inflated from frament_answer_win_home.
        return (FramentAnswerWinHomeBinding)ViewDataBinding.bind(component, view, R.layout.frament_answer_win_home);
    }

    @Deprecated
    @NonNull
    public static FramentAnswerWinHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object component) {
        // inflateInternal inflates this layout and returns its binding, which is cast to this
        // type.
        return (FramentAnswerWinHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frament_answer_win_home, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FramentAnswerWinHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // Behaves like the four-argument form with no parent and attachToRoot false.
        return (FramentAnswerWinHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frament_answer_win_home, null, false, component);
    }
}
