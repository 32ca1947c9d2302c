/*
 * Click handler for one amount cell in the normal-withdrawal grid. The click is routed through
 * VoiceAspect with a join point, and the static onItemClick holds the effect. That effect makes
 * the clicked position the only selected rule in the view's normalRuleList and redraws the grid.
 * The redraw rebinds the cells, which copies the new choice into selectedRule.
 */
package com.garrilix.answer.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectFactory;
import unnamed.VoiceAspect;

class GoldRuleClickListener implements View.OnClickListener {
    final int position;
    final GoldRuleAdapter adapter;

    GoldRuleClickListener(GoldRuleAdapter goldRuleAdapter, int position) {
        this.adapter = goldRuleAdapter;
        this.position = position;
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initClickPointcut();
    }

    private static void initClickPointcut() {
        AspectFactory factory = new AspectFactory("UserWalletView.java", GoldRuleClickListener.class);
        clickJoinPoint = factory.makeStaticPart("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.answer.view.UserWalletView$1$1",
                "android.view.View", "v", "", "void"), 241);

    }

    /**
     * Walks the whole list instead of clearing one old flag, so exactly one rule ends up selected.
     * For example, with three rules and position 1 the flags become false, true, false. A position
     * past the end leaves every flag false.
     */
    static final void onItemClick(GoldRuleClickListener goldRuleClickListener, View v, JoinPoint joinPoint) {
        int size = goldRuleClickListener.adapter.walletView.normalRuleList.size();
        for (int i = 0; i < size; i++) {
            if (goldRuleClickListener.position == i) {
                goldRuleClickListener.adapter.walletView.normalRuleList.get(i).setSelect(true);
            } else {
                goldRuleClickListener.adapter.walletView.normalRuleList.get(i).setSelect(false);
            }
        }
        // The redraw runs GoldRuleAdapter.onUpdate again, and the newly selected row sets
        // selectedRule there.
        goldRuleClickListener.adapter.walletView.goldAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The join point records this listener and the tapped cell, and the invoker given to
        // VoiceAspect carries both.
        JoinPoint joinPoint = AspectFactory.makeJoinPoint(clickJoinPoint, this, this, v);
        VoiceAspect aspect = VoiceAspect.getInstance();
        aspect.invoke(new ViewClickInvokerB(new Object[]{this, v, joinPoint}).dispatch(69648));
    }
}
