/*
 * Maps this module's layout resource ids and root-view tags to their binding classes, and maps
 * bindable-property ids to their names. A binding request goes from an R.layout id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a compact local id from 1 to 25. A switch then checks the root
 * view's tag and constructs the matching binding. getLayoutId goes the other way, from a tag
 * string back to an R.layout id. The tables are static and filled once in static initializers; the
 * two nested lookup classes are initialized on first use of their sKeys, and collectDependencies
 * names two further mappers a caller can consult.
 */
package com.valrobex.teleprompter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrobex.teleprompter.databinding.ActivityAboutusBindingImpl;
import com.valrobex.teleprompter.databinding.ActivityLoginBindingImpl;
import com.valrobex.teleprompter.databinding.ActivityNewPlayBindingImpl;
import com.valrobex.teleprompter.databinding.ActivityProblemBindingImpl;
import com.valrobex.teleprompter.databinding.ActivitySettingBindingImpl;
import com.valrobex.teleprompter.databinding.ActivitySuggestBindingImpl;
import com.valrobex.teleprompter.databinding.ActivityWebviewBindingImpl;
import com.valrobex.teleprompter.databinding.AdapterCopywritingLayoutBindingImpl;
import com.valrobex.teleprompter.databinding.BannerImaggItemLayoutBindingImpl;
import com.valrobex.teleprompter.databinding.CommonHeaderLayoutBindingImpl;
import com.valrobex.teleprompter.databinding.DialogSetFragmentBindingImpl;
import com.valrobex.teleprompter.databinding.DramaItemLayoutBindingImpl;
import com.valrobex.teleprompter.databinding.FragmentDiscoverBindingImpl;
import com.valrobex.teleprompter.databinding.FragmentDramaBindingImpl;
import com.valrobex.teleprompter.databinding.FragmentEducationLayoutBindingImpl;
import com.valrobex.teleprompter.databinding.FragmentEmotionalLayoutBindingImpl;
import com.valrobex.teleprompter.databinding.FragmentLifeLayoutBindingImpl;
import com.valrobex.teleprompter.databinding.FragmentMineBindingImpl;
import com.valrobex.teleprompter.databinding.FragmentProfessionalLayoutBindingImpl;
import com.valrobex.teleprompter.databinding.FragmentRecommendedLayoutBindingImpl;
import com.valrobex.teleprompter.databinding.FragmentTutorialLayoutBindingImpl;
import com.valrobex.teleprompter.databinding.ProblemItemLayoutBindingImpl;
import com.valrobex.teleprompter.databinding.VideoItemLayoutBindingImpl;
import com.valrobex.teleprompter.databinding.VipGrideItemBindingImpl;
import com.valrobex.teleprompter.databinding.VipPayLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 25, one per layout. They start at 1 because 0 is what
   * INTERNAL_LAYOUT_ID_LOOKUP returns for an unknown layout, so 0 must stay free to mean that the
   * layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYNEWPLAY = 3;

  private static final int LAYOUT_ACTIVITYPROBLEM = 4;

  private static final int LAYOUT_ACTIVITYSETTING = 5;

  private static final int LAYOUT_ACTIVITYSUGGEST = 6;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 7;

  private static final int LAYOUT_ADAPTERCOPYWRITINGLAYOUT = 8;

  private static final int LAYOUT_BANNERIMAGGITEMLAYOUT = 9;

  private static final int LAYOUT_COMMONHEADERLAYOUT = 10;

  private static final int LAYOUT_DIALOGSETFRAGMENT = 11;

  private static final int LAYOUT_DRAMAITEMLAYOUT = 12;

  private static final int LAYOUT_FRAGMENTDISCOVER = 13;

  private static final int LAYOUT_FRAGMENTDRAMA = 14;

  private static final int LAYOUT_FRAGMENTEDUCATIONLAYOUT = 15;

  private static final int LAYOUT_FRAGMENTEMOTIONALLAYOUT = 16;

  private static final int LAYOUT_FRAGMENTLIFELAYOUT = 17;

  private static final int LAYOUT_FRAGMENTMINE = 18;

  private static final int LAYOUT_FRAGMENTPROFESSIONALLAYOUT = 19;

  private static final int LAYOUT_FRAGMENTRECOMMENDEDLAYOUT = 20;

  private static final int LAYOUT_FRAGMENTTUTORIALLAYOUT = 21;

  private static final int LAYOUT_PROBLEMITEMLAYOUT = 22;

  private static final int LAYOUT_VIDEOITEMLAYOUT = 23;

  private static final int LAYOUT_VIPGRIDEITEM = 24;

  private static final int LAYOUT_VIPPAYLAYOUT = 25;

  /**
   * Translates resource ids, which are large and sparse, into the dense local ids that the switch
   * in getDataBinder uses. The capacity of 25 matches the number of entries put below. A new
   * layout needs a constant, a put here, a case in the switch and a tag entry in
   * InnerLayoutIdLookup; a layout without its put here resolves to 0 and is treated as unknown.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Each put pairs one layout with its local constant. A layout listed twice would keep only the
    // later value, since SparseIntArray.put replaces an existing key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aboutus, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_play, LAYOUT_ACTIVITYNEWPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_problem, LAYOUT_ACTIVITYPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suggest, LAYOUT_ACTIVITYSUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_copywriting_layout, LAYOUT_ADAPTERCOPYWRITINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_imagg_item_layout, LAYOUT_BANNERIMAGGITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_header_layout, LAYOUT_COMMONHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_fragment, LAYOUT_DIALOGSETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drama_item_layout, LAYOUT_DRAMAITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover, LAYOUT_FRAGMENTDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drama, LAYOUT_FRAGMENTDRAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_education_layout, LAYOUT_FRAGMENTEDUCATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emotional_layout, LAYOUT_FRAGMENTEMOTIONALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_life_layout, LAYOUT_FRAGMENTLIFELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_professional_layout, LAYOUT_FRAGMENTPROFESSIONALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommended_layout, LAYOUT_FRAGMENTRECOMMENDEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial_layout, LAYOUT_FRAGMENTTUTORIALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.problem_item_layout, LAYOUT_PROBLEMITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_item_layout, LAYOUT_VIDEOITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_gride_item, LAYOUT_VIPGRIDEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_pay_layout, LAYOUT_VIPPAYLAYOUT);
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. It returns null when the
   * layout is not in this mapper's table and throws when the view has no tag. It throws
   * IllegalArgumentException when the tag names some other layout or variant. For example,
   * R.layout.fragment_mine resolves to local id 18, and the view's tag must equal
   * "layout/fragment_mine_0" for a FragmentMineBindingImpl to be returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and no LAYOUT_ constant uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check, so they reach the null return instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag says which variant of the layout the view came from, and the cases below need it
      // to check that. For a layout this mapper knows, a missing tag is therefore an error rather
      // than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: it compares the tag with the layout's
      // "layout/<name>_0" string, constructs the binding on an exact match and otherwise throws
      // with the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // equals is called on the literal so that a tag of any type can be compared. A
          // non-String tag fails the match and reaches the throw.
          if("layout/activity_aboutus_0".equals(tag)) {
            return new ActivityAboutusBindingImpl(component, view);
          }
          // A known layout whose tag names a different layout or variant is reported rather than
          // ignored, so the view is not given a binding of the wrong class.
          throw new IllegalArgumentException("The tag for activity_aboutus is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWPLAY: {
          if("layout/activity_new_play_0".equals(tag)) {
            return new ActivityNewPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROBLEM: {
          if("layout/activity_problem_0".equals(tag)) {
            return new ActivityProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGGEST: {
          if("layout/activity_suggest_0".equals(tag)) {
            return new ActivitySuggestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggest is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCOPYWRITINGLAYOUT: {
          if("layout/adapter_copywriting_layout_0".equals(tag)) {
            return new AdapterCopywritingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_copywriting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERIMAGGITEMLAYOUT: {
          if("layout/banner_imagg_item_layout_0".equals(tag)) {
            return new BannerImaggItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_imagg_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONHEADERLAYOUT: {
          if("layout/common_header_layout_0".equals(tag)) {
            return new CommonHeaderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETFRAGMENT: {
          if("layout/dialog_set_fragment_0".equals(tag)) {
            return new DialogSetFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAMAITEMLAYOUT: {
          if("layout/drama_item_layout_0".equals(tag)) {
            return new DramaItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drama_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVER: {
          if("layout/fragment_discover_0".equals(tag)) {
            return new FragmentDiscoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAMA: {
          if("layout/fragment_drama_0".equals(tag)) {
            return new FragmentDramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDUCATIONLAYOUT: {
          if("layout/fragment_education_layout_0".equals(tag)) {
            return new FragmentEducationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_education_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMOTIONALLAYOUT: {
          if("layout/fragment_emotional_layout_0".equals(tag)) {
            return new FragmentEmotionalLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emotional_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIFELAYOUT: {
          if("layout/fragment_life_layout_0".equals(tag)) {
            return new FragmentLifeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_life_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFESSIONALLAYOUT: {
          if("layout/fragment_professional_layout_0".equals(tag)) {
            return new FragmentProfessionalLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_professional_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDEDLAYOUT: {
          if("layout/fragment_recommended_layout_0".equals(tag)) {
            return new FragmentRecommendedLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommended_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIALLAYOUT: {
          if("layout/fragment_tutorial_layout_0".equals(tag)) {
            return new FragmentTutorialLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PROBLEMITEMLAYOUT: {
          if("layout/problem_item_layout_0".equals(tag)) {
            return new ProblemItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for problem_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOITEMLAYOUT: {
          if("layout/video_item_layout_0".equals(tag)) {
            return new VideoItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPGRIDEITEM: {
          if("layout/vip_gride_item_0".equals(tag)) {
            return new VipGrideItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_gride_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPPAYLAYOUT: {
          if("layout/vip_pay_layout_0".equals(tag)) {
            return new VipPayLayoutBindingImpl(component, view);
          }
          // This is the last case, and the switch has no default. localizedLayoutId can only hold
          // one of the 25 values put into the lookup, and each of them has a case.
          throw new IllegalArgumentException("The tag for vip_pay_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case above
    // either returns or throws.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views; the tag is read from the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so the views[0] read below never
    // touches an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. For a layout of this mapper, a tagged first view makes the
      // method return null and an untagged one makes it throw.
      switch(localizedLayoutId) {
      }
    }
    // Returned both for unknown layouts and for known layouts that pass the tag check.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id, using the same strings the cases of
   * getDataBinder compare against. For example, "layout/vip_pay_layout_0" gives
   * R.layout.vip_pay_layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the table, so InnerLayoutIdLookup is not initialized
    // on its account.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unmatched tag, such as one with a variant suffix other than _0, also gives 0. The null
    // check is needed because unboxing a null Integer would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-property id into its name: for example, 1 gives "adapter" and 2 gives "vm".
   * SparseArray.get returns null for any id not listed.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list holding two further mappers, one from the androidx base adapters
   * library and one from com.valrobex.baselib. Nothing in this class consults them itself.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valrobex.baselib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static initializer runs on the first read of sKeys, so the tag table is
   * built only when getLayoutId needs it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings hard-coded in getDataBinder's cases, and the two sets must
     * stay identical. Otherwise a tag accepted there would not be found here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each entry uses the _0 variant suffix, the only variant this mapper recognizes for every
      // layout.
      sKeys.put("layout/activity_aboutus_0", R.layout.activity_aboutus);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_new_play_0", R.layout.activity_new_play);
      sKeys.put("layout/activity_problem_0", R.layout.activity_problem);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_suggest_0", R.layout.activity_suggest);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/adapter_copywriting_layout_0", R.layout.adapter_copywriting_layout);
      sKeys.put("layout/banner_imagg_item_layout_0", R.layout.banner_imagg_item_layout);
      sKeys.put("layout/common_header_layout_0", R.layout.common_header_layout);
      sKeys.put("layout/dialog_set_fragment_0", R.layout.dialog_set_fragment);
      sKeys.put("layout/drama_item_layout_0", R.layout.drama_item_layout);
      sKeys.put("layout/fragment_discover_0", R.layout.fragment_discover);
      sKeys.put("layout/fragment_drama_0", R.layout.fragment_drama);
      sKeys.put("layout/fragment_education_layout_0", R.layout.fragment_education_layout);
      sKeys.put("layout/fragment_emotional_layout_0", R.layout.fragment_emotional_layout);
      sKeys.put("layout/fragment_life_layout_0", R.layout.fragment_life_layout);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_professional_layout_0", R.layout.fragment_professional_layout);
      sKeys.put("layout/fragment_recommended_layout_0", R.layout.fragment_recommended_layout);
      sKeys.put("layout/fragment_tutorial_layout_0", R.layout.fragment_tutorial_layout);
      sKeys.put("layout/problem_item_layout_0", R.layout.problem_item_layout);
      sKeys.put("layout/video_item_layout_0", R.layout.video_item_layout);
      sKeys.put("layout/vip_gride_item_0", R.layout.vip_gride_item);
      sKeys.put("layout/vip_pay_layout_0", R.layout.vip_pay_layout);
    }
  }

  /**
   * Holder for the property-name lookup, initialized on the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Its keys and names must match the constants in BR: _all is 0, adapter is 1 and vm is 2.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "vm");
    }
  }
}
