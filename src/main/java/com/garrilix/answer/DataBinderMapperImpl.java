package com.garrilix.answer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.databinding.DialogAnswerHomeSignInBindingImpl;
import com.garrilix.answer.databinding.DialogAnswerQySignInBindingImpl;
import com.garrilix.answer.databinding.DialogAnswerRedPacketBindingImpl;
import com.garrilix.answer.databinding.DialogAnswerResultBindingImpl;
import com.garrilix.answer.databinding.DialogBindPayBindingImpl;
import com.garrilix.answer.databinding.DialogChallengeWithdrawBindingImpl;
import com.garrilix.answer.databinding.DialogEnergyOverBindingImpl;
import com.garrilix.answer.databinding.DialogExtraVideoGoldResultBindingImpl;
import com.garrilix.answer.databinding.DialogFillReceiverInfoBindingImpl;
import com.garrilix.answer.databinding.DialogFinalPassFailBindingImpl;
import com.garrilix.answer.databinding.DialogGameTaskBindingImpl;
import com.garrilix.answer.databinding.DialogLimitedTimeActivityBindingImpl;
import com.garrilix.answer.databinding.DialogNewTxTaskBindingImpl;
import com.garrilix.answer.databinding.DialogNineLotteryRandomGoldResultBindingImpl;
import com.garrilix.answer.databinding.DialogNineLotteryResultBindingImpl;
import com.garrilix.answer.databinding.DialogPassSecurityVerificationBindingImpl;
import com.garrilix.answer.databinding.DialogPassSelectWithdrawWayBindingImpl;
import com.garrilix.answer.databinding.DialogPassWithdrawCashTaskBindingImpl;
import com.garrilix.answer.databinding.DialogRankBindingImpl;
import com.garrilix.answer.databinding.DialogSecurityVerificationBindingImpl;
import com.garrilix.answer.databinding.DialogSelectWithdrawWayBindingImpl;
import com.garrilix.answer.databinding.DialogSetupBindingImpl;
import com.garrilix.answer.databinding.DialogTaskWithdrawSuccessBindingImpl;
import com.garrilix.answer.databinding.DialogWithdrawAccountBindingImpl;
import com.garrilix.walk.databinding.DialogWithdrawExtraBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeBindingImpl;
import com.garrilix.walk.databinding.DialogWithdrawSuccessBindingImpl;
import com.garrilix.answer.databinding.FragmentAnswerIdiomThousandBindingImpl;
import com.garrilix.answer.databinding.FragmentAnswerLotteryBindingImpl;
import com.garrilix.answer.databinding.FragmentAnswerQyBindingImpl;
import com.garrilix.answer.databinding.FragmentNineLotteryBindingImpl;
import com.garrilix.answer.databinding.FragmentUserWalletBindingImpl;
import com.garrilix.answer.databinding.FramentAnswerHomeBindingImpl;
import com.garrilix.answer.databinding.FramentAnswerWinHomeBindingImpl;
import com.garrilix.answer.databinding.ItemAnswerHomeSignInBindingImpl;
import com.garrilix.answer.databinding.ItemAnswerQySignInBindingImpl;
import com.garrilix.answer.databinding.ItemGameTaskBindingImpl;
import com.garrilix.answer.databinding.ItemNineLotteryGridBindingImpl;
import com.garrilix.answer.databinding.ItemPassWithdrawBindingImpl;
import com.garrilix.answer.databinding.ItemRankBindingImpl;
import com.garrilix.answer.databinding.ItemRollingInfoBindingImpl;
import com.garrilix.answer.databinding.ItemRollingInfoDialogBindingImpl;
import com.garrilix.answer.databinding.ItemWithdrawExtraBindingImpl;
import com.garrilix.answer.databinding.ItemWithdrawInfoBindingImpl;
import com.garrilix.answer.databinding.ItemWithdrawTaskBindingImpl;
import com.garrilix.answer.databinding.LayerGuideFingerBindingImpl;
import com.garrilix.answer.databinding.ViewBottomProgressBarBindingImpl;
import com.garrilix.answer.databinding.ViewHomeTopBarAnswerBindingImpl;
import com.garrilix.answer.databinding.ViewHomeTopBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binding lookup for the answer module. It turns a layout resource id or a root view tag into the
 * matching binding class, and returns null or 0 for anything it does not own so that the
 * dependency mappers can handle it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each framework layout resource id to a small local index from 1 to 49. SparseIntArray.get
   * returns 0 for an id that is not present, so 0 serves as the "not one of this module's layouts"
   * marker, and every real index must stay above 0.
   */
  private static final SparseIntArray layoutIdByTag = new SparseIntArray(49);

  static {
    layoutIdByTag.put(R.layout.dialog_answer_home_sign_in, 1);
    layoutIdByTag.put(R.layout.dialog_answer_qy_sign_in, 2);
    layoutIdByTag.put(R.layout.dialog_answer_red_packet, 3);
    layoutIdByTag.put(R.layout.dialog_answer_result, 4);
    layoutIdByTag.put(R.layout.dialog_bind_pay, 5);
    layoutIdByTag.put(R.layout.dialog_challenge_withdraw, 6);
    layoutIdByTag.put(R.layout.dialog_energy_over, 7);
    layoutIdByTag.put(R.layout.dialog_extra_video_gold_result, 8);
    layoutIdByTag.put(R.layout.dialog_fill_receiver_info, 9);
    layoutIdByTag.put(R.layout.dialog_final_pass_fail, 10);
    layoutIdByTag.put(R.layout.dialog_game_task, 11);
    layoutIdByTag.put(R.layout.dialog_limited_time_activity, 12);
    layoutIdByTag.put(R.layout.dialog_new_tx_task, 13);
    layoutIdByTag.put(R.layout.dialog_nine_lottery_random_gold_result, 14);
    layoutIdByTag.put(R.layout.dialog_nine_lottery_result, 15);
    layoutIdByTag.put(R.layout.dialog_pass_security_verification, 16);
    layoutIdByTag.put(R.layout.dialog_pass_select_withdraw_way, 17);
    layoutIdByTag.put(R.layout.dialog_pass_withdraw_cash_task, 18);
    layoutIdByTag.put(R.layout.dialog_rank, 19);
    layoutIdByTag.put(R.layout.dialog_security_verification, 20);
    layoutIdByTag.put(R.layout.dialog_select_withdraw_way, 21);
    layoutIdByTag.put(R.layout.dialog_setup, 22);
    layoutIdByTag.put(R.layout.dialog_task_withdraw_success, 23);
    layoutIdByTag.put(R.layout.dialog_withdraw_account, 24);
    layoutIdByTag.put(R.layout.dialog_withdraw_extra, 25);
    layoutIdByTag.put(R.layout.dialog_withdraw_select_pay_type, 26);
    layoutIdByTag.put(R.layout.dialog_withdraw_success, 27);
    layoutIdByTag.put(R.layout.fragment_answer_idiom_thousand, 28);
    layoutIdByTag.put(R.layout.fragment_answer_lottery, 29);
    layoutIdByTag.put(R.layout.fragment_answer_qy, 30);
    layoutIdByTag.put(R.layout.fragment_nine_lottery, 31);
    layoutIdByTag.put(R.layout.fragment_user_wallet, 32);
    // The "frament" spelling is part of the resource name. Renaming it here without renaming the
    // layout file and its tag strings would break the lookup.
    layoutIdByTag.put(R.layout.frament_answer_home, 33);
    layoutIdByTag.put(R.layout.frament_answer_win_home, 34);
    layoutIdByTag.put(R.layout.item_answer_home_sign_in, 35);
    layoutIdByTag.put(R.layout.item_answer_qy_sign_in, 36);
    layoutIdByTag.put(R.layout.item_game_task, 37);
    layoutIdByTag.put(R.layout.item_nine_lottery_grid, 38);
    layoutIdByTag.put(R.layout.item_pass_withdraw, 39);
    layoutIdByTag.put(R.layout.item_rank, 40);
    layoutIdByTag.put(R.layout.item_rolling_info, 41);
    layoutIdByTag.put(R.layout.item_rolling_info_dialog, 42);
    layoutIdByTag.put(R.layout.item_withdraw_extra, 43);
    layoutIdByTag.put(R.layout.item_withdraw_info, 44);
    layoutIdByTag.put(R.layout.item_withdraw_task, 45);
    layoutIdByTag.put(R.layout.layer_guide_finger, 46);
    layoutIdByTag.put(R.layout.view_bottom_progress_bar, 47);
    // Index 48 is view_home_top_bar and 49 is view_home_top_bar_answer. The case bodies in
    // getDataBinder must use this same pairing, even though the import list orders the two classes
    // the other way.
    layoutIdByTag.put(R.layout.view_home_top_bar, 48);
    layoutIdByTag.put(R.layout.view_home_top_bar_answer, 49);
  }

  /**
   * Each call returns a new list of new mapper instances. Order follows the module list and does
   * not change which mapper owns a layout, since each one only answers for its own ids.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns one mapper per library module whose layouts can be bound in this app. The binding
    // framework also asks those mappers when this one returns null or 0 for a layout it does not
    // own.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The base adapters mapper is included alongside the library modules so that shared adapter
    // bindings resolve as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.common.withdraw.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The lookup is held in a nested holder class, so the array is filled only on the first call.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is not in the table and comes back as 0. That skips the
    // whole switch and returns null, leaving the next mapper to try the id.
    int localizedLayoutId = layoutIdByTag.get(layoutId);
    // Only ids registered above get here. The tag check below is needed because one layout id can
    // be inflated from more than one layout variant, and the tag says which variant was inflated.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A bindable root view is expected to carry its layout tag. A missing tag means the view was
      // not inflated from a data-binding layout, so this fails fast instead of returning null and
      // letting another mapper claim the view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case checks for the exact "layout/<name>_0" tag before it builds a binding. A view
      // that belongs to the right layout but carries any other tag throws rather than being bound
      // with the wrong field layout.
      switch(localizedLayoutId) {
        case  1: {
          // The "_0" suffix names the root view's tag within this layout. The same pattern is used
          // by every case below.
          if ("layout/dialog_answer_home_sign_in_0".equals(tag)) {
            return new DialogAnswerHomeSignInBindingImpl(component, view);
          }
          // The tag was present but belongs to another layout or variant. Including the received
          // tag in the message helps trace which inflation went wrong.
          throw new IllegalArgumentException("The tag for dialog_answer_home_sign_in is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_answer_qy_sign_in_0".equals(tag)) {
            return new DialogAnswerQySignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_answer_qy_sign_in is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_answer_red_packet_0".equals(tag)) {
            return new DialogAnswerRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_answer_red_packet is invalid. Received: " + tag);
        }
        case  4: {
          // String.equals against the constant keeps a non-String tag from being cast, so such a
          // tag falls through to the exception below.
          if ("layout/dialog_answer_result_0".equals(tag)) {
            return new DialogAnswerResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_answer_result is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dialog_bind_pay_0".equals(tag)) {
            return new DialogBindPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bind_pay is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/dialog_challenge_withdraw_0".equals(tag)) {
            return new DialogChallengeWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_challenge_withdraw is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/dialog_energy_over_0".equals(tag)) {
            return new DialogEnergyOverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_energy_over is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/dialog_extra_video_gold_result_0".equals(tag)) {
            return new DialogExtraVideoGoldResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_extra_video_gold_result is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/dialog_fill_receiver_info_0".equals(tag)) {
            return new DialogFillReceiverInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fill_receiver_info is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/dialog_final_pass_fail_0".equals(tag)) {
            return new DialogFinalPassFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_final_pass_fail is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/dialog_game_task_0".equals(tag)) {
            return new DialogGameTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_task is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/dialog_limited_time_activity_0".equals(tag)) {
            return new DialogLimitedTimeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_limited_time_activity is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/dialog_new_tx_task_0".equals(tag)) {
            return new DialogNewTxTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_tx_task is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/dialog_nine_lottery_random_gold_result_0".equals(tag)) {
            return new DialogNineLotteryRandomGoldResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nine_lottery_random_gold_result is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/dialog_nine_lottery_result_0".equals(tag)) {
            return new DialogNineLotteryResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nine_lottery_result is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/dialog_pass_security_verification_0".equals(tag)) {
            return new DialogPassSecurityVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pass_security_verification is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/dialog_pass_select_withdraw_way_0".equals(tag)) {
            return new DialogPassSelectWithdrawWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pass_select_withdraw_way is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/dialog_pass_withdraw_cash_task_0".equals(tag)) {
            return new DialogPassWithdrawCashTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pass_withdraw_cash_task is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/dialog_rank_0".equals(tag)) {
            return new DialogRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rank is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/dialog_security_verification_0".equals(tag)) {
            return new DialogSecurityVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_security_verification is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/dialog_select_withdraw_way_0".equals(tag)) {
            return new DialogSelectWithdrawWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_withdraw_way is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/dialog_setup_0".equals(tag)) {
            return new DialogSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_setup is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/dialog_task_withdraw_success_0".equals(tag)) {
            return new DialogTaskWithdrawSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_task_withdraw_success is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/dialog_withdraw_account_0".equals(tag)) {
            return new DialogWithdrawAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_account is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/dialog_withdraw_extra_0".equals(tag)) {
            return new DialogWithdrawExtraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_extra is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/dialog_withdraw_select_pay_type_0".equals(tag)) {
            return new DialogWithdrawSelectPayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_select_pay_type is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/dialog_withdraw_success_0".equals(tag)) {
            return new DialogWithdrawSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_success is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/fragment_answer_idiom_thousand_0".equals(tag)) {
            return new FragmentAnswerIdiomThousandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer_idiom_thousand is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_answer_lottery_0".equals(tag)) {
            return new FragmentAnswerLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer_lottery is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_answer_qy_0".equals(tag)) {
            return new FragmentAnswerQyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer_qy is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/fragment_nine_lottery_0".equals(tag)) {
            return new FragmentNineLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nine_lottery is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/fragment_user_wallet_0".equals(tag)) {
            return new FragmentUserWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_wallet is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/frament_answer_home_0".equals(tag)) {
            return new FramentAnswerHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_answer_home is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/frament_answer_win_home_0".equals(tag)) {
            return new FramentAnswerWinHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_answer_win_home is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/item_answer_home_sign_in_0".equals(tag)) {
            return new ItemAnswerHomeSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer_home_sign_in is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/item_answer_qy_sign_in_0".equals(tag)) {
            return new ItemAnswerQySignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer_qy_sign_in is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/item_game_task_0".equals(tag)) {
            return new ItemGameTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_task is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/item_nine_lottery_grid_0".equals(tag)) {
            return new ItemNineLotteryGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nine_lottery_grid is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/item_pass_withdraw_0".equals(tag)) {
            return new ItemPassWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pass_withdraw is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/item_rank_0".equals(tag)) {
            return new ItemRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/item_rolling_info_0".equals(tag)) {
            return new ItemRollingInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rolling_info is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/item_rolling_info_dialog_0".equals(tag)) {
            return new ItemRollingInfoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rolling_info_dialog is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/item_withdraw_extra_0".equals(tag)) {
            return new ItemWithdrawExtraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_extra is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/item_withdraw_info_0".equals(tag)) {
            return new ItemWithdrawInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_info is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/item_withdraw_task_0".equals(tag)) {
            return new ItemWithdrawTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_task is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/layer_guide_finger_0".equals(tag)) {
            return new LayerGuideFingerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layer_guide_finger is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/view_bottom_progress_bar_0".equals(tag)) {
            return new ViewBottomProgressBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bottom_progress_bar is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/view_home_top_bar_0".equals(tag)) {
            return new ViewHomeTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_top_bar is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/view_home_top_bar_answer_0".equals(tag)) {
            return new ViewHomeTopBarAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_top_bar_answer is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not one of this module's layouts.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unboxing a null Integer would throw, so the missing-key case is turned into 0 first.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root view whose tag could be read, so it is treated as "not
    // handled" instead of being indexed.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdByTag.get(layoutId);
    // The check mirrors the single-view overload, so a registered layout without a tag is reported
    // the same way in both paths.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A registered layout id with an untagged first view
      // still throws, the same as the single-view path.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Built in a nested holder class, so the 49-entry map is only created the first time getLayoutId
   * runs, not when the mapper itself is loaded.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys must match the tag strings tested in getDataBinder exactly. Adding a layout means
     * adding it here, to layoutIdByTag, and as a new switch case.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    static {
      sKeys.put("layout/dialog_answer_home_sign_in_0", R.layout.dialog_answer_home_sign_in);
      sKeys.put("layout/dialog_answer_qy_sign_in_0", R.layout.dialog_answer_qy_sign_in);
      sKeys.put("layout/dialog_answer_red_packet_0", R.layout.dialog_answer_red_packet);
      sKeys.put("layout/dialog_answer_result_0", R.layout.dialog_answer_result);
      sKeys.put("layout/dialog_bind_pay_0", R.layout.dialog_bind_pay);
      sKeys.put("layout/dialog_challenge_withdraw_0", R.layout.dialog_challenge_withdraw);
      sKeys.put("layout/dialog_energy_over_0", R.layout.dialog_energy_over);
      sKeys.put("layout/dialog_extra_video_gold_result_0", R.layout.dialog_extra_video_gold_result);
      sKeys.put("layout/dialog_fill_receiver_info_0", R.layout.dialog_fill_receiver_info);
      sKeys.put("layout/dialog_final_pass_fail_0", R.layout.dialog_final_pass_fail);
      sKeys.put("layout/dialog_game_task_0", R.layout.dialog_game_task);
      sKeys.put("layout/dialog_limited_time_activity_0", R.layout.dialog_limited_time_activity);
      sKeys.put("layout/dialog_new_tx_task_0", R.layout.dialog_new_tx_task);
      sKeys.put("layout/dialog_nine_lottery_random_gold_result_0", R.layout.dialog_nine_lottery_random_gold_result);
      sKeys.put("layout/dialog_nine_lottery_result_0", R.layout.dialog_nine_lottery_result);
      sKeys.put("layout/dialog_pass_security_verification_0", R.layout.dialog_pass_security_verification);
      sKeys.put("layout/dialog_pass_select_withdraw_way_0", R.layout.dialog_pass_select_withdraw_way);
      sKeys.put("layout/dialog_pass_withdraw_cash_task_0", R.layout.dialog_pass_withdraw_cash_task);
      sKeys.put("layout/dialog_rank_0", R.layout.dialog_rank);
      sKeys.put("layout/dialog_security_verification_0", R.layout.dialog_security_verification);
      sKeys.put("layout/dialog_select_withdraw_way_0", R.layout.dialog_select_withdraw_way);
      sKeys.put("layout/dialog_setup_0", R.layout.dialog_setup);
      sKeys.put("layout/dialog_task_withdraw_success_0", R.layout.dialog_task_withdraw_success);
      sKeys.put("layout/dialog_withdraw_account_0", R.layout.dialog_withdraw_account);
      sKeys.put("layout/dialog_withdraw_extra_0", R.layout.dialog_withdraw_extra);
      sKeys.put("layout/dialog_withdraw_select_pay_type_0", R.layout.dialog_withdraw_select_pay_type);
      sKeys.put("layout/dialog_withdraw_success_0", R.layout.dialog_withdraw_success);
      sKeys.put("layout/fragment_answer_idiom_thousand_0", R.layout.fragment_answer_idiom_thousand);
      sKeys.put("layout/fragment_answer_lottery_0", R.layout.fragment_answer_lottery);
      sKeys.put("layout/fragment_answer_qy_0", R.layout.fragment_answer_qy);
      sKeys.put("layout/fragment_nine_lottery_0", R.layout.fragment_nine_lottery);
      sKeys.put("layout/fragment_user_wallet_0", R.layout.fragment_user_wallet);
      sKeys.put("layout/frament_answer_home_0", R.layout.frament_answer_home);
      sKeys.put("layout/frament_answer_win_home_0", R.layout.frament_answer_win_home);
      sKeys.put("layout/item_answer_home_sign_in_0", R.layout.item_answer_home_sign_in);
      sKeys.put("layout/item_answer_qy_sign_in_0", R.layout.item_answer_qy_sign_in);
      sKeys.put("layout/item_game_task_0", R.layout.item_game_task);
      sKeys.put("layout/item_nine_lottery_grid_0", R.layout.item_nine_lottery_grid);
      sKeys.put("layout/item_pass_withdraw_0", R.layout.item_pass_withdraw);
      sKeys.put("layout/item_rank_0", R.layout.item_rank);
      sKeys.put("layout/item_rolling_info_0", R.layout.item_rolling_info);
      sKeys.put("layout/item_rolling_info_dialog_0", R.layout.item_rolling_info_dialog);
      sKeys.put("layout/item_withdraw_extra_0", R.layout.item_withdraw_extra);
      sKeys.put("layout/item_withdraw_info_0", R.layout.item_withdraw_info);
      sKeys.put("layout/item_withdraw_task_0", R.layout.item_withdraw_task);
      sKeys.put("layout/layer_guide_finger_0", R.layout.layer_guide_finger);
      sKeys.put("layout/view_bottom_progress_bar_0", R.layout.view_bottom_progress_bar);
      sKeys.put("layout/view_home_top_bar_0", R.layout.view_home_top_bar);
      sKeys.put("layout/view_home_top_bar_answer_0", R.layout.view_home_top_bar_answer);
    }
  }

  /**
   * Maps binding variable ids to the variable names used in the layouts. The order is
   * alphabetical, with index 0 reserved for "_all".
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 17 covers ids 0 through 16. An id with no entry makes convertBrIdToString
     * return null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Id 0 stands for every property at once. Notifying with it makes a binding re-evaluate all
      // of its expressions.
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "controller");
      sKeys.put(4, "errorDes");
      sKeys.put(5, "errorDescription");
      sKeys.put(6, "index");
      sKeys.put(7, "isOpen");
      sKeys.put(8, "isTransparent");
      sKeys.put(9, "item");
      sKeys.put(10, "mIsTransparent");
      sKeys.put(11, "resource");
      sKeys.put(12, "seeVideo");
      sKeys.put(13, "type");
      sKeys.put(14, "userRankBean");
      sKeys.put(15, "vm");
      sKeys.put(16, "withdrawWay");
    }
  }
}
