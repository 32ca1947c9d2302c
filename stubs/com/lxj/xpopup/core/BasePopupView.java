// Stand-in for XPopup (com.lxj.xpopup), written from the app's calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.impl.FullScreenPopupView;

/**
 * A popup is a full-screen FrameLayout laid over the activity's content view
 * (android.R.id.content); while a dialog (a DialogFragment's) is open on the activity, it shows,
 * as XPopup shows it, in a window of its own (a dialog) above the open dialogs, unless
 * isViewMode(true). On the first show() it inflates getImplLayoutId() into its content
 * container and calls onCreate(); every show() then calls onShow() and doAfterShow(). dismiss()
 * removes it and calls onDismiss(); onDestroy() follows when the builder asked for
 * isDestroyOnDismiss(true), or when the host activity is destroyed.
 *
 * The popup is a LifecycleOwner: CREATED from its first show, RESUMED while shown, CREATED when
 * dismissed and DESTROYED on destroy, so LiveData observed with it stops with it.
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {

    private final PopupInfo popupInfo = new PopupInfo();
    /** The window the popup shows in; null while it lies over the content. */
    protected android.app.Dialog dialog;
    private LifecycleRegistry lifecycleRegistry;
    private FrameLayout contentContainer;
    private View implView;
    private boolean created;
    private boolean showing;
    private boolean dismissed;
    private boolean destroyed;
    private OnBackPressedCallback backCallback;
    private Lifecycle hostLifecycle;
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss();
            destroyPopup();
        }
    };

    public BasePopupView(Context context) {
        super(context);
        lifecycleRegistry = new LifecycleRegistry(this);
    }

    /** The layout inflated into the popup's content; 0 inflates nothing. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Largest content width in pixels; 0 means no limit. */
    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    /** Content width in pixels; 0 leaves the layout's own width. */
    protected int getPopupWidth() {
        return popupInfo.popupWidth;
    }

    /** Content height in pixels; 0 leaves the layout's own height. */
    protected int getPopupHeight() {
        return popupInfo.popupHeight;
    }

    /** Runs once, after the content has been inflated (popupImplView is set). */
    protected void onCreate() {
        ⅆ();
        ۉ();
        onPopupCreated();
    }

    /** Runs once, right after onCreate(), under the name the app overrides. */
    protected void onPopupCreated() {
    }

    /** onCreate under another name the app overrides; onCreate calls it. */
    protected void ۉ() {
    }

    /** onCreate under the name the app overrides; onCreate calls it. */
    protected void ⅆ() {
    }

    /** Runs on every show, after the popup has been added to the screen. */
    protected void onShow() {
        ᜃ();
        onPopupShow();
    }

    /** onShow under another name the app overrides; onShow calls it. */
    protected void onPopupShow() {
    }

    /** onShow under the name the app overrides; onShow calls it. */
    protected void ᜃ() {
    }

    /** Runs on every show, right after onShow(). */
    protected void doAfterShow() {
    }

    /** Runs on every dismiss, after the popup has been removed from the screen. */
    protected void onDismiss() {
        ᴗ();
        onPopupDismiss();
    }

    /** onDismiss under another name the app overrides; onDismiss calls it. */
    protected void onPopupDismiss() {
    }

    /** onDismiss under the name the app overrides; onDismiss calls it. */
    protected void ᴗ() {
    }

    /** Runs once when the popup is destroyed. */
    protected void onDestroy() {
    }

    /** Runs once when the popup is destroyed, right after onDestroy(). */
    protected void onDestroy2() {
    }

    /** Runs on every show before onShow(), when the content may set its own size. */
    protected void adjustPopupHeight() {
    }

    /** adjustPopupHeight under another name the app overrides; show calls it next. */
    protected void adjustContentHeight() {
    }

    /** The window dialog of the popup; null while it lies over the content. */
    public Dialog getDialog() {
        return dialog;
    }

    /** getDialog() under the name the app calls. */
    public Dialog getPopupDialog() {
        return getDialog();
    }

    /** getPopupImplView() under the name the app calls. */
    public View getContentView() {
        return implView;
    }

    /** The view inflated from getImplLayoutId(); null before the first show. */
    public View getPopupImplView() {
        return implView;
    }

    /** The container that holds popupImplView; null before the first show. */
    public ViewGroup getPopupContentView() {
        return contentContainer;
    }

    /** The popup's options; XPopup.Builder.asCustom copies its own into them. */
    public PopupInfo getPopupInfo() {
        return popupInfo;
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return dismissed;
    }

    /** Whether the popup has been destroyed (and not shown again since). */
    public boolean isPopupDestroyed() {
        return destroyed;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /**
     * Where the content sits: over the whole screen for a FullScreenPopupView, full width at the
     * bottom for a BottomPopupView, wrapped in the centre otherwise.
     */
    private FrameLayout.LayoutParams contentLayoutParams() {
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (this instanceof FullScreenPopupView) {
            return new FrameLayout.LayoutParams(match, match);
        }
        if (this instanceof BottomPopupView) {
            return new FrameLayout.LayoutParams(match, wrap, Gravity.BOTTOM);
        }
        return new FrameLayout.LayoutParams(wrap, wrap, Gravity.CENTER);
    }

    /** Shows the popup over the activity that its context belongs to, above its open dialogs. */
    public BasePopupView show() {
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) return this;
        ViewGroup host = activity.findViewById(android.R.id.content);
        if (host == null) return this;
        // XPopup itself puts every popup in a dialog window unless isViewMode(true); this stub
        // does so only while a dialog fragment's dialog is showing.
        if (!popupInfo.isViewMode && dialog == null && showsDialog(activity)) dialog = newWindow(activity);
        if (!created) createPopup();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        // XPopup fades this shadow in; here it appears at once.
        setBackgroundColor(popupInfo.hasShadowBg ? popupInfo.shadowBgColor : Color.TRANSPARENT);
        ViewGroup.LayoutParams full = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (dialog != null) {
            dialog.setContentView(this, full);
            dialog.show();
        } else {
            host.addView(this, full);
        }
        showing = true;
        dismissed = false;
        watchHost(activity);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        adjustPopupHeight();
        adjustContentHeight();
        // Here onShow runs at once and doAfterShow does nothing; in XPopup, doAfterShow runs
        // onShow after the show animation, which this stub never draws.
        onShow();
        doAfterShow();
        return this;
    }

    /** Removes the popup from the screen; does nothing when it is not showing. */
    public void dismiss() {
        if (!showing) return;
        showing = false;
        dismissed = true;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        // Runs at once here; XPopup calls onDismiss only after its dismiss animation ends.
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) destroyPopup();
    }

    private void createPopup() {
        if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        contentContainer = new ContentContainer(getContext(), this);
        contentContainer.setClickable(true);
        FrameLayout.LayoutParams params = contentLayoutParams();
        if (getPopupWidth() > 0) params.width = getPopupWidth();
        if (getPopupHeight() > 0) params.height = getPopupHeight();
        addView(contentContainer, params);
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            implView = LayoutInflater.from(getContext()).inflate(layoutId, contentContainer, false);
            contentContainer.addView(implView);
        }
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
        created = true;
        destroyed = false;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        onCreate();
    }

    private void destroyPopup() {
        if (!created) return;
        created = false;
        destroyed = true;
        if (hostLifecycle != null) {
            hostLifecycle.removeObserver(hostObserver);
            hostLifecycle = null;
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroy();
        onDestroy2();
        removeAllViews();
        setOnClickListener(null);
        implView = null;
        contentContainer = null;
        dialog = null;
    }

    /** Whether a DialogFragment of the activity (or of one of its fragments) shows its dialog. */
    private static boolean showsDialog(Activity activity) {
        return activity instanceof FragmentActivity
                && showsDialog(((FragmentActivity) activity).getSupportFragmentManager());
    }

    private static boolean showsDialog(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) return true;
            if (fragment.isAdded() && showsDialog(fragment.getChildFragmentManager())) return true;
        }
        return false;
    }

    /** A full-screen, see-through window without a dim of its own; back goes to the popup. */
    private Dialog newWindow(Activity activity) {
        Dialog window = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                if (popupInfo.dismissOnBackPressed) BasePopupView.this.dismiss();
            }
        };
        window.setOnDismissListener(d -> {
            if (!((Dialog) d).isShowing()) dismiss();
        });
        if (window.getWindow() != null) {
            window.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return window;
    }

    private void watchHost(Activity activity) {
        if (activity instanceof ComponentActivity) {
            ComponentActivity owner = (ComponentActivity) activity;
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (popupInfo.dismissOnBackPressed) dismiss();
                }
            };
            owner.getOnBackPressedDispatcher().addCallback(owner, backCallback);
            if (hostLifecycle == null) {
                hostLifecycle = owner.getLifecycle();
                hostLifecycle.addObserver(hostObserver);
            }
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Holds the inflated layout and keeps its width within the popup's getMaxWidth(). */
    private static final class ContentContainer extends FrameLayout {
        private final BasePopupView popup;

        ContentContainer(Context context, BasePopupView popup) {
            super(context);
            this.popup = popup;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int max = popup.getMaxWidth();
            if (max > 0 && MeasureSpec.getSize(widthMeasureSpec) > max) {
                int mode = MeasureSpec.getMode(widthMeasureSpec);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(max,
                        mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : mode);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
