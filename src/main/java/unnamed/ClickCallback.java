package unnamed;

import android.view.View;

/**
 * The click listener that the bindings give their views: it hands each click to the binding with
 * the id of its source view.
 */
public final class ClickCallback implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public ClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // sourceId tells the binding which of its callbacks this click belongs to, since one
        // listener serves many views.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
