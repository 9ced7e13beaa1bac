/*
 * Loading indicator that bounces a shape down and up while a shadow shrinks and grows beneath it,
 * and switches the shape on each landing. startBounceAnimator drops the shape over 500 ms with
 * acceleration; its end callback changes the shape and calls startUpAnimator, which raises it over
 * 500 ms with deceleration and attaches a listener constructed with this view. Any call to
 * setVisibility hides and detaches the view and sets dismissed, which stops both starters from
 * launching more animations.
 */
package com.torlelix.thunderfire.view.loadingview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlelix.thunderfire.R;

import app.web.loading.LoadingAnimatorListener;

public class LoadingView extends LinearLayout {
    public ShapeView shapeView;

    public View shadowView;

    public TextView tipView;

    /**
     * The drop distance in pixels, 80dp converted, for example 160 at density 2.0.
     */
    public int offsetY = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());

    public static final int INITIAL_VALUE = 0;

    public LoadingView(Context context, AttributeSet attrs) {
        // Passes 0 as the default style attribute.
        super(context, attrs,INITIAL_VALUE);
        LinearLayout.inflate(getContext(), R.layout.ui_view_loading, this);

        shapeView = (ShapeView) findViewById(R.id.shape_view);
        shadowView = findViewById(R.id.shadow_view);
        tipView= (TextView) findViewById(R.id.tip_view);

    }

    public boolean dismissed=false;

    public final void startBounceAnimator() {
        if(dismissed){
            return;
        }

        ObjectAnimator bounceAnim = ObjectAnimator.ofFloat(shapeView, "translationY", 0, offsetY);
        ObjectAnimator shadowAnim = ObjectAnimator.ofFloat(shadowView, "scaleX", 1f, 0.3f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(500);

        animSet.setInterpolator(new AccelerateInterpolator());
        animSet.playTogether(bounceAnim, shadowAnim);
        // The end listener is added after start(); it is still called because the set runs over
        // later frames.
        animSet.start();

        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 落地后切换到下一个形状
                int ordinal = shapeView.currentShape.ordinal();
                // Ordinals 0, 1 and 2 advance to Square, Triangle and Circle; any other ordinal
                // leaves the shape unchanged.
                if (ordinal == 0) {
                    shapeView.currentShape = ShapeView.Shape.Square;
                } else if (ordinal == 1) {
                    shapeView.currentShape = ShapeView.Shape.Triangle;
                } else if (ordinal == 2) {
                    shapeView.currentShape = ShapeView.Shape.Circle;
                }
                // Redraws so the new shape shows before it rises.
                shapeView.invalidate();
                startUpAnimator();
            }
        });
    }


    private void startUpAnimator() {
        if(dismissed){
            return;
        }

        String tag = "startUpAnimator" + this;
        ObjectAnimator bounceAnim = ObjectAnimator.ofFloat(shapeView, "translationY", offsetY, 0);
        ObjectAnimator shadowAnim = ObjectAnimator.ofFloat(shadowView, "scaleX", 0.3f, 1f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(500);

        animSet.setInterpolator(new DecelerateInterpolator());
        animSet.playTogether(bounceAnim, shadowAnim);
        animSet.addListener(new LoadingAnimatorListener(this));
        animSet.start();
    }

    public void setTvTap(String message){
        tipView.setText(message);
    }


    @Override
    public void setVisibility(int visibility) {

        // 不论传入何值都隐藏，并清除动画、从父布局移除
        super.setVisibility(INVISIBLE);

        // clearAnimation stops view Animations only; an AnimatorSet already running is not
        // cancelled here, and the dismissed flag keeps it from starting the next one.
        shapeView.clearAnimation();
        shadowView.clearAnimation();

        ViewGroup actionBarLayout = (ViewGroup) getParent();
        if (actionBarLayout != null) {
            actionBarLayout.removeView(this);
            // Children are removed only when the view had a parent; a view with no parent keeps
            // them.
            this.removeAllViews();
        }

        // Checked at the top of both animator starters, so the bounce loop ends after the current
        // animation.
        dismissed=true;
    }
}
