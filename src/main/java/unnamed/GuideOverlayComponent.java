package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.garrilix.answer.R;

/** The answer guide's pointing hand, laid over the key to tap (GuideView component). */
public class GuideOverlayComponent implements com.binioter.guideview.Component {
    @Override
    public View getView(LayoutInflater layoutInflater) {
        // The view is inflated without a parent; the guide attaches it.
        return layoutInflater.inflate(R.layout.layer_answer_guide, null);
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public int getAnchor() {
        // These are raw Component codes, the same ones GuideCallback uses; keep the two in step.
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }

    @Override
    public int getXOffset() {
        return 0;
    }
}
