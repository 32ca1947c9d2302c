package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.garrilix.answer.R;

public class GuideHandComponent implements com.binioter.guideview.u19c3 {
    @Override
    public View ᧃ(LayoutInflater layoutInflater) {
        // Inflated with a null parent, so layout params on the layout's root tag are not applied.
        return layoutInflater.inflate(R.layout.layer_answer_error, null);
    }

    @Override
    public int ఉ() {
        return 0;
    }

    @Override
    public int ኍ() {
        return 5;
    }

    @Override
    public int ᳮ() {
        return 32;
    }

    @Override
    public int Ή() {
        return Gravity.CENTER;
    }
}
