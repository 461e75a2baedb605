// Stand-in for ByRecyclerView's SpacesItemDecoration (me.jingbin.library.decoration; no registry
// serves the library): a coloured divider of a given thickness between the rows of a list, left out
// for a number of leading and trailing rows.
package me.jingbin.library.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import me.jingbin.library.ByRecyclerView;

/** Divider between rows; in a ByRecyclerView the counts include its refresh header and load-more footer. */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private final Context context;
    private final int orientation;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int headerNoShow, footerNoShow, spacing, leftMargin, rightMargin;

    public SpacesItemDecoration(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;
    }

    /** Rows at the start and at the end that get no divider. */
    public SpacesItemDecoration setNoShowDivider(int headerNoShowSize, int footerNoShowSize) {
        headerNoShow = headerNoShowSize;
        footerNoShow = footerNoShowSize;
        return this;
    }

    /** Divider colour, thickness in px, and its start and end insets in dp. */
    public SpacesItemDecoration setParam(@ColorRes int color, int dividerSpacing, float leftMarginDp, float rightMarginDp) {
        paint.setColor(ContextCompat.getColor(context, color));
        float density = context.getResources().getDisplayMetrics().density;
        spacing = dividerSpacing;
        leftMargin = (int) (leftMarginDp * density);
        rightMargin = (int) (rightMarginDp * density);
        return this;
    }

    private boolean hasDivider(RecyclerView parent, View child, int itemCount) {
        int position = parent.getChildAdapterPosition(child);
        int header = headerNoShow, footer = footerNoShow;
        // the original list has a refresh-header row and a load-more row; this one has neither
        if (parent instanceof ByRecyclerView) {
            if (((ByRecyclerView) parent).isRefreshEnabled()) header--;
            if (((ByRecyclerView) parent).isLoadMoreEnabled()) footer--;
        }
        return position != RecyclerView.NO_POSITION && position >= header && position < itemCount - footer;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!hasDivider(parent, view, state.getItemCount())) outRect.set(0, 0, 0, 0);
        else if (orientation == VERTICAL) outRect.set(0, 0, 0, spacing);
        else outRect.set(0, 0, spacing, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child, state.getItemCount())) continue;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL) {
                float top = child.getBottom() + lp.bottomMargin + child.getTranslationY();
                c.drawRect(parent.getPaddingLeft() + leftMargin, top,
                        parent.getWidth() - parent.getPaddingRight() - rightMargin, top + spacing, paint);
            } else {
                float left = child.getRight() + lp.rightMargin + child.getTranslationX();
                c.drawRect(left, parent.getPaddingTop() + leftMargin, left + spacing,
                        parent.getHeight() - parent.getPaddingBottom() - rightMargin, paint);
            }
        }
    }
}
