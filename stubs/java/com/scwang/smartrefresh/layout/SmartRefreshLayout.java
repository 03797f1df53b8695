// Stand-in for SmartRefreshLayout 1.0.x: com.scwang.smartrefresh.layout.SmartRefreshLayout
// (a FrameLayout around one content view: pulling down at the top refreshes, pulling up at the
// bottom loads more, each through its listener; only the members the app calls, plus autoRefresh
// and autoLoadmore to start either from code).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableLoadmore = true;
    private boolean mEnableLoadmoreWhenContentNotFull;
    private boolean mRefreshing, mLoading;
    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownY;
    private int mPull; // 1 pulling down, -1 pulling up, 0 none

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUp();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUp();
    }

    /** Takes the first child as content and adds the header and footer from the default creaters. */
    private void setUp() {
        if (mHeader != null) {
            return;
        }
        if (getChildCount() > 0) {
            mContent = getChildAt(0);
        }
        mHeader = sHeaderCreater != null ? sHeaderCreater.createRefreshHeader(getContext(), this)
                : new ClassicsHeader(getContext());
        mFooter = sFooterCreater != null ? sFooterCreater.createRefreshFooter(getContext(), this)
                : new ClassicsFooter(getContext());
        // Header and footer lie over the content inside this FrameLayout, and the content never
        // moves; the library drags the content along with the finger.
        addView(mHeader.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(mFooter.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mHeader.getView().setVisibility(GONE);
        mFooter.getView().setVisibility(GONE);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable) {
        mEnableLoadmoreWhenContentNotFull = enable;
        return this;
    }

    /** Shows the header and calls the refresh listener; false while a refresh or load is running. */
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        setUp();
        mRefreshing = true;
        mHeader.getView().setVisibility(VISIBLE);
        if (mRefreshListener != null) {
            // The listener runs at once inside this call; the library first animates the header
            // open.
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    /** Shows the footer and calls the load-more listener; false while busy or load-more is off. */
    public boolean autoLoadmore() {
        if (mRefreshing || mLoading || !mEnableLoadmore) {
            return false;
        }
        setUp();
        mLoading = true;
        mFooter.getView().setVisibility(VISIBLE);
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        }
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        mRefreshing = false;
        if (mHeader != null) {
            // The header vanishes at once, without the library's closing animation.
            mHeader.getView().setVisibility(GONE);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        mLoading = false;
        if (mFooter != null) {
            mFooter.getView().setVisibility(GONE);
        }
        return this;
    }

    // ---- pull detection

    private int pullFor(float dy) {
        if (mRefreshing || mLoading || mContent == null) {
            return 0;
        }
        if (dy > mTouchSlop && !mContent.canScrollVertically(-1)) {
            return 1;
        }
        boolean notFull = !mContent.canScrollVertically(-1) && !mContent.canScrollVertically(1);
        if (dy < -mTouchSlop && mEnableLoadmore && mLoadmoreListener != null
                && !mContent.canScrollVertically(1) && (!notFull || mEnableLoadmoreWhenContentNotFull)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mPull == 0) {
            mPull = pullFor(ev.getY() - mDownY);
        }
        return mPull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPull == 0) {
                    mPull = pullFor(dy);
                }
                if (mPull == 1) {
                    // Only visibility follows the drag: the header shows once the pull passes the
                    // 60 dp trigger, with no offset or animation.
                    mHeader.getView().setVisibility(dy > mTriggerDistance ? VISIBLE : GONE);
                } else if (mPull == -1) {
                    mFooter.getView().setVisibility(-dy > mTriggerDistance ? VISIBLE : GONE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP;
                int pull = mPull;
                mPull = 0;
                mHeader.getView().setVisibility(GONE);
                mFooter.getView().setVisibility(GONE);
                if (release && pull == 1 && dy > mTriggerDistance) {
                    autoRefresh();
                } else if (release && pull == -1 && -dy > mTriggerDistance) {
                    autoLoadmore();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
