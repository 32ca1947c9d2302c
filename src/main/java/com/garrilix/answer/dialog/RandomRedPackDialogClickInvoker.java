/*
 * Wraps a click for VoiceAspect: run reads the stored state as fragment, view and join point, in
 * that order, and forwards them to RandomRedPackDialogFragment.handleClick, returning null.
 */
package com.garrilix.answer.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.JoinPointClosure;

public class RandomRedPackDialogClickInvoker extends JoinPointClosure {

	public RandomRedPackDialogClickInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		RandomRedPackDialogFragment.handleClick((RandomRedPackDialogFragment)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
