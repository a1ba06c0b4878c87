package com.bumptech.glide;

import android.view.View;

/**
 * Stand-in for the second name under which the binding classes call
 * ViewBindings.findChildViewById (androidx.databinding:viewbinding, not served here).
 */
public final class ChildViewFinder {
    public static <T extends View> T findChildViewById(View root, int id) {
        return d_2.l(root, id);
    }
}
