/*
 * Shows four fixed guide pages, each a title and a looping Lottie animation, built by an inner
 * adapter from the list that initItems fills in the constructor. Finger swipes never reach the
 * pager, so pages change only through previousPage and nextPage, and FadePageTransformer fades the
 * neighbouring pages during the slide. An AutoScrollTask is run once in the constructor, and
 * stopAutoScroll removes any queued run of it on touch, when the window is hidden and on detach.
 */
package com.garrilix.answer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.answer.R;
import com.garrilix.common.bean.ccy.IdiomGuideBannerBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义ViewPager,暂不实现手动滑动
 */
public class IdiomGuideBannerViewPager extends ViewPager {

    private List<IdiomGuideBannerBean> items;

    private boolean looping = false;


    private IdiomGuideBannerViewPager.AutoScrollTask autoScroll;

    public IdiomGuideBannerViewPager(@NonNull Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The items must exist before setAdapter, since the adapter's getCount reads them. An
        // offscreen limit equal to the item count keeps all four pages alive once they are
        // created.
        initItems();
        setAdapter(new IdiomGuideBannerViewPager.GuideAdapter());
        setOffscreenPageLimit(items.size());
        setCurrentItem(0);

        autoScroll = new IdiomGuideBannerViewPager.AutoScrollTask(this);
        autoScroll.run();

        setPageTransformer(true, new FadePageTransformer());
    }

    private void initItems() {
        items = new ArrayList<>();
        items.add(new IdiomGuideBannerBean("点击下方的文字，将选定的字填入红框内，再次点击该字，可以将这个字撤回","idiomguide1.json"));
        items.add(new IdiomGuideBannerBean("点击空白的待填字块，\n可切换选中的字块","idiomguide2.json"));
        items.add(new IdiomGuideBannerBean("字块的颜色变绿，则表示成语正确，\n文字变红，表示该成语错误","idiomguide3.json"));
        items.add(new IdiomGuideBannerBean("正确完成全部成语，即可通关","idiomguide4.json"));
    }

    /**
     * Each page view serves as its own key: instantiateItem adds the inflated layout to the
     * container and returns it, isViewFromObject compares by identity, and destroyItem removes
     * that same view.
     */
    class GuideAdapter extends PagerAdapter {

        @Override

        public int getCount() {



            // With looping false, this is the item count, 4; a null list gives 0.
            return items == null ? 0 : looping ? Integer.MAX_VALUE : items.size();

        }



        @Override

        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {

            return view == object;

        }

        @NonNull

        @Override

        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View guideLayout = LayoutInflater.from(getContext()).inflate(R.layout.indiomguide_layout,null);

            TextView titleText = guideLayout.findViewById(R.id.indiomguide_title);

            titleText.setText(items.get(position).getTitle());

            LottieAnimationView lottieAnimationView = guideLayout.findViewById(R.id.indiomguide_Lottie);
            lottieAnimationView.setAnimation(items.get(position).getJsonSrcFile());
            lottieAnimationView.loop(true);
            lottieAnimationView.playAnimation();

            container.addView(guideLayout);

            return guideLayout;

        }

        @Override

        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            container.removeView((View) object);

        }

    }

    @Override

    public boolean dispatchTouchEvent(MotionEvent ev) {

        // 按下时停止自动轮播

        if (looping && ev.getAction() == MotionEvent.ACTION_DOWN) {

            stopAutoScroll();

        }
        // Returning true without calling super consumes every touch, so neither swiping nor the
        // page content ever receives it.
        return true;
    }

    public int getIdiomGuideSize()
    {
       return items != null ? items.size() : 0;
    }

    @Override

    protected void onDetachedFromWindow() {

        super.onDetachedFromWindow();

        stopAutoScroll();

        autoScroll = null;

    }



    @Override

    protected void onWindowVisibilityChanged(int visibility) {

        super.onWindowVisibilityChanged(visibility);

        // 隐藏时停止

        if (visibility != VISIBLE) {

            stopAutoScroll();

        }

    }



    /**
     * Holds the pager through a WeakReference, so a queued task does not keep a detached pager
     * reachable.
     */
    private static class AutoScrollTask implements Runnable {

        private final WeakReference<IdiomGuideBannerViewPager> pagerRef;



        private AutoScrollTask(IdiomGuideBannerViewPager pager) {

            this.pagerRef = new WeakReference<>(pager);

        }



        @Override

        public void run() {

            IdiomGuideBannerViewPager pager = pagerRef.get();

        }

    }



    /**
     * Removes only queued runs of this task. After onDetachedFromWindow the field is null, and
     * this call does nothing.
     */
    public void stopAutoScroll() {

        if (autoScroll != null) {

            removeCallbacks(autoScroll);

        }

    }

    /**
     * ViewPager clamps the index to the page range, so previousPage on page 0 and nextPage on the
     * last page leave the page unchanged. The size check skips the call when there are no pages.
     */
    public void previousPage() {
        if (items != null && items.size() > 0){
            setCurrentItem(getCurrentItem() - 1,true);
        }
    }

    public void nextPage() {
        if (items != null && items.size() > 0){
            setCurrentItem(getCurrentItem() + 1,true);
        }
    }

    /**
     * 渐隐效果
     * 切换页面时透明度在minAlpha(0.4)~1之间变化，超出相邻范围的页面完全透明
     以下这里可以调0.4这个参数就行，0是完全透明，1是完全不透明
     */

    private class FadePageTransformer implements ViewPager.PageTransformer {
        private float minAlpha = 0.4f;
        @Override
        public void transformPage(@NonNull View view, float position) {
            // Alpha falls linearly from 1 at the centre to minAlpha at one page away: position
            // -0.5 gives 0.4 + 0.6 × 0.5 = 0.7, and just past ±1 it drops to 0.
            if (position < -1) {
                ViewCompat.setAlpha(view, 0);
            } else if (position <= 0) {
                ViewCompat.setAlpha(view, minAlpha + (1 - minAlpha) * (position + 1));
            } else if (position <= 1) {
                ViewCompat.setAlpha(view, minAlpha + (1 - minAlpha) * (1 - position));
            } else {
                ViewCompat.setAlpha(view, 0);
            }
        }
    }

}
