/*
 * Radio button that forces each of its compound drawables to one configured size. The size is read
 * from styleable attributes at construction and falls back to 18dp per side. Every measure pass
 * resets the bounds of each non-null drawable and reinstalls all four.
 */
package com.torlelix.thunderfire.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.torlelix.thunderfire.R;

/**
 * 自定义单选按钮，想设置图片尺寸
 */
public class MyRadioButton extends AppCompatRadioButton {

    public float drawableWidth;
    public float drawableHeight;

    public MyRadioButton(Context context, AttributeSet attr) {
        super(context, attr);
        TypedArray ta = context.obtainStyledAttributes(attr,R.styleable.MyRadioButton);
        // The 18dp fallback is rounded to pixels: at density 2.0, 18*2+0.5 = 36.5, which truncates
        // to 36.
        float density = context.getResources().getDisplayMetrics().density;
        // 默认18dp转px
        drawableWidth = ta.getDimension(1, (int) (18 * density + 0.5f));
        // Styleable index 0 is read as the height and index 1 as the width.
        drawableHeight = ta.getDimension(0, (int) (18 * density + 0.5f));
        ta.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call runs first, so the drawables are resized after the normal measurement.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getCompoundDrawables returns the slots in the order left, top, right, bottom.
        Drawable left = getCompoundDrawables()[0];
        Drawable top = getCompoundDrawables()[1];
        Drawable right = getCompoundDrawables()[2];
        Drawable bottom = getCompoundDrawables()[3];

        if (left != null) {
            // Each setCompoundDrawables call sets all four slots, so each call passes all four.
            left.setBounds(0, 0, (int) drawableWidth, (int) drawableHeight);
            setCompoundDrawables(left, top, right, bottom);
        }
        if (right != null) {
            right.setBounds(0, 0, (int) drawableWidth, (int) drawableHeight);
            setCompoundDrawables(left, top, right, bottom);
        }
        if (top != null) {
            top.setBounds(0, 0, (int) drawableWidth, (int) drawableHeight);
            setCompoundDrawables(left, top, right, bottom);
        }
        if (bottom != null) {
            bottom.setBounds(0, 0, (int) drawableWidth, (int) drawableHeight);
            setCompoundDrawables(left, top, right, bottom);
        }
    }


}
