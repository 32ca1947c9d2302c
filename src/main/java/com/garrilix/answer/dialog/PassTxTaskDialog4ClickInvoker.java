/*
 * Wraps a click for VoiceAspect: run reads the stored state as fragment, view and join point, in
 * that order, and forwards them to PassTxTaskDialogFragment$4.handleClick.
 */
package com.garrilix.answer.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.JoinPointClosure;

public class PassTxTaskDialog4ClickInvoker extends JoinPointClosure {

	public PassTxTaskDialog4ClickInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		PassTxTaskDialogFragment$4.handleClick((PassTxTaskDialogFragment$4)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
