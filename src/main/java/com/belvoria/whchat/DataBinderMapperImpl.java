/*
 * Builds the data binding object for a view inflated from one of nineteen layouts, and converts
 * between binding tags, layout ids and binding ids. INTERNAL_LAYOUT_ID_LOOKUP turns a resource
 * layout id into a local number from 1 to 19. getDataBinder switches on that number, checks the
 * root view's tag and builds the matching binding class. InnerLayoutIdLookup maps the other way,
 * from tag string to layout id, and InnerBrLookup names binding id 0. A layout is recognised only
 * when it appears in all three places: the lookup table, the switch and the tag map.
 */
package com.belvoria.whchat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ConstraintBinding;
import app.databinding.DualTextContentBinding;
import app.databinding.EditFormInfoBinding;
import app.databinding.EditTextBinding;
import app.databinding.IndicatorPagerBinding;
import app.databinding.IndicatorPagerBinding2;
import app.databinding.ItemDetailBinding;
import app.databinding.ItemInfoBinding;
import app.databinding.LinearMenuBinding;
import app.databinding.LoadingBindingImpl;
import app.databinding.MainPagerBinding;
import app.databinding.PageBindingImpl;
import app.databinding.PagerContainerBinding;
import app.databinding.ProfileRippleBinding;
import app.databinding.RecyclerRefreshContentBinding;
import app.databinding.RecyclerRefreshLayoutBinding;
import app.databinding.RelativeListBinding;
import app.databinding.SearchActivityBinding;
import app.databinding.SettingsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the case numbers used in getDataBinder.
   * SparseIntArray.get returns 0 for an absent key, so 0 means "not one of these layouts" and the
   * numbering starts at 1. The capacity of 19 matches the entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_details, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_reg_tag, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_notice, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_record, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_obtain_code, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_view, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_match, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_video, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verification_code, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_greet, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_record_v1, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_record_v2, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scores, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_socres, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title, 19);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added, and each call builds new instances of
    // them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.netease.nim.uikit.DataBinderMapperImpl());
    result.add(new com.belvoria.mbaselibrary.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table comes back as 0, which skips the tag check and the switch
    // and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // This check runs before the switch, so any known layout whose root has no tag fails with a
      // RuntimeException instead of the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag "layout/<layout name>_0". For example,
      // R.layout.activity_app maps to 1, and a root tagged "layout/activity_app_0" yields a
      // ConstraintBinding, while any other tag throws with activity_app and the received tag in
      // the message. The binding class for each case follows the pairs written here, not the
      // layout names.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_app_0".equals(tag)) {
            return new ConstraintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_dynamic_details_0".equals(tag)) {
            return new SearchActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_details is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_get_reg_tag_0".equals(tag)) {
            return new RelativeListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_reg_tag is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_my_notice_0".equals(tag)) {
            return new IndicatorPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_notice is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_my_record_0".equals(tag)) {
            return new IndicatorPagerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_record is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_obtain_code_0".equals(tag)) {
            return new EditFormInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_obtain_code is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/activity_photo_view_0".equals(tag)) {
            return new PagerContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_view is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/activity_quick_match_0".equals(tag)) {
            return new ProfileRippleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quick_match is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/activity_select_video_0".equals(tag)) {
            return new MainPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_video is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/activity_verification_code_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verification_code is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/fragment_greet_0".equals(tag)) {
            return new PageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_greet is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/fragment_loading_0".equals(tag)) {
            return new LoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loading is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/fragment_my_record_v1_0".equals(tag)) {
            return new RecyclerRefreshContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_record_v1 is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/fragment_my_record_v2_0".equals(tag)) {
            return new RecyclerRefreshLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_record_v2 is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/fragment_permission_0".equals(tag)) {
            return new DualTextContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/fragment_scores_0".equals(tag)) {
            return new EditTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scores is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/fragment_share_0".equals(tag)) {
            return new LinearMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/fragment_socres_0".equals(tag)) {
            return new ItemInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_socres is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/title_0".equals(tag)) {
            return new ItemDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for title is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an unknown layoutId. The table holds just the values 1 to 19 and the switch
    // has a case for each, so a known id always returns or throws before this line.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to its R.layout id through InnerLayoutIdLookup. For
   * example, "layout/title_0" gives R.layout.title. A null or unknown tag gives 0, the same "not
   * found" value the forward table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test is needed because unboxing a null Integer would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles layouts that yield several root views. A null or empty array gives null. For a known
   * layout, only the first view's tag is checked: a missing tag throws a RuntimeException, and
   * otherwise the method returns null, since nothing here builds a binding from multiple roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a binding id to its name through InnerBrLookup. Only 0 is registered, so any other id
   * gives null, which is SparseArray's result for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Holds a single entry: id 0, named "_all".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that each getDataBinder case compares against. If a tag is
     * edited in one place but not the other, getLayoutId and getDataBinder will disagree about
     * that layout. The capacity of 19 matches the nineteen tags.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_app_0", R.layout.activity_app);
      sKeys.put("layout/activity_dynamic_details_0", R.layout.activity_dynamic_details);
      sKeys.put("layout/activity_get_reg_tag_0", R.layout.activity_get_reg_tag);
      sKeys.put("layout/activity_my_notice_0", R.layout.activity_my_notice);
      sKeys.put("layout/activity_my_record_0", R.layout.activity_my_record);
      sKeys.put("layout/activity_obtain_code_0", R.layout.activity_obtain_code);
      sKeys.put("layout/activity_photo_view_0", R.layout.activity_photo_view);
      sKeys.put("layout/activity_quick_match_0", R.layout.activity_quick_match);
      sKeys.put("layout/activity_select_video_0", R.layout.activity_select_video);
      sKeys.put("layout/activity_verification_code_0", R.layout.activity_verification_code);
      sKeys.put("layout/fragment_greet_0", R.layout.fragment_greet);
      sKeys.put("layout/fragment_loading_0", R.layout.fragment_loading);
      sKeys.put("layout/fragment_my_record_v1_0", R.layout.fragment_my_record_v1);
      sKeys.put("layout/fragment_my_record_v2_0", R.layout.fragment_my_record_v2);
      sKeys.put("layout/fragment_permission_0", R.layout.fragment_permission);
      sKeys.put("layout/fragment_scores_0", R.layout.fragment_scores);
      sKeys.put("layout/fragment_share_0", R.layout.fragment_share);
      sKeys.put("layout/fragment_socres_0", R.layout.fragment_socres);
      sKeys.put("layout/title_0", R.layout.title);
    }
  }
}
