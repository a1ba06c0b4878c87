/*
 * Measures a ListView as tall as its content when the parent leaves the height open, by inflating
 * and measuring up to 99 adapter rows and adding one divider per row. The list registers itself as
 * its own scroll and touch listener. Those callbacks do nothing, and onTouch returns false, so the
 * list's normal touch handling still runs. D-pad keys first try to move focus to a neighbouring
 * view before the list's own key handling runs.
 */
package com.torbetec.vpnproxy;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;

// This is for cases where you have a List View within a Scroll View, since we don't know exactly how many elements are within the list, we need to declare it so the list view expands properly.
public class NestedListView extends ListView implements View.OnTouchListener, AbsListView.OnScrollListener {

    /**
     * Upper bound on how many adapter rows onMeasure creates and measures. Rows at index 99 and
     * above add no height, so longer lists are cut short.
     */
    private static final int MAXIMUM_LIST_ITEMS_VIEWABLE = 99;

    public NestedListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Both listeners point back at this view. The empty callbacks and the false return from
        // onTouch keep them from changing list behaviour.
        setOnScrollListener(this);
        setOnTouchListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The search starts from this list's focused child. When it has none, it falls back to the
        // Activity's current focus, but only when the context is an Activity.
        View focusedView = this.getFocusedChild();

        if (focusedView == null) {
            Context context = getContext();
            if (context instanceof Activity) {
                focusedView = ((Activity) context).getCurrentFocus();
            }
        }

        if (focusedView != null) {
            View nextView = null;
            // Each of the four directions asks the focused view for its neighbour with
            // focusSearch. Other key codes leave nextView null and fall through to super.
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    nextView = focusedView.focusSearch(View.FOCUS_UP);
                    break;

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    nextView = focusedView.focusSearch(View.FOCUS_RIGHT);
                    break;

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    nextView = focusedView.focusSearch(View.FOCUS_LEFT);
                    break;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    nextView = focusedView.focusSearch(View.FOCUS_DOWN);
                    break;
            }

            // When a neighbour exists, focus jumps there and the key counts as handled, so the
            // ListView never moves its own selection for that press.
            if (nextView != null) {
                nextView.requestFocus();
                return true;
            }
        }

        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event unconsumed, so the list still scrolls and clicks as
        // usual.
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so that getMeasuredWidth, and in EXACTLY mode getMeasuredHeight, hold
        // the list's own results, which are reused below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int totalHeight = 0;
        // Get the heightMeasureSpec setting
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Under UNSPECIFIED and AT_MOST the height comes from the rows. Under EXACTLY the height
        // super measured is kept.
        if (heightMode != MeasureSpec.EXACTLY) {
            Adapter adapter = getAdapter();
            if (adapter == null || adapter.isEmpty()) {
                totalHeight = 0;
            } else {
                int count;
                // Each row is built fresh with a null convertView and measured with this list's
                // own specs. Example: three rows of 40px and a 2px divider give 120 + 3 × 2 = 126.
                for (count = 0; count < adapter.getCount() && count < MAXIMUM_LIST_ITEMS_VIEWABLE; count++) {
                    View listItem = adapter.getView(count, null, this);
                    if (listItem instanceof ViewGroup) {
                        // ViewGroup rows get wrap-content layout params before they are measured.
                        // Other views are measured with whatever params the adapter gave them.
                        listItem.setLayoutParams(new LayoutParams(
                                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                    }
                    listItem.measure(widthMeasureSpec, heightMeasureSpec);
                    totalHeight += listItem.getMeasuredHeight();
                }
                // Dividers are counted once per measured row, not once per gap between rows.
                totalHeight += getDividerHeight() * count;
            }
            // Cap the height at the available size
            if (heightMode == MeasureSpec.AT_MOST && totalHeight > heightSize) {
                // Only AT_MOST clamps the height to the parent's size. For example, 126 against a
                // 100px limit becomes 100. UNSPECIFIED keeps the full sum.
                if (totalHeight > heightSize) {
                    totalHeight = heightSize;
                }
            }
        } else {
            // Set the ListView max height to its current value
            totalHeight = this.getMeasuredHeight();
        }
        // Set the dimensions of this view
        setMeasuredDimension(getMeasuredWidth(), totalHeight);
    }

}
