package unnamed;

import android.view.View;

/**
 * The click listener that a binding sets on a view: it hands the click, with the id of the view's
 * callback in the binding, to the binding.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /** A binding that takes its clicks in _internalCallbackOnClick. */
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }

    /** A binding that takes its clicks in onClick. */
    public interface Callback2 {
        void onClick(int sourceId, View callbackArg_0);
    }

    private final Listener listener;
    private final Callback2 callback;
    private final int sourceId;

    public ClickDispatcher(Listener listener, int sourceId) {
        this.listener = listener;
        this.callback = null;
        this.sourceId = sourceId;
    }

    public ClickDispatcher(Callback2 callback, int sourceId) {
        this.listener = null;
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) listener._internalCallbackOnClick(sourceId, view);
        else callback.onClick(sourceId, view);
    }
}
