/*
 * Maps inflated layout roots to their data binding classes for two layouts. getDataBinder turns an
 * R.layout id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root
 * view's tag before building ActivityMypageModifyBindingImpl or ItemNoticeBindingImpl. getLayoutId
 * goes the other way, from a tag string to a resource id, and convertBrIdToString turns binding
 * variable ids into names. All three tables are filled in static initializers and are only read
 * afterwards.
 */
package kr.or.elravia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import kr.or.elravia.databinding.ActivityMypageModifyBindingImpl;
import kr.or.elravia.databinding.ItemNoticeBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMYPAGEMODIFY = 1;

  private static final int LAYOUT_ITEMNOTICE = 2;

  /**
   * Keys are R.layout ids and values are the local codes 1 and 2. SparseIntArray.get returns 0 for
   * an absent key, which is why no local code is 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.or.elravia.R.layout.activity_mypage_modify, LAYOUT_ACTIVITYMYPAGEMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.or.elravia.R.layout.item_notice, LAYOUT_ITEMNOTICE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout id is neither of these two, so control falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Each layout is matched by the tag on its root view, so a root inflated without a tag
      // cannot be bound here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMYPAGEMODIFY: {
          // Only the exact "_0" tag is accepted. A known layout id with any other tag throws
          // instead of returning null.
          if ("layout/activity_mypage_modify_0".equals(tag)) {
            return new ActivityMypageModifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mypage_modify is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICE: {
          if ("layout/item_notice_0".equals(tag)) {
            return new ItemNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several root views are not handled; this overload returns null for every layout
    // id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This is the reverse of INTERNAL_LAYOUT_ID_LOOKUP: the tag string gives the R.layout id. An
    // unknown tag yields 0, the same as a null one.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Binding variable ids 0 to 2 map to names; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewData");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_mypage_modify_0", kr.or.elravia.R.layout.activity_mypage_modify);
      sKeys.put("layout/item_notice_0", kr.or.elravia.R.layout.item_notice);
    }
  }
}
