package com.torlelix.thunderfire.view.loadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载动画里轮流画出的圆形、方形、三角形
 */
public class ShapeView extends View {

    public enum Shape {
        Circle, Square, Triangle
    }

    public Shape currentShape = Shape.Circle;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Changing currentShape only shows after invalidate().
     */
    public Shape getCurrentShape() {
        return currentShape;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        switch (currentShape) {
            case Circle:
                paint.setColor(Color.parseColor("#2F6BFF"));
                // The radius is half the shorter side, so the circle fits a view that is not
                // square.
                canvas.drawCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, paint);
                break;
            case Square:
                paint.setColor(Color.parseColor("#FF9200"));
                canvas.drawRect(0, 0, w, h, paint);
                break;
            // Triangle: the apex is at the top centre and the base runs along the bottom edge.
            default:
                paint.setColor(Color.parseColor("#19AD8D"));
                Path path = new Path();
                path.moveTo(w / 2f, 0);
                path.lineTo(w, h);
                path.lineTo(0, h);
                path.close();
                canvas.drawPath(path, paint);
        }
    }
}
