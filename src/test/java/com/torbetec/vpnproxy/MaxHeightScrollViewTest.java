/*
 * Measures a MaxHeightScrollView holding a child 1000 pixels tall two times, with the same
 * 400-wide EXACTLY width and a 2000 AT_MOST height each time. With no maximum set, the view takes
 * the child's full height. After setMaxHeight(300), the view stops at 300.
 */
package com.torbetec.vpnproxy;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The new-tariff dialog's scroll view caps its height at maxHeight, and only when one is set. */
@RunWith(RobolectricTestRunner.class)
public class MaxHeightScrollViewTest {

    @Test
    public void capsHeightOnlyWhenSet() {
        MaxHeightScrollView sw = new MaxHeightScrollView(RuntimeEnvironment.getApplication());
        View content = new View(RuntimeEnvironment.getApplication());
        // Under WRAP_CONTENT a plain View reports its minimum height, so this sets the content
        // height to 1000.
        content.setMinimumHeight(1000);
        sw.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int exactly = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);

        // The 2000 AT_MOST bound is above 1000, so only the maximum height can make the view
        // shorter than its child.
        sw.measure(exactly, View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        assertEquals(1000, sw.getMeasuredHeight());

        sw.setMaxHeight(300);
        sw.measure(exactly, View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        assertEquals(300, sw.getMeasuredHeight());
    }
}
