package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A long-click callback for child views of a BaseQuickAdapter item.
 */
public interface ItemChildLongClickListener {
    /**
     * Callback method to be invoked when an itemchild is long clicked in this adapter.
     *
     * @param adapter  The adapter where the itemchild have been clicked.
     * @param view     The itemchild have been clicked.
     * @param position The position of the view in the adapter.
     */
    boolean onItemChildLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
