package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.viewbinding.ViewBindings (artifact androidx.databinding:viewbinding, not
 * served here): the binding classes' lookup of a child view by id.
 */
public final class ViewBindings {
    /**
     * The first view with this id under one of root's children, or null. root itself is not
     * matched.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup))
            return null;
        ViewGroup rootGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootGroup.getChildCount(); i++) {
            View view = rootGroup.getChildAt(i).findViewById(id);
            if (view != null)
                return (T) view;
        }
        return null;
    }
}
