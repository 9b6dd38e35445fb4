/*
 * Answers the data-binding framework's layout lookups for this module. Its layout table is empty,
 * so every lookup returns null, zero or no name. collectDependencies lists the base-adapters
 * mapper as its one dependency.
 */
package com.bridenia.basic;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Created with capacity 0, and nothing adds entries here. So get returns the default 0 for
     * every id, and neither tag check below can throw.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A positive entry would mark a bound layout whose root view must carry a tag. With the
        // empty table this branch is skipped, and the result is null.
        if (LAYOUT_IDS.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // A null or empty array returns null before view[0] is read, so no index error is raised.
        if (view == null || view.length == 0) {
            return null;
        }
        if (LAYOUT_IDS.get(layoutId) > 0) {
            if (view[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // No layout of this module is bound, so no tag has a layout id.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding-resource ids are known here, so no id has a name.
        return null;
    }
}
