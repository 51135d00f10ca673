/*
 * Text switcher whose TextView children come from makeView and whose text changes slide the old
 * text out and the new text in along the vertical axis. clearText must run to install the slide
 * animations; until then a text change swaps the children with no animation. Each slide moves a
 * child by the view's full height in 300 ms with an accelerating curve, and isDown2Up picks which
 * way both children travel.
 */
package com.fast.charge.pro.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * This view is a TextSwitcher basically and allow to scroll the new text
 * vertically from top to bottom or from end to top.
 */
public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private Context context;

    /**
     * Rebuilt by each clearText call; the in animation applies to the child being shown and the
     * out animation to the child being hidden.
     */
    private VerticalScrollAnimation inAnimation;
    private VerticalScrollAnimation outAnimation;
    private boolean isDown2Up;

    public AutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initFactory();
    }

    /**
     * isDown2Up is copied into the animation when it is created. A later setIsDown2Up call
     * therefore takes effect only at the next clearText.
     */
    private VerticalScrollAnimation createAnimation(boolean in, boolean viewToTop) {
        VerticalScrollAnimation a = new VerticalScrollAnimation(in, viewToTop, isDown2Up);
        a.setDuration(300);
        a.setFillAfter(false);
        a.setInterpolator(new AccelerateInterpolator());
        return a;
    }

    private void initFactory() {
        // ViewSwitcher.setFactory calls makeView right away for its two children, which is why the
        // constructor assigns context before calling this.
        setFactory(this);
    }

    public void clearText() {
        // Both animations are built with viewToTop true, so isPositive is set in each and the
        // direction of travel depends only on isDown2Up.
        inAnimation = createAnimation(true, true);
        outAnimation = createAnimation(false, true);

        if (getInAnimation() != inAnimation) {
            setInAnimation(inAnimation);
        }
        if (getOutAnimation() != outAnimation) {
            setOutAnimation(outAnimation);
        }
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.LEFT);
        textView.setTextSize(45);
        textView.setSingleLine(true);
        // This call replaces the LEFT gravity set above rather than adding to it, so the text is
        // centred vertically with the default horizontal placement.
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.WHITE);
        return textView;
    }

    public void setIsDown2Up(boolean isDown2Up) {
        this.isDown2Up = isDown2Up;
    }

    class VerticalScrollAnimation extends Animation {
        private final boolean isIn;
        private final boolean isPositive;
        private Camera camera;
        private float pivotY;
        private float pivotX;
        private boolean isDown2Up;

        public VerticalScrollAnimation(boolean in, boolean viewToTop,
                                       boolean isDown2Up) {
            isIn = in;
            isPositive = viewToTop;
            this.isDown2Up = isDown2Up;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            float centreX = pivotX;
            float centreY = pivotY;

            final Camera camera = this.camera;
            camera.save();

            final Matrix matrix = t.getMatrix();
            int a = isPositive ? 1 : -1;

            // With isDown2Up set and a 100 px tall view, the entering text's offset goes from -100
            // at the start through -50 halfway to 0, while the leaving text below goes from 0
            // through 50 to 100; clearing isDown2Up flips both signs, and in either case the two
            // children move the same way.
            if (isIn) {
                // Translate along the Y axis
                if (isDown2Up) {
                    camera.translate(0.0f, a * pivotY
                            * (interpolatedTime - 1.0f), 0.0f);
                } else {
                    camera.translate(0.0f, -a * pivotY
                            * (interpolatedTime - 1.0f), 0.0f);
                }
            } else {
                // Translate along the Y axis
                if (isDown2Up) {
                    camera.translate(0.0f, a * pivotY * (interpolatedTime),
                            0.0f);
                } else {
                    camera.translate(0.0f, -a * pivotY * (interpolatedTime),
                            0.0f);
                }
            }

            camera.getMatrix(matrix);
            camera.restore();

            matrix.preTranslate(-centreX, -centreY);
            matrix.postTranslate(centreX, centreY);
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            this.camera = new Camera();
            // Read when the animation starts, so the travel distance follows the view's current
            // size; pivotY is the full height, not its centre.
            this.pivotY = AutoVerticalScrollTextView.this.getHeight();
            this.pivotX = AutoVerticalScrollTextView.this.getWidth();
        }
    }
}
