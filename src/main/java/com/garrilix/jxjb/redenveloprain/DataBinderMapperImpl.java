package com.garrilix.jxjb.redenveloprain;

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
 * Binding lookup for the red-envelope rain's layouts (its pages and dialogs, under the walk R). It
 * turns a layout resource id or a root view tag into the matching binding class, and returns null
 * or 0 for anything it does not own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These local ids are compared only inside this class; each must be positive and distinct,
   * because the lookup below returns 0 for "not ours".
   */
  private static final int LAYOUT_DIALOGREDCOINRESULT = 5000;

  private static final int LAYOUT_DIALOGREDDIFFCOINRESULT = 5001;

  private static final int LAYOUT_DIALOGREDCOINFINISHRESULT = 5002;

  private static final int LAYOUT_DIALOGREDFALLCONTINUE = 5003;

  private static final int LAYOUT_DIALOGREDRESULTDIFFMONEY = 5004;

  private static final int LAYOUT_DIALOGREDWAITFIRSTWITHDRAW = 5005;

  private static final int LAYOUT_DIALOGREDWAITWITHDRAW = 5006;

  private static final int LAYOUT_DIALOGREDWITHDRAW = 5007;

  private static final int LAYOUT_DIALOGREDCOUNTCONSUMEFINISH = 5008;

  private static final int LAYOUT_DIALOGREDENVELOPRAINCHECK = 5009;

  private static final int LAYOUT_DIALOGREDENVELOPRAINFIRST = 5010;

  private static final int LAYOUT_DIALOGREDENVELOPRAINOPENED = 5011;

  private static final int LAYOUT_DIALOGBAIMONEYOVER = 5012;

  private static final int LAYOUT_DIALOGREDACTIVITYFINISH = 5013;

  private static final int LAYOUT_FRAGMENTREDENVELOPRAIN = 5014;

  private static final int LAYOUT_FRAGMENTREDENVELOPRAINFALLING = 5015;

  private static final int LAYOUT_FRAGMENTREDENVELOPRAINSIGN = 5016;

  /**
   * Maps a layout resource id to its local id; get returns 0 for an id never put here, and
   * getDataBinder reads that as a layout it does not own. The capacity, 17, is the number of
   * layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each layout here needs a local constant, a case in getDataBinder and a tag in
    // InnerLayoutIdLookup. A case left out means an owned layout gets null, and a tag left out
    // means getLayoutId gives 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_coin_result, LAYOUT_DIALOGREDCOINRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_diff_coin_result, LAYOUT_DIALOGREDDIFFCOINRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_coin_finish_result, LAYOUT_DIALOGREDCOINFINISHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_fall_continue, LAYOUT_DIALOGREDFALLCONTINUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_result_diff_money, LAYOUT_DIALOGREDRESULTDIFFMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_wait_first_withdraw, LAYOUT_DIALOGREDWAITFIRSTWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_wait_withdraw, LAYOUT_DIALOGREDWAITWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_withdraw, LAYOUT_DIALOGREDWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_count_consume_finish, LAYOUT_DIALOGREDCOUNTCONSUMEFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_envelop_rain_check, LAYOUT_DIALOGREDENVELOPRAINCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_envelop_rain_first, LAYOUT_DIALOGREDENVELOPRAINFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_envelop_rain_opened, LAYOUT_DIALOGREDENVELOPRAINOPENED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bai_money_over, LAYOUT_DIALOGBAIMONEYOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_activity_finish, LAYOUT_DIALOGREDACTIVITYFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_red_envelop_rain, LAYOUT_FRAGMENTREDENVELOPRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_red_envelop_rain_falling, LAYOUT_FRAGMENTREDENVELOPRAINFALLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_red_envelop_rain_sign, LAYOUT_FRAGMENTREDENVELOPRAINSIGN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout not in the lookup skips every check and gets the null at the end.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An owned layout whose root has no tag throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The root's tag must be exactly "layout/<layout name>_0"; any other value for an owned
      // layout throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGREDCOINRESULT: {
          if ("layout/dialog_red_coin_result_0".equals(tag)) {
            // Each binding class is named after its layout, in the walk databinding package.
            return new com.garrilix.walk.databinding.DialogRedCoinResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_coin_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDDIFFCOINRESULT: {
          if ("layout/dialog_red_diff_coin_result_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogRedDiffCoinResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_diff_coin_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDCOINFINISHRESULT: {
          if ("layout/dialog_red_coin_finish_result_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogRedCoinFinishResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_coin_finish_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDFALLCONTINUE: {
          if ("layout/dialog_red_fall_continue_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogRedFallContinueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_fall_continue is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDRESULTDIFFMONEY: {
          if ("layout/dialog_red_result_diff_money_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogRedResultDiffMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_result_diff_money is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDWAITFIRSTWITHDRAW: {
          if ("layout/dialog_red_wait_first_withdraw_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogRedWaitFirstWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_wait_first_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDWAITWITHDRAW: {
          if ("layout/dialog_red_wait_withdraw_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogRedWaitWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_wait_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDWITHDRAW: {
          if ("layout/dialog_red_withdraw_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogRedWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDCOUNTCONSUMEFINISH: {
          if ("layout/dialog_red_count_consume_finish_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogRedCountConsumeFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_count_consume_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDENVELOPRAINCHECK: {
          if ("layout/dialog_red_envelop_rain_check_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogRedEnvelopRainCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_envelop_rain_check is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDENVELOPRAINFIRST: {
          if ("layout/dialog_red_envelop_rain_first_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogRedEnvelopRainFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_envelop_rain_first is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDENVELOPRAINOPENED: {
          if ("layout/dialog_red_envelop_rain_opened_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogRedEnvelopRainOpenedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_envelop_rain_opened is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBAIMONEYOVER: {
          if ("layout/dialog_bai_money_over_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogBaiMoneyOverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bai_money_over is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDACTIVITYFINISH: {
          if ("layout/dialog_red_activity_finish_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogRedActivityFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_activity_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDENVELOPRAIN: {
          if ("layout/fragment_red_envelop_rain_0".equals(tag)) {
            return new com.garrilix.walk.databinding.FragmentRedEnvelopRainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_envelop_rain is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDENVELOPRAINFALLING: {
          if ("layout/fragment_red_envelop_rain_falling_0".equals(tag)) {
            return new com.garrilix.walk.databinding.FragmentRedEnvelopRainFallingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_envelop_rain_falling is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDENVELOPRAINSIGN: {
          if ("layout/fragment_red_envelop_rain_sign_0".equals(tag)) {
            return new com.garrilix.walk.databinding.FragmentRedEnvelopRainSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_envelop_rain_sign is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts this mapper does not own; every owned case returns a binding or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. Owned or not, this method always ends with null, so
      // none of these layouts is bound from several roots here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the value meaning "no layout".
    if (tag == null) {
      return 0;
    }
    // Tag to layout resource id; an unknown tag gives 0, so the caller can tell it is not owned
    // here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This mapper knows no BR names and always returns null.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The data binding library's base adapters mapper is listed as this mapper's one dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder: under Java class loading, its map is built only when getLayoutId first reads
   * sKeys, not when this mapper is loaded.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity, 17, is the number of tags, one per owned layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // These keys are the same strings getDataBinder compares against. A tag changed in one place
      // but not the other makes getLayoutId and getDataBinder disagree.
      sKeys.put("layout/dialog_red_coin_result_0", R.layout.dialog_red_coin_result);
      sKeys.put("layout/dialog_red_diff_coin_result_0", R.layout.dialog_red_diff_coin_result);
      sKeys.put("layout/dialog_red_coin_finish_result_0", R.layout.dialog_red_coin_finish_result);
      sKeys.put("layout/dialog_red_fall_continue_0", R.layout.dialog_red_fall_continue);
      sKeys.put("layout/dialog_red_result_diff_money_0", R.layout.dialog_red_result_diff_money);
      sKeys.put("layout/dialog_red_wait_first_withdraw_0", R.layout.dialog_red_wait_first_withdraw);
      sKeys.put("layout/dialog_red_wait_withdraw_0", R.layout.dialog_red_wait_withdraw);
      sKeys.put("layout/dialog_red_withdraw_0", R.layout.dialog_red_withdraw);
      sKeys.put("layout/dialog_red_count_consume_finish_0", R.layout.dialog_red_count_consume_finish);
      sKeys.put("layout/dialog_red_envelop_rain_check_0", R.layout.dialog_red_envelop_rain_check);
      sKeys.put("layout/dialog_red_envelop_rain_first_0", R.layout.dialog_red_envelop_rain_first);
      sKeys.put("layout/dialog_red_envelop_rain_opened_0", R.layout.dialog_red_envelop_rain_opened);
      sKeys.put("layout/dialog_bai_money_over_0", R.layout.dialog_bai_money_over);
      sKeys.put("layout/dialog_red_activity_finish_0", R.layout.dialog_red_activity_finish);
      sKeys.put("layout/fragment_red_envelop_rain_0", R.layout.fragment_red_envelop_rain);
      sKeys.put("layout/fragment_red_envelop_rain_falling_0", R.layout.fragment_red_envelop_rain_falling);
      sKeys.put("layout/fragment_red_envelop_rain_sign_0", R.layout.fragment_red_envelop_rain_sign);
    }
  }
}
