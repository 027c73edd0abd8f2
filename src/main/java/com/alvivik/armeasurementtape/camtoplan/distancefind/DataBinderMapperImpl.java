/*
 * Maps layout resource ids to generated binding classes for three activity layouts: calibration,
 * main ruler and record. A static lookup turns the layout id into a local constant, and a switch
 * creates the matching binding. Before creating one, it checks the root view's tag against the tag
 * expected for that layout. Unknown layouts yield null, and the base-adapters mapper is reported
 * as a dependency.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityCalibrationBinding;
import databinding.ActivityMainRulerBinding;
import databinding.ActivityRecordBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYCALIBRATION = 1;

  private static final int LAYOUT_ACTIVITYMAINRULER = 2;

  private static final int LAYOUT_ACTIVITYRECORD = 3;

  /**
   * Keyed by layout resource id. The local constants start at 1 because SparseIntArray.get returns
   * 0 for a missing key.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calibration, LAYOUT_ACTIVITYCALIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_ruler, LAYOUT_ACTIVITYMAINRULER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Data binding also consults this mapper for layouts not listed here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layoutId looks up as 0, so the method falls through to null.
    if(localizedLayoutId > 0) {
      // The tag must name the same layout as layoutId. A view from another layout throws rather
      // than being bound with the wrong class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCALIBRATION: {
          if ("layout/activity_calibration_0".equals(tag)) {
            return new ActivityCalibrationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_calibration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINRULER: {
          if ("layout/activity_main_ruler_0".equals(tag)) {
            return new ActivityMainRulerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_ruler is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORD: {
          if ("layout/activity_record_0".equals(tag)) {
            return new ActivityRecordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For the three known layouts, this overload only checks the first view's tag for null, then
    // falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
