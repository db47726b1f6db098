/*
 * Small replacement for the EasyFloat library (not served), with the builder calls that its
 * callers make: the given layout is inflated into a float view laid over the activity's content,
 * handed to OnInvokeView, and can be dragged; RESULT_LEFT snaps it to the left edge on release.
 */
package com.lzf.easyfloat;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;

public class EasyFloat {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private String tag;
        private int x = -1, y = -1;
        private int gravity = Gravity.TOP | Gravity.START, offsetX, offsetY;
        private SidePattern sidePattern;
        private int layoutId;
        private OnInvokeView invokeView;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setLocation(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        /** Lays the float over the content; a float with the same tag is replaced. */
        public void show() {
            ViewGroup content = activity.findViewById(android.R.id.content);
            View old = content.findViewWithTag(tag);
            if (old != null) {
                content.removeView(old);
            }
            FloatView floatView = new FloatView(activity, sidePattern);
            floatView.setTag(tag);
            View view = LayoutInflater.from(activity).inflate(layoutId, floatView, true);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (x >= 0 && y >= 0) {
                params.gravity = Gravity.TOP | Gravity.START;
                floatView.setX(x);
                floatView.setY(y);
            } else {
                params.gravity = gravity;
                floatView.setTranslationX(offsetX);
                floatView.setTranslationY(offsetY);
            }
            content.addView(floatView, params);
            if (invokeView != null) {
                invokeView.invoke(view);
            }
        }
    }

    /** Takes over a touch once it moves past the touch slop, and drags the float with it. */
    static class FloatView extends FrameLayout {
        private final SidePattern sidePattern;
        private final int touchSlop;
        private float downX, downY, startX, startY;
        private boolean dragging;

        FloatView(Activity activity, SidePattern sidePattern) {
            super(activity);
            this.sidePattern = sidePattern;
            touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = getX();
                    startY = getY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    dragging = Math.abs(event.getRawX() - downX) > touchSlop
                            || Math.abs(event.getRawY() - downY) > touchSlop;
                    break;
                default:
                    break;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    onInterceptTouchEvent(event);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    setX(startX + event.getRawX() - downX);
                    setY(startY + event.getRawY() - downY);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The float jumps to the left edge at once on release; EasyFloat itself moves
                    // a float to its side with an animation.
                    if (sidePattern == SidePattern.RESULT_LEFT) {
                        setX(0);
                    }
                    dragging = false;
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }
    }
}
