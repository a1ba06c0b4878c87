package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the name under which the binding classes call ViewBindings.findChildViewById
 * (androidx.databinding:viewbinding, not served here): the lookup of a child view by id.
 */
public final class d_2 {
    /**
     * The first view with this id under one of root's children, or null. root itself is not
     * matched.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T l(View root, int id) {
        if (!(root instanceof ViewGroup))
            return null;
        ViewGroup rootGroup = (ViewGroup) root;
        for (int i = 0; i < rootGroup.getChildCount(); i++) {
            View view = rootGroup.getChildAt(i).findViewById(id);
            if (view != null)
                return (T) view;
        }
        return null;
    }
}
