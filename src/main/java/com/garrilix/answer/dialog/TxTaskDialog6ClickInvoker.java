/*
 * Wraps a click for VoiceAspect: run reads the stored state as fragment, view and join point, in
 * that order, and forwards them to TxTaskDialogFragment$6.handleClick.
 */
package com.garrilix.answer.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.JoinPointClosure;

public class TxTaskDialog6ClickInvoker extends JoinPointClosure {

	public TxTaskDialog6ClickInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		TxTaskDialogFragment$6.handleClick((TxTaskDialogFragment$6)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
