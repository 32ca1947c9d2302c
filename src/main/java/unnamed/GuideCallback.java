package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.garrilix.answer.R;

/** The withdraw guide's pointing hand, under the withdraw button (GuideView component). */
public class GuideCallback implements com.binioter.guideview.u19c3 {
    @Override
    public View ᧃ(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.layer_tx_guide, null);
    }

    @Override
    public int ఉ() {
        return 0;
    }

    @Override
    public int ኍ() {
        return 4;
    }

    @Override
    public int ᳮ() {
        return 48;
    }

    @Override
    public int Ή() {
        return 0;
    }
}
