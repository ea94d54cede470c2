/*
 * Stand-in for the ViewPager arrow indicator library (not served by any registry here): a frame
 * around the ViewPager; bind shows a left and a right arrow that page the ViewPager, each hidden
 * when the pager is at that end.
 */
package com.sembozdemir.viewpagerarrowindicator.library;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ViewPagerArrowIndicator extends FrameLayout {

    private TextView left;
    private TextView right;
    private ViewPager viewPager;

    public ViewPagerArrowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(ViewPager pager) {
        viewPager = pager;
        if (left == null) {
            left = arrow("<", Gravity.START | Gravity.CENTER_VERTICAL, -1);
            right = arrow(">", Gravity.END | Gravity.CENTER_VERTICAL, 1);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                update();
            }
        });
        update();
    }

    private TextView arrow(String text, int gravity, final int step) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(28);
        view.setPadding(16, 16, 16, 16);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + step);
            }
        });
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    private void update() {
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        int current = viewPager.getCurrentItem();
        left.setVisibility(current > 0 ? VISIBLE : GONE);
        right.setVisibility(current < count - 1 ? VISIBLE : GONE);
    }
}
