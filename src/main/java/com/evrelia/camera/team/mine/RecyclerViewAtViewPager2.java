/*
 * RecyclerView that decides, during each gesture, whether its parent, such as a ViewPager2, may
 * intercept touches. Mostly horizontal drags stay with this view. Vertical drags stay only while
 * the list can still scroll that way. lastTouchX and lastTouchY hold the ACTION_DOWN point that
 * each move is measured against.
 */
package com.evrelia.camera.team.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 当RecyclerView和ViewPager2组合时，可能出现不能滑动的问题
 * 兼容横向和垂直滑动
 */
public class RecyclerViewAtViewPager2 extends RecyclerView {

    public int lastTouchX;
    public int lastTouchY;

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastTouchX = (int) event.getX();
                lastTouchY = (int) event.getY();

                // 通知该容器的父控件，不要干扰该控件的操作
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int curTouchX = (int) event.getX();
                int curTouchY = (int) event.getY();

                // Measured from the ACTION_DOWN point, not the previous move, because lastTouchX
                // and lastTouchY are only set on ACTION_DOWN.
                int dx = curTouchX - lastTouchX;
                int dy = curTouchY - lastTouchY;

                if (Math.abs(dx) > Math.abs(dy)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    // Example: a finger moving down 30 px gives dy 30, so canScrollVertically(-30)
                    // asks whether the list can scroll toward its top; at the top it returns false
                    // and the parent may take the drag.
                    getParent().requestDisallowInterceptTouchEvent(this.canScrollVertically(-dy));
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }

        return super.dispatchTouchEvent(event);
    }
}
