package com.obnevio.driver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnevio.driver.databinding.ActivityGalleryBindingImpl;
import com.obnevio.driver.databinding.ActivityOrderMessageBindingImpl;
import com.obnevio.driver.databinding.DialogCallBindingImpl;
import com.obnevio.driver.databinding.DialogCommonBindingImpl;
import com.obnevio.driver.databinding.DialogModifyEndBindingImpl;
import com.obnevio.driver.databinding.ItemMessageCyyBindingImpl;
import com.obnevio.driver.databinding.ItemMessageFromBindingImpl;
import com.obnevio.driver.databinding.ItemMessageSendBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app module's mapper: its data-binding layouts to their binding classes, and the mappers of
 * the libraries its layouts use (the hitch-ride module's is joined by androidx's mapper).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYGALLERY = 1;

  private static final int LAYOUT_ACTIVITYORDERMESSAGE = 2;

  private static final int LAYOUT_DIALOGCALL = 3;

  private static final int LAYOUT_DIALOGCOMMON = 4;

  private static final int LAYOUT_DIALOGMODIFYEND = 5;

  private static final int LAYOUT_ITEMMESSAGECYY = 6;

  private static final int LAYOUT_ITEMMESSAGEFROM = 7;

  private static final int LAYOUT_ITEMMESSAGESEND = 8;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obnevio.driver.R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obnevio.driver.R.layout.activity_order_message, LAYOUT_ACTIVITYORDERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obnevio.driver.R.layout.dialog_call, LAYOUT_DIALOGCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obnevio.driver.R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obnevio.driver.R.layout.dialog_modify_end, LAYOUT_DIALOGMODIFYEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obnevio.driver.R.layout.item_message_cyy, LAYOUT_ITEMMESSAGECYY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obnevio.driver.R.layout.item_message_from, LAYOUT_ITEMMESSAGEFROM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obnevio.driver.R.layout.item_message_send, LAYOUT_ITEMMESSAGESEND);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGALLERY: {
          if ("layout/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERMESSAGE: {
          if ("layout/activity_order_message_0".equals(tag)) {
            return new ActivityOrderMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_message is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCALL: {
          if ("layout/dialog_call_0".equals(tag)) {
            return new DialogCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_call is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMON: {
          if ("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMODIFYEND: {
          if ("layout/dialog_modify_end_0".equals(tag)) {
            return new DialogModifyEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_modify_end is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGECYY: {
          if ("layout/item_message_cyy_0".equals(tag)) {
            return new ItemMessageCyyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_cyy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEFROM: {
          if ("layout/item_message_from_0".equals(tag)) {
            return new ItemMessageFromBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_from is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGESEND: {
          if ("layout/item_message_send_0".equals(tag)) {
            return new ItemMessageSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_send is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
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
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.galvolor.base.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_gallery_0", com.obnevio.driver.R.layout.activity_gallery);
      sKeys.put("layout/activity_order_message_0", com.obnevio.driver.R.layout.activity_order_message);
      sKeys.put("layout/dialog_call_0", com.obnevio.driver.R.layout.dialog_call);
      sKeys.put("layout/dialog_common_0", com.obnevio.driver.R.layout.dialog_common);
      sKeys.put("layout/dialog_modify_end_0", com.obnevio.driver.R.layout.dialog_modify_end);
      sKeys.put("layout/item_message_cyy_0", com.obnevio.driver.R.layout.item_message_cyy);
      sKeys.put("layout/item_message_from_0", com.obnevio.driver.R.layout.item_message_from);
      sKeys.put("layout/item_message_send_0", com.obnevio.driver.R.layout.item_message_send);
    }
  }
}
