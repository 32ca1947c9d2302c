/*
 * Replays a captured item click: run ignores its argument and unpacks the state array in order, as
 * listener, AdapterView, view, position, id and JoinPoint, with position and id passed through
 * ValueConversions, then hands them to handleItemClick.
 */
package com.garrilix.answer.view;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;

import unnamed.JoinPointClosure;
import unnamed.ValueConversions;

public class ItemSelectedInvoker extends JoinPointClosure {

    public ItemSelectedInvoker(Object[] parameters) {
        super(parameters);
    }
    @Override
    public Object run(Object[] parameters) {
        Object[] state = this.state;
        OpenRedItemClickListener.handleItemClick((OpenRedItemClickListener)state[0], (AdapterView<?>)state[1], (View)state[2], ValueConversions.intValue(state[3]), ValueConversions.longValue(state[4]), (JoinPoint)state[5]);
        return null;
    }
}
