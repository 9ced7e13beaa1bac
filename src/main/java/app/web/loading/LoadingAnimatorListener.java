/*
 * Listens to an animator on a LoadingView. When that animator starts, it spins the shape view by
 * an angle that depends on which shape is showing. When it ends, it calls startBounceAnimator
 * again. Each cycle therefore leads into the next, so the bounce and turn repeat for as long as
 * the view keeps starting new cycles.
 */
package app.web.loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;

import com.torlelix.thunderfire.view.loadingview.LoadingView;

public class LoadingAnimatorListener extends AnimatorListenerAdapter {

    public final LoadingView loadingView;

    public LoadingAnimatorListener(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        ObjectAnimator rotationAnimator = null;
        // rotation depends on the position of the current shape in its enum
        switch (this.loadingView.shapeView.getCurrentShape().ordinal()) {
            // Shapes at ordinals 0 and 1 turn a half-turn forward.
            case 0:
            case 1:
                rotationAnimator = ObjectAnimator.ofFloat(loadingView.shapeView, "rotation",
                        0f, 180f);
                break;
            // The shape at ordinal 2 turns 120 degrees backward.
            case 2:
                rotationAnimator = ObjectAnimator.ofFloat(loadingView.shapeView, "rotation",
                        0f, -120f);
                break;
            default:
        }
        // Each turn lasts 500 ms and slows toward its end.
        rotationAnimator.setDuration(500L);
        rotationAnimator.setInterpolator(new DecelerateInterpolator());
        rotationAnimator.start();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Starting the next bounce here is what makes the animation loop.
        loadingView.startBounceAnimator();
    }
}
