package com.garrilix.jxjb.ui.dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binding lookup for the jxjb newcomer, sign-in balance, withdraw and rain ad-result dialogs'
 * layouts (under the walk R). It turns a layout resource id or a root view tag into the matching
 * binding class, and returns null or 0 for anything it does not own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These local ids are compared only inside this class; each must be positive and distinct,
   * because the lookup returns 0 for "not ours".
   */
  private static final int LAYOUT_DIALOGNEWERDOUBLEREDPACKET = 6500;

  private static final int LAYOUT_DIALOGNEWERDOUBLEWITHDRAWNOTICE = 6501;

  private static final int LAYOUT_DIALOGNEWERWITHDRAWNOTICE = 6502;

  private static final int LAYOUT_DIALOGPARTWITHDRAW = 6503;

  private static final int LAYOUT_DIALOGUSERSIGNINBALANCE = 6504;

  private static final int LAYOUT_DIALOGWITHDRAWVERIFY = 6505;

  private static final int LAYOUT_DIALOGREDADRESULT = 6506;

  private static final int LAYOUT_DIALOGREDADWITHDRAWRESULT = 6507;

  /**
   * get returns 0 for a layout id not put here, which means not owned. The capacity, 8, is the
   * number of layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    // Each layout here needs a local constant, a case in getDataBinder and a tag in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newer_double_red_packet, LAYOUT_DIALOGNEWERDOUBLEREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newer_double_withdraw_notice, LAYOUT_DIALOGNEWERDOUBLEWITHDRAWNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newer_withdraw_notice, LAYOUT_DIALOGNEWERWITHDRAWNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_part_withdraw, LAYOUT_DIALOGPARTWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_sign_in_balance, LAYOUT_DIALOGUSERSIGNINBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_verify, LAYOUT_DIALOGWITHDRAWVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_ad_result, LAYOUT_DIALOGREDADRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_ad_withdraw_result, LAYOUT_DIALOGREDADWITHDRAWRESULT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An owned layout whose root has no tag throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The root's tag must be exactly "layout/<layout name>_0"; any other value for an owned
      // layout throws, naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGNEWERDOUBLEREDPACKET: {
          if ("layout/dialog_newer_double_red_packet_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogNewerDoubleRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_newer_double_red_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWERDOUBLEWITHDRAWNOTICE: {
          if ("layout/dialog_newer_double_withdraw_notice_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogNewerDoubleWithdrawNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_newer_double_withdraw_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWERWITHDRAWNOTICE: {
          if ("layout/dialog_newer_withdraw_notice_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogNewerWithdrawNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_newer_withdraw_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPARTWITHDRAW: {
          if ("layout/dialog_part_withdraw_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogPartWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_part_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERSIGNINBALANCE: {
          if ("layout/dialog_user_sign_in_balance_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogUserSignInBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_sign_in_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWVERIFY: {
          if ("layout/dialog_withdraw_verify_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogWithdrawVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDADRESULT: {
          if ("layout/dialog_red_ad_result_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogRedAdResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_ad_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDADWITHDRAWRESULT: {
          if ("layout/dialog_red_ad_withdraw_result_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogRedAdWithdrawResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_ad_withdraw_result is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not owned here; every owned case returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked, and this method always ends with null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR names are known here; this always returns null.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The data binding library's base adapters mapper is listed as the one dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Under Java class loading, this map is built only when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      // These keys must match the strings getDataBinder compares against, or the two lookups
      // disagree.
      sKeys.put("layout/dialog_newer_double_red_packet_0", R.layout.dialog_newer_double_red_packet);
      sKeys.put("layout/dialog_newer_double_withdraw_notice_0", R.layout.dialog_newer_double_withdraw_notice);
      sKeys.put("layout/dialog_newer_withdraw_notice_0", R.layout.dialog_newer_withdraw_notice);
      sKeys.put("layout/dialog_part_withdraw_0", R.layout.dialog_part_withdraw);
      sKeys.put("layout/dialog_user_sign_in_balance_0", R.layout.dialog_user_sign_in_balance);
      sKeys.put("layout/dialog_withdraw_verify_0", R.layout.dialog_withdraw_verify);
      sKeys.put("layout/dialog_red_ad_result_0", R.layout.dialog_red_ad_result);
      sKeys.put("layout/dialog_red_ad_withdraw_result_0", R.layout.dialog_red_ad_withdraw_result);
    }
  }
}
