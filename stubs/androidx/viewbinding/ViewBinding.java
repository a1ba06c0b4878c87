package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for androidx.viewbinding.ViewBinding (artifact androidx.databinding:viewbinding, not
 * served here): the one interface the generated binding classes implement.
 */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
