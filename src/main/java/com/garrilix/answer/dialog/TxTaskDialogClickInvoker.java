/*
 * Wraps a click for VoiceAspect: run casts the stored state to fragment, view and join point, in
 * that order, and passes them to TxTaskDialogFragment.handleClick.
 */
package com.garrilix.answer.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.JoinPointClosure;

public class TxTaskDialogClickInvoker extends JoinPointClosure {

	public TxTaskDialogClickInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		TxTaskDialogFragment.handleClick((TxTaskDialogFragment)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
