package callbacks;

import java.util.List;

/**
 * Receives a list handed over by Utils.deliverList (ActionRunnable's list kind).
 */
public interface ListCallback {
    void onList(List list);
}
