package unnamed;

import android.view.View;

/**
 * The click listener that a binding sets on a view: it hands the click, with the id of the view's
 * callback in the binding, to the binding.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /** The binding, which takes its clicks in _internalCallbackOnClick. */
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }

    private final Listener listener;
    private final int sourceId;

    /**
     * One dispatcher per view. The binding, as listener, is shared, and sourceId tells the views
     * apart.
     */
    public ClickDispatcher(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId, view);
    }
}
