package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.R;

/**
 * Binding for fragment_answer_idiom_thousand: the thousand-level page's header (back, title,
 * lives, add life, idiom progress), its level row, idiom grid and key pad, and the loading view.
 */
public abstract class FragmentAnswerIdiomThousandBinding extends ViewDataBinding {

    @NonNull
    public final TextView addLifeTv;

    @NonNull
    public final ImageView backIv;

    /**
     * The root view at slot 0, a FrameLayout holding the rest of the page.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RecyclerView idiomRecyclerView;

    @NonNull
    public final RecyclerView keyRecyclerView;

    @NonNull
    public final RecyclerView levelRecyclerView;

    @NonNull
    public final TextView livesTv;

    /**
     * A TextView, so the loading state shows as text; toggling its visibility is left to callers.
     */
    @NonNull
    public final TextView loadingView;

    @NonNull
    public final TextView progressTv;

    @NonNull
    public final TextView titleTv;

    /**
     * Argument order must match the Impl's casts: addLifeTv comes from slot 4, backIv from 1,
     * container from 0 and titleTv from 2.
     */
    protected FragmentAnswerIdiomThousandBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView addLifeTv
        , ImageView backIv
        , FrameLayout container
        , RecyclerView idiomRecyclerView
        , RecyclerView keyRecyclerView
        , RecyclerView levelRecyclerView
        , TextView livesTv
        , TextView loadingView
        , TextView progressTv
        , TextView titleTv
    ) {
        // Fields are final and set once here; callers reach the page's views only through them.
        super(_bindingComponent, _root, _localFieldCount);
        this.addLifeTv = addLifeTv;
        this.backIv = backIv;
        this.container = container;
        this.idiomRecyclerView = idiomRecyclerView;
        this.keyRecyclerView = keyRecyclerView;
        this.levelRecyclerView = levelRecyclerView;
        this.livesTv = livesTv;
        this.loadingView = loadingView;
        this.progressTv = progressTv;
        this.titleTv = titleTv;
    }

    @NonNull
    public static FragmentAnswerIdiomThousandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAnswerIdiomThousandBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the fragment must return or add
        // binding.getRoot().
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAnswerIdiomThousandBinding bind(@NonNull View view) {
        // The view must be the root of fragment_answer_idiom_thousand; that layout id is passed
        // on.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAnswerIdiomThousandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because this layout id maps to this binding type.
        return (FragmentAnswerIdiomThousandBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_answer_idiom_thousand, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentAnswerIdiomThousandBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAnswerIdiomThousandBinding) bind(component, view, R.layout.fragment_answer_idiom_thousand);
    }
}
