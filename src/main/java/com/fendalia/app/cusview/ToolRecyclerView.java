/*
 * A RecyclerView that decides on every move whether its parent may intercept the gesture. Moves
 * that are mostly horizontal let the parent intercept, and vertical ones keep the gesture for this
 * view. The event is always passed on to the normal dispatch afterwards.
 */
package com.fendalia.app.cusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ToolRecyclerView extends RecyclerView {
    /**
     * Touch-down coordinates in view pixels, reset to 0 on up or cancel.
     */
    public int downX, downY;


    public ToolRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction is not masked, so multi-touch pointer actions match no case and change
        // nothing.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                int dx = Math.abs(moveX - downX);
                int dy = Math.abs(moveY - downY);
                // Ties count as horizontal, e.g. dx 10 and dy 10 allow the parent to intercept.
                if (dx >= dy) {
                    // 如果左右移动距离 >= 上下 则表示左右滑动 拦截事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // 不拦截
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 抬起或取消时重置
                downX =0;
                downY=0;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // The intercept decision only sets a flag on the parent; this view still handles the event
        // normally.
        return super.dispatchTouchEvent(ev);
    }
}
