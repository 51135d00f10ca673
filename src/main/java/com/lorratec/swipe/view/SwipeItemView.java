package com.lorratec.swipe.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorratec.swipe.R;
import com.lorratec.swipe.app.AppIcon;
import com.lorratec.swipe.tools.SwipeToolUtils;

/**
 * One cell of a panel page: the item's icon above its title, and a delete badge in the top right
 * corner that shows in edit mode. The AppIcon it shows is its tag.
 */
public class SwipeItemView extends FrameLayout {
    private final ImageView iconView;
    private final TextView titleView;
    private final ImageView deleteView;
    private boolean deleteShown;

    public SwipeItemView(Context context) {
        super(context);
        int size = getResources().getDimensionPixelSize(R.dimen.swipe_item_size);
        int iconSize = size * 2 / 3;
        int badgeSize = size / 3;
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(iconView, new LayoutParams(iconSize, iconSize, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        titleView = new TextView(context);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(10);
        titleView.setTextColor(getResources().getColor(R.color.swipe_item_title_color));
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        deleteView = new ImageView(context);
        deleteView.setImageResource(R.drawable.swipe_item_delete);
        deleteView.setVisibility(View.GONE);
        addView(deleteView, new LayoutParams(badgeSize, badgeSize, Gravity.TOP | Gravity.RIGHT));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
    }

    public void setIconLevel(int level) {
        iconView.setImageLevel(level);
    }

    /**
     * The badge shows only on items that can be deleted.
     */
    public void setDeleteShown(boolean shown) {
        deleteShown = shown;
        deleteView.setVisibility(shown && canDelete() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        setDeleteShown(deleteShown);
    }

    /**
     * Internal items (the add item) cannot be deleted.
     */
    public boolean canDelete() {
        return !SwipeToolUtils.isInternalItem(getAppInfo());
    }

    public AppIcon getAppInfo() {
        Object tag = getTag();
        return tag instanceof AppIcon ? (AppIcon) tag : null;
    }

    /**
     * The delete badge's bounds in this view's coordinates.
     */
    public Rect getIconDeleteRect() {
        int badge = getWidth() / 3;
        return new Rect(getWidth() - badge, 0, getWidth(), badge);
    }
}
