package com.common.setting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.setting.databinding.FragmentAboutUsBindingImpl;
import com.common.setting.databinding.FragmentLogOutBindingImpl;
import com.common.setting.databinding.FragmentToolMineBindingImpl;
import com.common.setting.databinding.ToolFragmentSettingBindingImpl;
import com.common.setting.databinding.ToolIncludeTitleBindingImpl;
import com.common.setting.databinding.ToolIncludeUserBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binding lookup for the setting module. It turns a layout resource id or a root view tag into the
 * matching binding class, and returns null or 0 for anything it does not own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 6. SparseIntArray.get returns 0 for an unknown key, so 0 cannot be
   * one of them.
   */
  private static final int LAYOUT_FRAGMENTABOUTUS = 1;

  private static final int LAYOUT_FRAGMENTLOGOUT = 2;

  private static final int LAYOUT_FRAGMENTTOOLMINE = 3;

  private static final int LAYOUT_TOOLFRAGMENTSETTING = 4;

  private static final int LAYOUT_TOOLINCLUDETITLE = 5;

  private static final int LAYOUT_TOOLINCLUDEUSER = 6;

  /**
   * Maps each layout resource id to a local index from 1; 0 means "not one of this module's
   * layouts".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_out, LAYOUT_FRAGMENTLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_mine, LAYOUT_FRAGMENTTOOLMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_setting, LAYOUT_TOOLFRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_include_title, LAYOUT_TOOLINCLUDETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_include_user, LAYOUT_TOOLINCLUDEUSER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module gives 0 here and falls through to null, so the merged mapper can
    // try its next mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For an id this module owns, a root without a tag is an error and throws, rather than
      // counting as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTABOUTUS: {
          // Only the _0 tag is accepted. Any other tag for this layout throws rather than
          // returning null.
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGOUT: {
          if ("layout/fragment_log_out_0".equals(tag)) {
            return new FragmentLogOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_out is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLMINE: {
          if ("layout/fragment_tool_mine_0".equals(tag)) {
            return new FragmentToolMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTSETTING: {
          if ("layout/tool_fragment_setting_0".equals(tag)) {
            return new ToolFragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLINCLUDETITLE: {
          if ("layout/tool_include_title_0".equals(tag)) {
            return new ToolIncludeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_include_title is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLINCLUDEUSER: {
          if ("layout/tool_include_user_0".equals(tag)) {
            return new ToolIncludeUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_include_user is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // There is no case for several roots. A known id only checks the first view's tag, then
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag and an unknown tag both map to 0, meaning the layout is not this module's.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_log_out_0" gives R.layout.fragment_log_out, and a tag owned by
    // another module gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 2.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The merged mapper also adds the mappers listed here, so the base adapters mapper is asked as
    // well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class, this table is built only when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "vm");
    }
  }

  /**
   * This is the inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by root tag. Its keys must equal the
   * tags tested in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
      sKeys.put("layout/fragment_log_out_0", R.layout.fragment_log_out);
      sKeys.put("layout/fragment_tool_mine_0", R.layout.fragment_tool_mine);
      sKeys.put("layout/tool_fragment_setting_0", R.layout.tool_fragment_setting);
      sKeys.put("layout/tool_include_title_0", R.layout.tool_include_title);
      sKeys.put("layout/tool_include_user_0", R.layout.tool_include_user);
    }
  }
}
