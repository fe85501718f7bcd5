/*
 * Lays out RadioGroup children left to right and wraps to a new row when the next child, with its
 * margins and the right padding, would pass the available width. onMeasure runs the wrapping to
 * sum row heights and find the widest row. onLayout repeats the same wrapping to place each child
 * at its row position. Both read every child's layout params as MarginLayoutParams.
 */
package com.mireren.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * 流式布局 RadioGroup 实现
 */
public class FlowRadioGroup extends RadioGroup {

    /**
     * Two-argument constructor used when the view is inflated from XML.
     */
    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Final width given by the parent; the row-wrap test compares against it.
        int width = r - l;
        int childCount = getChildCount();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        // 保存每一行最大高度
        int lineMaxHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            // Right edge the child would reach, margins included, at the current x. Example:
            // paddingLeft 10, width 50, margins 5 and 5 gives 70; with width 100 and paddingRight
            // 10 it fits (80 ≤ 100), and the next such child reaches 130 and wraps.
            int childRight = child.getMeasuredWidth() + params.leftMargin + x + params.rightMargin;
            // 如果加入当前child，内容宽度大于容器宽度，则此child另起一行
            if (childRight + getPaddingRight() > width) {
                x = getPaddingLeft(); // 换行第一个child的x坐标为getPaddingLeft()
                // If the very first child is too wide, lineMaxHeight is still 0, so it stays on
                // the top row.
                y += lineMaxHeight; // 换行后，y坐标从当前行最大高度下开始计算起
                // 将行最大高度重置为当前child的高度
                lineMaxHeight = getChildAt(i).getMeasuredHeight() + params.topMargin + params.bottomMargin;
            } else {
                // 获取每一行的最大高度值
                lineMaxHeight = Math.max(lineMaxHeight, child.getMeasuredHeight() + params.topMargin + params.bottomMargin);
            }
            // 放置child的位置
            child.layout(x + params.leftMargin, y + params.topMargin, x + child.getMeasuredWidth() + params.leftMargin,
                    y + child.getMeasuredHeight() + params.topMargin);
            // Moves past this child and both its margins, so the next child starts after them.
            x += child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);

        // 经过流式布局后的宽度和高度
        int measureWidth = 0, measureHeight = 0;
        // 当前行宽度
        int currentLineWidth = 0;
        // 当前行最大高度
        int currentLineMaxHeight = 0;
        // Children must be measured before their measured sizes are read below.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            // Same wrap rule as onLayout: the row content plus both paddings must fit within
            // widthSize.
            if ((currentLineWidth + childWidth + getPaddingLeft() + getPaddingRight()) > widthSize) {
                measureWidth = Math.max(currentLineWidth, measureWidth);
                currentLineWidth = childWidth;
                measureHeight += currentLineMaxHeight; //累加上一行的高度
                currentLineMaxHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin; // 换行后，当前行最大高度为child高度
            } else {
                // 内容行宽度累加
                currentLineWidth += childWidth;
                // 获取每一行的最大高度值
                currentLineMaxHeight = Math.max(currentLineMaxHeight, child.getMeasuredHeight() + params.topMargin + params.bottomMargin);
            }

            // 宽度取最大值
            if (i == count - 1) {
                // The last child closes the final row, whose height and width are not added inside
                // the loop; with no children both sizes stay 0 before padding.
                measureHeight += currentLineMaxHeight;
                measureWidth = Math.max(currentLineWidth, measureWidth);
            }
        }

        measureWidth += getPaddingLeft() + getPaddingRight();
        measureHeight += getPaddingTop() + getPaddingBottom();
        // An EXACTLY spec keeps the given size; any other mode uses the computed content size plus
        // padding.
        measureWidth = widthModel != MeasureSpec.EXACTLY ? measureWidth : widthSize;
        measureHeight = heightModel != MeasureSpec.EXACTLY ? measureHeight : heightSize;
        setMeasuredDimension(measureWidth, measureHeight);
    }
}
