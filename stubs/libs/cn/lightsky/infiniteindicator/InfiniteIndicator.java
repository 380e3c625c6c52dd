// Stand-in for cn.lightsky.infiniteindicator.InfiniteIndicator: a banner that shows its pages in a
// ViewPager through the given ImageLoader, marks the current one in a row of dots and turns to
// the next page every few seconds while started.
package cn.lightsky.infiniteindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.lightsky.infiniteindicator.loader.ImageLoader;
import cn.lightsky.infiniteindicator.page.Page;

public class InfiniteIndicator extends FrameLayout {

    public enum IndicatorPosition {
        Center
    }

    private static final long INTERVAL = 3000;

    private ViewPager pager;
    private LinearLayout dots;
    private List<Page> pages = new ArrayList<>();
    private ImageLoader imageLoader;
    private Handler handler = new Handler();

    private Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                // The automatic turn wraps from the last page to the first. The adapter's count is
                // only the number of pages, so in this stub a swipe by hand stops at either end,
                // unlike the library's endless pager.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size());
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    private PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final Page page = pages.get(position);
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setBackgroundColor(Color.LTGRAY);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    page.onPageClickListener.onPageClick(position, page);
                }
            });
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageLoader.load(getContext(), view, page.res);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    public InfiniteIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void addPages(List<Page> pages) {
        this.pages.addAll(pages);
        adapter.notifyDataSetChanged();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        dots.removeAllViews();
        for (int i = 0; i < this.pages.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            View dot = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            dot.setBackground(circle);
            dots.addView(dot, params);
        }
        markDot(pager.getCurrentItem());
    }

    // Center puts the row of dots in the middle of the bottom edge.
    public void setPosition(IndicatorPosition position) {
        ((LayoutParams) dots.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // The argument is never read in this stub, so every call gives the same placement.
        dots.requestLayout();
    }

    public void start() {
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, INTERVAL);
    }

    public void stop() {
        handler.removeCallbacks(turn);
    }

    private void markDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((GradientDrawable) dots.getChildAt(i).getBackground()).setColor(i == position ? Color.WHITE : Color.GRAY);
        }
    }
}
