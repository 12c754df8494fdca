package com.ixvaza.viewutils.lists;

import android.widget.Filter;
import android.widget.Filterable;

import java.util.List;

/**
 * A list adapter whose rows can be filtered (for example by a search box) and replaced.
 */
public interface FilterableAdapter extends Filterable {
    void setFilter(Filter filter);

    void setList(List<?> list);
}
