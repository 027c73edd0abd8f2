/*
 * Checks DataBinderMapperImpl lookups by layout id: the inflated record layout binds to an
 * ActivityRecordBinding on that same root, and wrong tags, unmapped ids and empty or untagged view
 * arrays give an exception or null.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import databinding.ActivityRecordBinding;

/** Job: the binder mapper binds a tagged layout root and refuses roots without the right tag. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    @Test
    public void bindsKnownLayoutsByTheirRootTag() {
        Context app = RuntimeEnvironment.getApplication();
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View root = LayoutInflater.from(app).inflate(R.layout.activity_record, null);
        ViewDataBinding binding = mapper.getDataBinder(null, root, R.layout.activity_record);
        assertSame(root, ((ActivityRecordBinding) binding).getRoot());

        View untagged = new View(app);
        // A plain view carries no layout tag, so lookup throws rather than returning null.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, untagged, R.layout.activity_calibration));
        // The record root offered under the ruler layout's id throws IllegalArgumentException,
        // while the main layout's id yields null, so that layout has no binding here.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, root, R.layout.activity_main_ruler));
        assertNull(mapper.getDataBinder(null, root, R.layout.activity_main));
        assertNull(mapper.getDataBinder(null, new View[0], R.layout.activity_record));
        assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, new View[] {untagged}, R.layout.activity_record));
    }
}
