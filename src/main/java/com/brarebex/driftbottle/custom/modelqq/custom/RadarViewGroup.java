/*
 * Places one icon view per account around the centre of the group using polar coordinates.
 * addAccount creates an AccountView with a random distance and a converted angle. onLayout turns
 * each child's distance and angle into a centred position. A click notifies the caller and then
 * removes that icon, and clearAccounts recycles and removes every child.
 */
package com.brarebex.driftbottle.custom.modelqq.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.brarebex.driftbottle.obj.LastTimeListBean;

import java.util.Random;

import radar.AccountView;

import app.utils.ScreenUtils;

public class RadarViewGroup extends ViewGroup {

    public final Random random = new Random();

    public RadarViewGroup(Context context) {
        this(context, null);
    }

    public RadarViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarViewGroup(Context context, AttributeSet attrs, int defStyleA) {
        super(context, attrs, defStyleA);
    }

    /**
     * 在雷达中显示图标
     * @param account LastTimeListBean.Account
     * @param onClickListener View.OnClickListener
     */
    public void addAccount(LastTimeListBean.Account account, OnClickListener onClickListener){
        AccountView accountView = new AccountView(getContext());
        accountView.setPortraitIcon(account.getBitmap());
        // The caller's listener is wrapped so that it is notified first and the icon is removed
        // afterwards.
        accountView.setOnClickListener(v -> removeViewAndNotify(onClickListener, v));
        // nextInt(6) gives 0..5, so distances run from 0.2 to 0.7 of the radius and icon centres
        // stay inside the circle.
        accountView.setDistance((float) (random.nextInt(6) + 2) / 10);
        // onLayout measures angles counterclockwise because it subtracts the sine from centerY.
        // Turning a into 360 - a therefore places an account angle measured clockwise on screen,
        // so 90 becomes 270, straight below the centre. The % 360 maps an angle of 0 to 0 instead
        // of 360.
        accountView.setAngle((360.0F - account.getAngle()) % 360.0F);
        addView(accountView);
        requestLayout();
    }

    /**
     * 清除掉所有雷达图标，关闭所有bitmap
     */
    public void clearAccounts(){
        // The count is read once; removal happens only after the loop, so the indices stay valid.
        for (int i = 0, s = getChildCount(); i < s; i++) {
            View child = getChildAt(i);
            if (child instanceof AccountView) {
                ((AccountView) child).recycle();
            }
        }
        // Removal comes after recycling so every child is still reachable by index.
        removeAllViews();
        requestLayout();
    }

    /**
     * 删除该雷达点图标的监听
     *
     * @param onClickListener View.OnClickListener
     * @param view 自定义View
     */
    public final void removeViewAndNotify(OnClickListener onClickListener, View view) {
        // The caller is notified while the view is still attached, before it is removed.
        if (onClickListener != null) onClickListener.onClick(view);
        removeView(view);
        requestLayout();
    }

    /**
     * 根据模式计算自定义View宽度
     * @param measureSpec 这是父级容器传过来的值
     * @return 返回view的实际测量值
     */
    public final int measureSize(int measureSpec) {
        // 300 dp is used whenever the parent gives no exact size, capped by the limit under
        // AT_MOST.
        int defaultSize = (int) ScreenUtils.INSTANCE.dpToPx(300);
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result;
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = defaultSize;
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }
        return result;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int centerX = getWidth() / 2; //X轴
        final int centerY = getHeight() / 2; //Y轴
        // Using the smaller half-dimension keeps positions within the shorter side.
        final int radius = Math.min(centerX, centerY);
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child instanceof AccountView) {
                AccountView accountView = (AccountView) child;
                float distanceRate = accountView.getDistance(); //距离比例
                double angle = Math.toRadians(accountView.getAngle()); //角度
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                /*
                *  子View中心点按angle角度逆时针旋转后的坐标为:
                *    left = centerX + (radius * distance) * cos(angle);
                *    top = centerY -  (radius * distance)  * sin(angle);
                *    (radius * distance)  : Distance to the center of the point  到圆心点的距离
                * */
                int left = (int) ((radius * distanceRate) * Math.cos(angle)) + centerX;
                // Example: a 600 x 600 group with distance 0.5 and angle 270 gives left 300 and
                // top 450, so the icon centre sits 150 px below the middle.
                int top = centerY - (int) ((radius * distanceRate) * Math.sin(angle));
                // The child is centred on the computed point using the size measured in onMeasure.
                child.layout(left - childWidth / 2, top - childHeight / 2, left + childWidth / 2, top + childHeight / 2);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dimension is measured on its own, so the group need not be square. Children are
        // measured with the group's incoming specs.
        setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec));
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }


}
