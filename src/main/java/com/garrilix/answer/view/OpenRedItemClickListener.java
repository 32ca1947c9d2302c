/*
 * Handles taps in an AnswerDoneView's red-packet grid. Each tap goes through
 * VoiceAspect.aroundClick like the panel's own clicks, then handleItemClick picks the tapped
 * packet, marks it opened, refreshes the grid and sends the packet's index to the navigator. It
 * reads and writes the panel's redPackets, selectedRed and redAdapter directly, so it relies on
 * setRedPackets having filled them.
 */
package com.garrilix.answer.view;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectFactory;
import unnamed.VoiceAspect;
import unnamed.ArgBoxer;

class OpenRedItemClickListener implements AdapterView.OnItemClickListener {

  /**
   * This is the panel whose list, adapter and navigator the handler uses.
   */
  final AnswerDoneView outer;

  OpenRedItemClickListener(AnswerDoneView doneView) {
    this.outer = doneView;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Routed through the click aspect, which ends up in handleItemClick
    JoinPoint joinPoint = AspectFactory.createJoinPointWithArgs(clickJoinPoint, this, this,
        new Object[]{parent, view, ArgBoxer.boxInt(position), ArgBoxer.boxLong(id)});
    VoiceAspect aspect = VoiceAspect.aspectOf();
    // position and id are boxed so they fit the Object[] that ItemSelectedInvoker later unpacks,
    // with the join point last.
    Object[] args = {this, parent, view, ArgBoxer.boxInt(position), ArgBoxer.boxLong(id), joinPoint};
    aspect.aroundClick(new ItemSelectedInvoker(args).linkJoinPoint(69648));
  }

  private static JoinPoint.StaticPart clickJoinPoint;

  static {
    // Builds the shared static join point once when the class loads.
    initJoinPoint();
  }

  private static void initJoinPoint() {

    AspectFactory factory = new AspectFactory("AnswerDoneView.java", OpenRedItemClickListener.class);

    clickJoinPoint = factory.makeJoinPoint("method-execution",
    factory.makeMethodSig("1", "onItemClick", "com.garrilix.answer.view.AnswerDoneView$4", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 456);
  }

  static final void handleItemClick(OpenRedItemClickListener threadThis, AdapterView parent, View view, int position, long id, JoinPoint thisJoinPoint) {
    final int total = threadThis.outer.redPackets.size();
    // Selects redPackets.get(position). A position outside the list leaves the previous
    // selectedRed in place.
    for (int index = 0; index < total; ++index) {
      if (position == index) {
        threadThis.outer.selectedRed = threadThis.outer.redPackets.get(index);
        break;
      }
    }
    if (threadThis.outer.selectedRed == null) return;
    // Status 0 means the packet is already opened, so a repeat tap does nothing. Setting 0 also
    // disables its image on the next adapter update.
    if (threadThis.outer.selectedRed.getStatus() == 0) return;
    threadThis.outer.selectedRed.setStatus(0);
    threadThis.outer.redAdapter.notifyDataSetChanged();
    // The packet's index goes to the navigator as a string, for example "3".
    if (threadThis.outer.navigator != null && threadThis.outer.selectedRed != null) threadThis.outer.navigator.onSearchText(threadThis.outer.selectedRed.getIndex() + "");
  }

}
