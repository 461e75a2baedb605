/*
 * Maps layout ids and root view tags to binding classes for two layouts, activity_simple_updater
 * and activity_simple_web, and maps BR ids back to their names. getDataBinder turns a resource
 * layout id into a local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, then
 * builds the matching binding. getLayoutId does the reverse lookup, from tag to layout id. Layouts
 * not listed here give null or 0, leaving them to the mappers returned by collectDependencies.
 */
package com.galvolor.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvolor.base.databinding.ActivitySimpleUpdaterBindingImpl;
import com.galvolor.base.databinding.ActivitySimpleWebBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because the lookup yields 0 for an unknown layout id, and 0 means the
   * layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYSIMPLEUPDATER = 1;

  private static final int LAYOUT_ACTIVITYSIMPLEWEB = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_updater, LAYOUT_ACTIVITYSIMPLEUPDATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_web, LAYOUT_ACTIVITYSIMPLEWEB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A null tag fails at once, and a tag naming any other variant, e.g. one ending in _1, throws
    // IllegalArgumentException instead of building a binding.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSIMPLEUPDATER: {
          if ("layout/activity_simple_updater_0".equals(tag)) {
            return new ActivitySimpleUpdaterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple_updater is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMPLEWEB: {
          if ("layout/activity_simple_web_0".equals(tag)) {
            return new ActivitySimpleWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple_web is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every input; the only other outcome is the RuntimeException when the first
    // view of a known layout has no tag.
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

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id other than 0 or 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These two mappers are consulted for layouts and ids this one does not list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes delay filling these maps until the first lookup, by Java class
   * initialisation rules.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_simple_updater_0", R.layout.activity_simple_updater);
      sKeys.put("layout/activity_simple_web_0", R.layout.activity_simple_web);
    }
  }
}
