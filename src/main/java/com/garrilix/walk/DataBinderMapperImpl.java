package com.garrilix.walk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.databinding.FragmentSleepRecordBindingImpl;
import com.garrilix.walk.databinding.FragmentSleepRecordReadyBindingImpl;
import com.garrilix.walk.databinding.FragmentSleepRecordResultBindingImpl;
import com.garrilix.walk.databinding.FragmentSleepRecordingBindingImpl;
import com.garrilix.walk.databinding.DialogSleepRecordBindingImpl;
import com.garrilix.walk.databinding.DialogSleepRecordResultAdBindingImpl;
import com.example.library_mvvm.databinding.TitleBarWhiteBindingImpl;
import com.garrilix.walk.databinding.ActivityLoginBindingImpl;
import com.garrilix.walk.databinding.DialogUpdateBindingImpl;
import com.garrilix.walk.databinding.SplashViewLayoutBindingImpl;
import com.garrilix.walk.databinding.DialogWithdrawBindingImpl;
import com.garrilix.walk.databinding.DialogWithdrawCloseExtraBindingImpl;
import com.garrilix.walk.databinding.NewHomeMainStepTopLayoutBindingImpl;
import com.garrilix.walk.databinding.ItemAppFlowBindingImpl;
import com.garrilix.walk.databinding.ToolFragmentMusicListBindingImpl;
import com.garrilix.walk.databinding.ToolFragmentMusicPlayBindingImpl;
import com.garrilix.walk.databinding.ViewSelectMusicKeepTimeBindingImpl;
import com.garrilix.walk.databinding.DialogMusicMuseUnlockBindingImpl;
import com.example.library_mvvm.databinding.TitleBarTransparentBlackBindingImpl;

import com.garrilix.walk.databinding.DialogNewerSignInWalkBindingImpl;
import com.garrilix.walk.databinding.ItemNewerSignInBindingImpl;
import com.garrilix.walk.databinding.DialogCloseCalendarConfirmBindingImpl;
import com.garrilix.walk.databinding.DialogTargetWithdrawBindingImpl;
import com.garrilix.walk.databinding.DialogHomeRtaWithdrawBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binding lookup for the walk module. It turns a layout resource id or a root view tag into the
 * matching binding class, and returns null or 0 for anything it does not own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices only pick the case in getDataBinder. They must be unique and above 0, since 0 is
   * what a lookup miss returns. Their gaps and grouping carry no meaning.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_DIALOGUPDATE = 2;

  private static final int LAYOUT_SPLASHVIEWLAYOUT = 3;

  private static final int LAYOUT_FRAGMENTSLEEPRECORD = 4;

  private static final int LAYOUT_FRAGMENTSLEEPRECORDREADY = 5;

  private static final int LAYOUT_FRAGMENTSLEEPRECORDRESULT = 6;

  private static final int LAYOUT_FRAGMENTSLEEPRECORDING = 7;

  private static final int LAYOUT_DIALOGSLEEPRECORD = 8;

  private static final int LAYOUT_DIALOGSLEEPRECORDRESULTAD = 9;

  private static final int LAYOUT_TITLEBARWHITE = 10;

  private static final int LAYOUT_DIALOGNEWERSIGNINWALK = 400;

  private static final int LAYOUT_ITEMNEWERSIGNIN = 401;

  private static final int LAYOUT_DIALOGCLOSECALENDARCONFIRM = 402;

  private static final int LAYOUT_DIALOGTARGETWITHDRAW = 403;

  private static final int LAYOUT_DIALOGHOMERTAWITHDRAW = 404;
  private static final int LAYOUT_DIALOGWITHDRAW = 200;

  private static final int LAYOUT_DIALOGWITHDRAWCLOSEEXTRA = 201;

  private static final int LAYOUT_NEWHOMEMAINSTEPTOPLAYOUT = 100;

  private static final int LAYOUT_ITEMAPPFLOW = 101;
  private static final int LAYOUT_TOOLFRAGMENTMUSICLIST = 300;

  private static final int LAYOUT_TOOLFRAGMENTMUSICPLAY = 301;

  private static final int LAYOUT_VIEWSELECTMUSICKEEPTIME = 302;

  private static final int LAYOUT_DIALOGMUSICMUSEUNLOCK = 303;

  private static final int LAYOUT_TITLEBARTRANSPARENTBLACK = 304;

  private static final int LAYOUT_FRAGMENTWITHDRAW = 2000;

  private static final int LAYOUT_WITHDRAWTOPLAYOUT = 2001;

  private static final int LAYOUT_WITHDRAWBOTTOMLAYOUT = 2002;

  private static final int LAYOUT_ITEMWITHDRAWTASKNEW = 2003;

  private static final int LAYOUT_FRAGMENTNEWUSER = 2100;

  private static final int LAYOUT_DIALOGRANDOMGOLDRESULT = 9000;

  private static final int LAYOUT_LAYERGUIDEFINGERANSWER = 9001;
  private static final int LAYOUT_DIALOGWITHDRAWFAIL = 6000;

  private static final int LAYOUT_DIALOGNEWWITHDRAWSUCCESS = 6001;

  private static final int LAYOUT_DIALOGSIGNREWARD = 6002;

  private static final int LAYOUT_FRAGMENTREDREWARDRESULT = 6600;

  private static final int LAYOUT_REDREWARDRESULTITEM = 6601;

  /**
   * Maps each layout resource id to a local index from 1; 0 means "not one of this module's
   * layouts".
   */
  private static final SparseIntArray layoutIdByTag = new SparseIntArray(10);

  static {
    // Adding a layout takes four matching entries: a LAYOUT_ constant, a put here, a case in
    // getDataBinder, and its tag in InnerLayoutIdLookup. A put without a case makes getDataBinder
    // fall through to null for that layout. The capacity of 10 only sizes the array at the start;
    // it grows as needed.
    layoutIdByTag.put(R.layout.dialog_home_rta_withdraw, LAYOUT_DIALOGHOMERTAWITHDRAW);
    layoutIdByTag.put(R.layout.dialog_target_withdraw, LAYOUT_DIALOGTARGETWITHDRAW);
    layoutIdByTag.put(R.layout.dialog_close_calendar_confirm, LAYOUT_DIALOGCLOSECALENDARCONFIRM);
    layoutIdByTag.put(R.layout.item_newer_sign_in, LAYOUT_ITEMNEWERSIGNIN);
    layoutIdByTag.put(R.layout.dialog_newer_sign_in_walk, LAYOUT_DIALOGNEWERSIGNINWALK);
    layoutIdByTag.put(R.layout.dialog_withdraw, LAYOUT_DIALOGWITHDRAW);
    layoutIdByTag.put(R.layout.dialog_withdraw_close_extra, LAYOUT_DIALOGWITHDRAWCLOSEEXTRA);
    layoutIdByTag.put(R.layout.title_bar_white, LAYOUT_TITLEBARWHITE);
    layoutIdByTag.put(R.layout.dialog_sleep_record_result_ad, LAYOUT_DIALOGSLEEPRECORDRESULTAD);
    layoutIdByTag.put(R.layout.dialog_sleep_record, LAYOUT_DIALOGSLEEPRECORD);
    layoutIdByTag.put(R.layout.fragment_sleep_recording, LAYOUT_FRAGMENTSLEEPRECORDING);
    layoutIdByTag.put(R.layout.fragment_sleep_record_result, LAYOUT_FRAGMENTSLEEPRECORDRESULT);
    layoutIdByTag.put(R.layout.fragment_sleep_record_ready, LAYOUT_FRAGMENTSLEEPRECORDREADY);
    layoutIdByTag.put(R.layout.fragment_sleep_record, LAYOUT_FRAGMENTSLEEPRECORD);
    layoutIdByTag.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIdByTag.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    layoutIdByTag.put(R.layout.splash_view_layout, LAYOUT_SPLASHVIEWLAYOUT);
    layoutIdByTag.put(R.layout.new_home_main_step_top_layout, LAYOUT_NEWHOMEMAINSTEPTOPLAYOUT);
    layoutIdByTag.put(R.layout.item_app_flow, LAYOUT_ITEMAPPFLOW);
    layoutIdByTag.put(R.layout.tool_fragment_music_list, LAYOUT_TOOLFRAGMENTMUSICLIST);
    layoutIdByTag.put(R.layout.tool_fragment_music_play, LAYOUT_TOOLFRAGMENTMUSICPLAY);
    layoutIdByTag.put(R.layout.view_select_music_keep_time, LAYOUT_VIEWSELECTMUSICKEEPTIME);
    layoutIdByTag.put(R.layout.dialog_music_muse_unlock, LAYOUT_DIALOGMUSICMUSEUNLOCK);
    layoutIdByTag.put(R.layout.title_bar_transparent_black, LAYOUT_TITLEBARTRANSPARENTBLACK);
    layoutIdByTag.put(R.layout.fragment_withdraw, LAYOUT_FRAGMENTWITHDRAW);
    layoutIdByTag.put(R.layout.withdraw_top_layout, LAYOUT_WITHDRAWTOPLAYOUT);
    layoutIdByTag.put(R.layout.withdraw_bottom_layout, LAYOUT_WITHDRAWBOTTOMLAYOUT);
    layoutIdByTag.put(R.layout.item_withdraw_task_new, LAYOUT_ITEMWITHDRAWTASKNEW);
    layoutIdByTag.put(R.layout.fragment_new_user, LAYOUT_FRAGMENTNEWUSER);
    layoutIdByTag.put(R.layout.dialog_random_gold_result, LAYOUT_DIALOGRANDOMGOLDRESULT);
    layoutIdByTag.put(R.layout.layer_guide_finger_answer, LAYOUT_LAYERGUIDEFINGERANSWER);
    layoutIdByTag.put(R.layout.dialog_withdraw_fail, LAYOUT_DIALOGWITHDRAWFAIL);
    layoutIdByTag.put(R.layout.dialog_new_withdraw_success, LAYOUT_DIALOGNEWWITHDRAWSUCCESS);
    layoutIdByTag.put(R.layout.dialog_sign_reward, LAYOUT_DIALOGSIGNREWARD);
    layoutIdByTag.put(R.layout.fragment_red_reward_result, LAYOUT_FRAGMENTREDREWARDRESULT);
    layoutIdByTag.put(R.layout.red_reward_result_item, LAYOUT_REDREWARDRESULTITEM);
  }

  /**
   * Layouts and binding ids this mapper does not own are left to the mappers returned here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding variable id into its name. Ids not listed in InnerBrLookup give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Null means the layout is not one of this module's and lets the other mappers try. For an owned
   * layout the root must carry the tag its layout was built with. No tag throws RuntimeException.
   * A different tag throws IllegalArgumentException, for instance one replaced by a later setTag
   * call on the root.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an id never put, so only owned layouts pass the check below.
    int localizedLayoutId = layoutIdByTag.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag was not inflated from one of this module's binding layouts, or its tag
      // was cleared afterwards.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The order of the cases does not matter; each case is found by its local index alone.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGHOMERTAWITHDRAW: {
          // The layout id picks the case and the tag only confirms it. A root from another layout
          // passed under this id fails here instead of being bound with the wrong class.
          if ("layout/dialog_home_rta_withdraw_0".equals(tag)) {
            return new DialogHomeRtaWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_rta_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTARGETWITHDRAW: {
          if ("layout/dialog_target_withdraw_0".equals(tag)) {
            return new DialogTargetWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_target_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLOSECALENDARCONFIRM: {
          if ("layout/dialog_close_calendar_confirm_0".equals(tag)) {
            return new DialogCloseCalendarConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_close_calendar_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWERSIGNIN: {
          if ("layout/item_newer_sign_in_0".equals(tag)) {
            return new ItemNewerSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_newer_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWERSIGNINWALK: {
          if ("layout/dialog_newer_sign_in_walk_0".equals(tag)) {
            return new DialogNewerSignInWalkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_newer_sign_in_walk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHVIEWLAYOUT: {
          if ("layout/splash_view_layout_0".equals(tag)) {
            return new SplashViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPRECORD: {
          if ("layout/fragment_sleep_record_0".equals(tag)) {
            return new FragmentSleepRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPRECORDREADY: {
          if ("layout/fragment_sleep_record_ready_0".equals(tag)) {
            return new FragmentSleepRecordReadyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_record_ready is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPRECORDRESULT: {
          if ("layout/fragment_sleep_record_result_0".equals(tag)) {
            return new FragmentSleepRecordResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_record_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPRECORDING: {
          if ("layout/fragment_sleep_recording_0".equals(tag)) {
            return new FragmentSleepRecordingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_recording is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSLEEPRECORD: {
          if ("layout/dialog_sleep_record_0".equals(tag)) {
            return new DialogSleepRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sleep_record is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSLEEPRECORDRESULTAD: {
          if ("layout/dialog_sleep_record_result_ad_0".equals(tag)) {
            return new DialogSleepRecordResultAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sleep_record_result_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBARWHITE: {
          if ("layout/title_bar_white_0".equals(tag)) {
            return new TitleBarWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bar_white is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAW: {
          if ("layout/dialog_withdraw_0".equals(tag)) {
            return new DialogWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWCLOSEEXTRA: {
          if ("layout/dialog_withdraw_close_extra_0".equals(tag)) {
            return new DialogWithdrawCloseExtraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_close_extra is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWHOMEMAINSTEPTOPLAYOUT: {
          if ("layout/new_home_main_step_top_layout_0".equals(tag)) {
            return new NewHomeMainStepTopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_home_main_step_top_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPFLOW: {
          if ("layout/item_app_flow_0".equals(tag)) {
            return new ItemAppFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMUSICLIST: {
          if ("layout/tool_fragment_music_list_0".equals(tag)) {
            return new ToolFragmentMusicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_music_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMUSICPLAY: {
          if ("layout/tool_fragment_music_play_0".equals(tag)) {
            return new ToolFragmentMusicPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_music_play is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSELECTMUSICKEEPTIME: {
          if ("layout/view_select_music_keep_time_0".equals(tag)) {
            return new ViewSelectMusicKeepTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_select_music_keep_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMUSICMUSEUNLOCK: {
          if ("layout/dialog_music_muse_unlock_0".equals(tag)) {
            return new DialogMusicMuseUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_music_muse_unlock is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBARTRANSPARENTBLACK: {
          if ("layout/title_bar_transparent_black_0".equals(tag)) {
            return new TitleBarTransparentBlackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bar_transparent_black is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAW: {
          if ("layout/fragment_withdraw_0".equals(tag)) {
            return new com.garrilix.walk.databinding.FragmentWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_WITHDRAWBOTTOMLAYOUT: {
          if ("layout/withdraw_bottom_layout_0".equals(tag)) {
            return new com.garrilix.walk.databinding.WithdrawBottomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for withdraw_bottom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWTASKNEW: {
          if ("layout/item_withdraw_task_new_0".equals(tag)) {
            return new com.garrilix.walk.databinding.ItemWithdrawTaskNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_task_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWFAIL: {
          if ("layout/dialog_withdraw_fail_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogWithdrawFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWWITHDRAWSUCCESS: {
          if ("layout/dialog_new_withdraw_success_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogNewWithdrawSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_withdraw_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNREWARD: {
          if ("layout/dialog_sign_reward_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogSignRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDREWARDRESULT: {
          if ("layout/fragment_red_reward_result_0".equals(tag)) {
            return new com.garrilix.walk.databinding.FragmentRedRewardResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_reward_result is invalid. Received: " + tag);
        }
        case  LAYOUT_REDREWARDRESULTITEM: {
          if ("layout/red_reward_result_item_0".equals(tag)) {
            return new com.garrilix.walk.databinding.RedRewardResultItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for red_reward_result_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWUSER: {
          if ("layout/fragment_new_user_0".equals(tag)) {
            return new com.garrilix.walk.databinding.FragmentNewUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_user is invalid. Received: " + tag);
        }
        case  LAYOUT_WITHDRAWTOPLAYOUT: {
          if ("layout/withdraw_top_layout_0".equals(tag)) {
            return new com.garrilix.walk.databinding.WithdrawTopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for withdraw_top_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRANDOMGOLDRESULT: {
          if ("layout/dialog_random_gold_result_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogRandomGoldResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_random_gold_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYERGUIDEFINGERANSWER: {
          if ("layout/layer_guide_finger_answer_0".equals(tag)) {
            return new com.garrilix.walk.databinding.LayerGuideFingerAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layer_guide_finger_answer is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id not in layoutIdByTag, and for an owned index that has no case.
    return null;
  }

  /**
   * Used for layouts bound over several root views. Null or empty input gives null. An owned
   * layout whose first root has no tag throws. Every other path ends in null, since no case builds
   * a binding here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdByTag.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the tag check: maps a root's tag to its layout resource id. Gives 0 for a null or
    // unknown tag, and 0 is never a valid resource id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class: the map is built on the first getLayoutId call. The JVM's class initialisation
   * runs that build once, even across threads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      // Keys must equal the tags checked in getDataBinder; for example "layout/dialog_withdraw_0"
      // maps to R.layout.dialog_withdraw. A key that differs by one character makes getLayoutId
      // give 0.
      sKeys.put("layout/dialog_home_rta_withdraw_0", R.layout.dialog_home_rta_withdraw);
      sKeys.put("layout/dialog_target_withdraw_0", R.layout.dialog_target_withdraw);
      sKeys.put("layout/dialog_close_calendar_confirm_0", R.layout.dialog_close_calendar_confirm);
      sKeys.put("layout/item_newer_sign_in_0", R.layout.item_newer_sign_in);
      sKeys.put("layout/dialog_newer_sign_in_walk_0", R.layout.dialog_newer_sign_in_walk);
      sKeys.put("layout/dialog_withdraw_0", R.layout.dialog_withdraw);
      sKeys.put("layout/dialog_withdraw_close_extra_0", R.layout.dialog_withdraw_close_extra);
      sKeys.put("layout/title_bar_white_0", R.layout.title_bar_white);
      sKeys.put("layout/dialog_sleep_record_result_ad_0", R.layout.dialog_sleep_record_result_ad);
      sKeys.put("layout/dialog_sleep_record_0", R.layout.dialog_sleep_record);
      sKeys.put("layout/fragment_sleep_recording_0", R.layout.fragment_sleep_recording);
      sKeys.put("layout/fragment_sleep_record_result_0", R.layout.fragment_sleep_record_result);
      sKeys.put("layout/fragment_sleep_record_ready_0", R.layout.fragment_sleep_record_ready);
      sKeys.put("layout/fragment_sleep_record_0", R.layout.fragment_sleep_record);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/splash_view_layout_0", R.layout.splash_view_layout);
      sKeys.put("layout/new_home_main_step_top_layout_0", R.layout.new_home_main_step_top_layout);
      sKeys.put("layout/item_app_flow_0", R.layout.item_app_flow);
      sKeys.put("layout/tool_fragment_music_list_0", R.layout.tool_fragment_music_list);
      sKeys.put("layout/tool_fragment_music_play_0", R.layout.tool_fragment_music_play);
      sKeys.put("layout/view_select_music_keep_time_0", R.layout.view_select_music_keep_time);
      sKeys.put("layout/dialog_music_muse_unlock_0", R.layout.dialog_music_muse_unlock);
      sKeys.put("layout/title_bar_transparent_black_0", R.layout.title_bar_transparent_black);
      sKeys.put("layout/fragment_withdraw_0", R.layout.fragment_withdraw);
      sKeys.put("layout/withdraw_top_layout_0", R.layout.withdraw_top_layout);
      sKeys.put("layout/withdraw_bottom_layout_0", R.layout.withdraw_bottom_layout);
      sKeys.put("layout/item_withdraw_task_new_0", R.layout.item_withdraw_task_new);
      sKeys.put("layout/fragment_new_user_0", R.layout.fragment_new_user);
      sKeys.put("layout/dialog_random_gold_result_0", R.layout.dialog_random_gold_result);
      sKeys.put("layout/layer_guide_finger_answer_0", R.layout.layer_guide_finger_answer);
      sKeys.put("layout/dialog_withdraw_fail_0", R.layout.dialog_withdraw_fail);
      sKeys.put("layout/dialog_new_withdraw_success_0", R.layout.dialog_new_withdraw_success);
      sKeys.put("layout/dialog_sign_reward_0", R.layout.dialog_sign_reward);
      sKeys.put("layout/fragment_red_reward_result_0", R.layout.fragment_red_reward_result);
      sKeys.put("layout/red_reward_result_item_0", R.layout.red_reward_result_item);
    }
  }

  /**
   * Same holder pattern, built on the first convertBrIdToString call. Each key is an id from BR
   * and its name must match that BR field; for example, 2001 is "task".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "fragment");
      sKeys.put(2, "handler");
      sKeys.put(3, "proxyClick");
      sKeys.put(4, "viewModel");
      sKeys.put(5, "vm");
      sKeys.put(300, "actions");
      sKeys.put(2000, "presenter");
      sKeys.put(2001, "task");
      sKeys.put(9000, "layerGuide");
    }
  }
}
