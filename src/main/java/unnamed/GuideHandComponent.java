/*
 * Supplies a guide-view component whose view is the inflated layer_answer_error layout, with fixed
 * anchor, fit position and offset values returned on every call.
 */
package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.garrilix.answer.R;

public class GuideHandComponent implements com.binioter.guideview.Component {
    @Override
    public View getView(LayoutInflater layoutInflater) {
        // Inflated without a parent, so no root layout parameters are applied here.
        return layoutInflater.inflate(R.layout.layer_answer_error, null);
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public int getAnchor() {
        return 5;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return Gravity.CENTER;
    }
}
