/*
 * Finds a child view by id once per row and caches it in a SparseArray stored as the row's tag, so
 * later calls skip findViewById.
 */
package com.dh.pandacar.adapter;

import android.util.SparseArray;
import android.view.View;

public class ViewFinder {

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T extends View> T findView(View view, int id) {
        // The tag must be unset or a SparseArray, or this cast throws ClassCastException; an id
        // not found caches null and is searched again next call.
        SparseArray viewHolder = (SparseArray) view.getTag();

        if (viewHolder == null) {
            viewHolder = new SparseArray();
            view.setTag(viewHolder);
        }

        View child = (View) viewHolder.get(id);

        if (child == null) {
            child = view.findViewById(id);
            viewHolder.put(id, child);
        }

        return (T) child;
    }

}
