package com.prilania.vtbwallpaper.widget.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 轮播图指示器: 每页一个圆点, 当前页的圆点更大且为白色
 */
public class UIndicator extends View {

    private Paint normalPaint;
    private Paint selectedPaint;
    private float normalRadius;
    private float selectedRadius;
    private float spacing;

    private ViewPager mViewPager;
    private int count = 0;
    private int current = 0;

    public UIndicator(Context context) {
        this(context, null);
    }

    public UIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        normalRadius = 3 * density;
        selectedRadius = 4 * density;
        spacing = 8 * density;
        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setColor(Color.parseColor("#80FFFFFF"));
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(Color.WHITE);
    }

    /**
     * 绑定 ViewPager, 需在 ViewPager 设置适配器之后调用
     */
    public void attachToViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        count = viewPager.getAdapter().getCount();
        current = viewPager.getCurrentItem();
        viewPager.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                count = mViewPager.getAdapter().getCount();
                current = mViewPager.getCurrentItem();
                requestLayout();
                invalidate();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + (int) Math.ceil(dotsWidth());
        int height = getPaddingTop() + getPaddingBottom() + (int) Math.ceil(selectedRadius * 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Each dot takes the selected dot's width, with spacing between dots.
     */
    private float dotsWidth() {
        if (count == 0) {
            return 0;
        }
        return count * selectedRadius * 2 + (count - 1) * spacing;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float x = getPaddingLeft() + (contentWidth - dotsWidth()) / 2 + selectedRadius;
        float y = getPaddingTop() + contentHeight / 2;
        for (int i = 0; i < count; i++) {
            if (i == current) {
                canvas.drawCircle(x, y, selectedRadius, selectedPaint);
            } else {
                canvas.drawCircle(x, y, normalRadius, normalPaint);
            }
            x += selectedRadius * 2 + spacing;
        }
    }
}
