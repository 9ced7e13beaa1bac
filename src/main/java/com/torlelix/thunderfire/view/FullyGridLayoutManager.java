/*
 * Measures a grid RecyclerView so that it wraps its content. onMeasure measures each adapter item
 * one at a time and adds one item's size per row (vertical) or per column (horizontal), taking the
 * size on the other axis from the first item only. Each child is borrowed from the recycler and
 * handed back right after it is measured. Per-item sizes pass through the shared childSizes array,
 * so a position that is not measured reuses the previous item's numbers. An EXACTLY spec on either
 * axis replaces the computed size on that axis.
 */
package com.torlelix.thunderfire.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {



    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);

    }


    /**
     * Width (index 0) and height (index 1) of the last measured item, margins included; onMeasure
     * overwrites it for each position and reads it back afterwards.
     */
    public final int[] childSizes = new int[2];
    public final RecyclerView.State recyclerState = new RecyclerView.State();

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        int spanCount = getSpanCount();
        int itemCount = getItemCount();

        for (int i = 0; i < itemCount; i++) {
            int widthSpec2 = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
            int heightSpec2 = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
            final int[] dimensions = childSizes;

            // Positions at or beyond the state's item count are not measured, so childSizes keeps
            // the values from the position before.
            if (i < state.getItemCount()) {
                try {
                    View child = recycler.getViewForPosition(i);
                    if (child != null) {
                        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                        // The layout manager's padding counts as used space, and the child's
                        // layout params width and height pick the final spec mode.
                        final int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec2, getPaddingLeft() + getPaddingRight(), lp.width);
                        final int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec2, getPaddingTop() + getPaddingBottom(), lp.height);
                        child.measure(childWidthSpec, childHeightSpec);
                        dimensions[0] = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                        dimensions[1] = child.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;

                        // The view is returned to the recycler so the real layout pass can reuse
                        // it.
                        recycler.recycleView(child);

                    }
                } catch (Exception e) {
                    // A failure while fetching or measuring is only logged, and the loop goes on
                    // with the stale childSizes.
                    e.printStackTrace();
                }

            }

            if (getOrientation() == RecyclerView.HORIZONTAL) {

                // 同一列的下标只在列首累加一次宽度
                if (i % spanCount == 0) {
                    width += childSizes[0];
                }
                if (i == 0) {
                    // In a horizontal grid the height comes from the first item alone.
                    height = childSizes[1];
                }
            } else {

                // 同一排的下标只在排首累加一次高度
                if (i % spanCount == 0) {
                    // Example: 7 items, spanCount 3, each 100px tall: i = 0, 3 and 6 each add 100,
                    // giving a height of 300.
                    height += childSizes[1];
                }
                if (i == 0) {
                    width = childSizes[0];
                }
            }

        }

        // EXACTLY模式下使用给定的尺寸
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        }

        //设置计算后的宽高值
        setMeasuredDimension(width, height);
    }
}
