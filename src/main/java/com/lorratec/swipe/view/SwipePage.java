/*
 * Arranges app icons as a launcher page on two quarter-circle arcs in the bottom corner and
 * handles taps, long presses and edit-mode dragging and deleting. setItems builds one
 * SwipeItemView per AppIcon, and the index of each view in the items array decides its slot: the
 * first four go on the inner arc, the rest on the outer one. onTouch drives the gesture state
 * fields; a long press turns on edit mode, after which dragging swaps slots and tapping a delete
 * area removes an item. Each reorder runs as an animation stored in runningAnimator, and only when
 * it ends are the items array, layout and translations updated and the EditCallback told.
 */
package com.lorratec.swipe.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.lorratec.swipe.R;
import com.lorratec.swipe.app.AppIcon;
import com.lorratec.swipe.tools.PointMath;
import com.lorratec.swipe.tools.SwipeToolUtils;
import com.lorratec.swipe.tools.ViewLayoutUtils;
import com.lorratec.util.torch.TorchPanel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SwipePage extends ViewGroup implements View.OnLongClickListener, View.OnTouchListener {

    private static final Logger LOG = LoggerFactory.getLogger(SwipePage.class.getSimpleName());

    /**
     * Receives the new slot order once a swap or removal has been applied; removed is true after a
     * deletion and false after a drag swap.
     */
    public interface EditCallback {
        void onItemsChanged(SwipeItemView[] items, boolean removed);
    }

    /**
     * Slot order of the children. It is only ever replaced with a new array, never changed in
     * place, so animations can still compare the old and new orders.
     */
    private SwipeItemView[] items;
    /**
     * The current reorder or removal animation; isAnimating checks it so a second reorder cannot
     * start while one runs. The spring-back animations from animateTo are not tracked here.
     */
    AnimatorSet runningAnimator;
    private int itemSize;
    private int innerRadius;
    private int outerRadius;
    private int touchSlop;
    private int pagingTouchSlop;
    private int longPressTimeout;
    private boolean longPressEnabled = true;
    private boolean editMode = false;
    private EditCallback editCallback;
    private PointF downPoint = new PointF();
    private PointF currentPoint = new PointF();
    private long pressTime;
    /**
     * Edit mode as it was at ACTION_DOWN, so a long press that turns edit mode on during the same
     * gesture does not make the release count as an edit-mode tap.
     */
    private boolean wasEditMode = false;
    private SwipeItemView pressedItem;
    /**
     * Extra translation added to the finger delta while dragging; it is changed after each swap so
     * the dragged icon stays under the finger although its layout slot moved.
     */
    private PointF dragOffset = new PointF();
    private boolean moved = false;
    private boolean longPressTriggered = false;

    /**
     * Posted on ACTION_DOWN and removed on move beyond touchSlop, release or cancel.
     * performLongClick reaches this page's onLongClick, which setItems registers, and so turns on
     * edit mode.
     */
    private final Runnable longPressRunnable = new Runnable() {
        public void run() {
            if (pressedItem != null && !moved) {
                longPressTriggered = true;
                pressedItem.performLongClick();
            }
        }
    };

    public SwipePage(Context context) {
        super(context);
        init(context);
    }

    public SwipePage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipePage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context context) {
        Resources resources = getResources();
        itemSize = resources.getDimensionPixelSize(R.dimen.swipe_item_size);
        innerRadius = resources.getDimensionPixelSize(R.dimen.swipe_inner_radius);
        outerRadius = resources.getDimensionPixelSize(R.dimen.swipe_outer_radius);
        // touchSlop cancels a pending long press during ACTION_MOVE; the larger-scale
        // pagingTouchSlop decides on ACTION_UP whether the gesture still counts as a click.
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();
        pagingTouchSlop = viewConfiguration.getScaledPagingTouchSlop();
        longPressTimeout = ViewConfiguration.getLongPressTimeout();
        setPersistentDrawingCache(PERSISTENT_ALL_CACHES);
        setDrawingCacheBackgroundColor(0xFF000000);
    }

    /**
     * Rebuilds every child from the icon list. It needs a SwipeView ancestor for the torch panel,
     * and each view is tagged with its AppIcon.
     */
    public void setItems(List<AppIcon> appIcons, boolean longClickEnabled, View.OnClickListener clickListener) {
        removeAllViews();
        Context context = getContext();
        SwipeView swipeView = ViewLayoutUtils.findParent(this, SwipeView.class);
        TorchPanel torchPanel = swipeView.getTorchPanel();
        SwipeItemView[] swipeItemViews = new SwipeItemView[appIcons.size()];
        for (int i = 0; i < appIcons.size(); i++) {
            AppIcon appIcon = appIcons.get(i);
            SwipeItemView swipeItemView = new SwipeItemView(getContext());
            swipeItemView.setOnClickListener(clickListener);
            swipeItemView.setOnLongClickListener(this);
            // Clicks and long clicks are fired from onTouch through performClick and
            // performLongClick, not by the items' own touch handling.
            swipeItemView.setClickable(false);
            swipeItemView.setLongClickable(false);
            swipeItemView.setTitle(appIcon.getLabel());
            appIcon.applyTo(context, swipeItemView);
            // New items take the current edit mode, so a rebuild during editing keeps the delete
            // badges.
            swipeItemView.setDeleteShown(editMode);
            swipeItemView.setTag(appIcon);
            SwipeToolUtils.bindItemIcon(context, swipeItemView, appIcon, torchPanel);
            addView(swipeItemView);
            swipeItemViews[i] = swipeItemView;
        }
        items = swipeItemViews;
        longPressEnabled = longClickEnabled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = super.dispatchTouchEvent(ev);
        return result;
    }

    /**
     * Returns degrees, negative meaning upward from the pivot. Inner slots spread over min(4, n)
     * equal parts; outer slots run in reverse index order. For example, with n = 9 on the
     * rightAligned side, i = 0 gives -90 * 0.5 / 4 = -11.25, i = 4 gives -90 * 4.5 / 5 = -81, and
     * i = 8 gives -9.
     */
    static float getAngle(int n, int i, boolean rightAligned) {
        float angle;
        if (i < 4) {
            int firstPageItems = Math.min(4, n);
            if (rightAligned) {
                angle = -90f * (i + .5f) / firstPageItems;
            } else {
                angle = 90f * (i + .5f) / firstPageItems - 180f;
            }
        } else {
            int nLocal = n - 4;
            if (rightAligned) {
                angle = -90f * (nLocal - i + 4 - .5f) / nLocal;
            } else {
                angle = 90f * (nLocal - i + 4 - .5f) / nLocal - 180f;
            }
        }
        return angle;
    }

    /**
     * Compute the center of icon #i relative to this view; the first four
     * icons lie on the inner circle, the rest on the outer one.
     */
    static Point getPosition(int n, int i, int innerRadius, int outerRadius, int size, boolean rightAligned) {
        // The pivot is (0, size) when rightAligned and (size, size) otherwise; size is the view
        // height, so the arc sits in a bottom corner. With an inner radius of 100, n = 4, i = 0
        // and rightAligned, the angle is -11.25, which gives x = 98 and y = size - 19 after
        // truncation.
        double angle = Math.toRadians(getAngle(n, i, rightAligned));
        int r = i < 4 ? innerRadius : outerRadius;
        Point point = new Point();
        point.x = (rightAligned ? 0 : size) + (int) (r * Math.cos(angle));
        point.y = size + (int) (r * Math.sin(angle));
        return point;
    }

    static Rect getBounds(int n, int i, int innerRadius, int outerRadius, int size, int itemSize, boolean rightAligned) {
        Point point = getPosition(n, i, innerRadius, outerRadius, size, rightAligned);
        // Integer halving, so an odd itemSize gives a box one pixel smaller than itemSize.
        int dim = itemSize / 2;
        return new Rect(point.x - dim, point.y - dim, point.x + dim, point.y + dim);
    }

    /**
     * Returns a new array without the first element equal to item. If item is absent, the length
     * is unchanged, and removeItem uses that to detect it.
     */
    private static <T> T[] withoutItem(T[] items, T item) {
        ArrayList<T> list = new ArrayList<>();
        list.addAll((List) Arrays.asList(items));
        list.remove(item);
        T[] destArray = Arrays.copyOf(items, list.size());
        return list.toArray(destArray);
    }

    /**
     * Works on a copy, so the caller's array keeps the old order for animateReorder.
     */
    private static <T> T[] swapItems(T[] items, int i, int j) {
        T[] newItems = Arrays.copyOf(items, items.length);
        T temp = newItems[i];
        newItems[i] = newItems[j];
        newItems[j] = temp;
        return newItems;
    }

    private static <T> int indexOf(T[] items, T item) {
        for (int i = 0; i < items.length; i++) {
            // Compares by reference, not by equals; returns -1 if the view is absent.
            if (items[i] == item) {
                return i;
            }
        }
        return -1;
    }

    private static void setTranslation(View v, float x, float y) {
        v.setTranslationX(x);
        v.setTranslationY(y);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layoutItems(bottom - top);
    }

    private void layoutItems(int height) {
        boolean rightAligned = ViewLayoutUtils.isAlignedLeft((ViewGroup) getParent());
        int itemCount = items != null ? items.length : 0;
        // Only the first nine slots are placed, but the angles still use the full item count.
        for (int i = 0; i < 9 && i < itemCount; i++) {
            Rect bounds = getBounds(itemCount, i, innerRadius, outerRadius, height, itemSize, rightAligned);
            View child = items[i];
            child.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        setEditMode(true);
        return true;
    }

    /**
     * Moves the view's translation in a straight line from its current value to the destination.
     * It is not stored in runningAnimator, so it never blocks a reorder.
     */
    private void animateTo(final View target, final float destX, final float destY, long duration) {
        final float startX = target.getTranslationX();
        final float startY = target.getTranslationY();
        final float dX = destX - startX;
        final float dY = destY - startY;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float frac = (float) animation.getAnimatedValue();
                setTranslation(target, startX + dX * frac, startY + dY * frac);
            }
        });
        animator.start();
    }

    /**
     * Ignored while a reorder animates, when the item is not in the array or when it cannot be
     * deleted. The view is removed at once, and the array is replaced only after the others slide
     * into place.
     */
    private void removeItem(final SwipeItemView item) {
        if (isAnimating()) {
            return;
        }
        final SwipeItemView[] itemsWithoutItem = withoutItem(items, item);
        if (itemsWithoutItem.length != items.length && item.canDelete()) {
            removeView(item);
            animateReorder(items, itemsWithoutItem, item, 200, new Runnable() {
                @Override
                public void run() {
                    // Commits the shorter array and lays the children out at their new slots, then
                    // clears the temporary translations so nothing is offset twice.
                    items = itemsWithoutItem;
                    layoutItems(getHeight());
                    for (View child : items) {
                        setTranslation(child, 0f, 0f);
                    }
                    if (editCallback != null) {
                        editCallback.onItemsChanged(items, true);
                    }
                }
            });
        }
    }

    /**
     * Expects every child to sit at its source slot with zero translation. Each item except
     * dragItem animates its translation from 0 to the distance between its old slot (sized for
     * source.length) and its new one (sized for target.length). endAction runs after all of them
     * finish.
     */
    private void animateReorder(SwipeItemView[] source, final SwipeItemView[] target, final SwipeItemView dragItem, long duration, final Runnable endAction) {
        boolean rightAligned = ViewLayoutUtils.isAlignedLeft((ViewGroup) getParent());
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < source.length; i++) {
            final SwipeItemView item = source[i];
            if (dragItem == item) {
                continue;
            }
            int j = indexOf(target, item);
            // Both positions use their own array length because a removal changes every angle on
            // the outer arc. For example, n = 9 becomes 8.
            Point source2 = getPosition(source.length, i, innerRadius, outerRadius, getHeight(), rightAligned);
            Point dest = getPosition(target.length, j, innerRadius, outerRadius, getHeight(), rightAligned);
            // Items whose slot does not move get no animator.
            if (source2.equals(dest)) {
                continue;
            }
            final float dx = dest.x - source2.x;
            final float dy = dest.y - source2.y;
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float frac = (float) animation.getAnimatedValue();
                    setTranslation(item, frac * dx, frac * dy);
                }
            });
            animators.add(animator);
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        // The zero-length end animator follows the group, so endAction runs once the last movement
        // ends.
        runningAnimator = new AnimatorSet();
        runningAnimator.playSequentially(set, createEndAnimator(endAction));
        runningAnimator.start();
    }

    /**
     * A zero-duration animator whose end listener runs the action; it lets a Runnable be chained
     * in an AnimatorSet sequence. A null action is skipped.
     */
    static ValueAnimator createEndAnimator(final Runnable endAction) {
        ValueAnimator endAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(0);
        endAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (endAction != null) {
                    endAction.run();
                }
            }
        });
        return endAnimator;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Every child is measured as an exact itemSize square. This view simply takes the sizes it
        // is offered.
        int itemSizeSpec = MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY);
        measureChildren(itemSizeSpec, itemSizeSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Hit-tests against slot bounds, not against where views are drawn with translation. For
     * example, a dragged icon is found at its slot, not under the finger. If bounds overlap, the
     * lower index wins; null means no slot was hit.
     */
    private SwipeItemView findItemAt(SwipeItemView[] itemsLocal, float x, float y) {
        boolean rightAligned = ViewLayoutUtils.isAlignedLeft((ViewGroup) getParent());
        int height = getHeight();
        int itemCount = itemsLocal != null ? itemsLocal.length : 0;
        for (int i = 0; i < 9 && i < itemCount; i++) {
            Rect bounds = getBounds(itemCount, i, innerRadius, outerRadius, height, itemSize, rightAligned);
            if (bounds.contains((int)x, (int)y)) {
                return itemsLocal[i];
            }
        }
        return null;
    }

    boolean isAnimating() {
        return runningAnimator != null && runningAnimator.isRunning();
    }

    /**
     * Dragging only applies in edit mode to a deletable pressed item. The item follows the finger
     * even while a reorder animates, but a new swap starts only when none is running.
     */
    private void handleDrag() {
        if (!editMode) {
            return;
        }
        if (pressedItem == null || !pressedItem.canDelete()) {
            return;
        }

        // Raises the view in drawing order only; slot positions come from the items array, so this
        // does not change layout.
        pressedItem.bringToFront();
        setTranslation(pressedItem,
              dragOffset.x + currentPoint.x - downPoint.x,
              dragOffset.y + currentPoint.y - downPoint.y);

        if (isAnimating()) {
            return;
        }

        boolean rightAligned = ViewLayoutUtils.isAlignedLeft((ViewGroup) getParent());
        final SwipeItemView dragView = pressedItem;
        SwipeItemView target = findItemAt(items, currentPoint.x, currentPoint.y);
        // Dropping onto empty space or onto the item's own slot does nothing, and items that
        // cannot be deleted are never swapped.
        if (target == null || target == dragView) {
            return;
        }
        if (!target.canDelete()) {
            return;
        }
        int i = indexOf(items, dragView);
        int j = indexOf(items, target);

        final Point oldPos = getPosition(items.length, i, innerRadius, outerRadius, getHeight(), rightAligned);
        final Point newPos = getPosition(items.length, j, innerRadius, outerRadius, getHeight(), rightAligned);

        // Only slots i and j change, so the animation moves just the target item into the dragged
        // item's old slot.
        final SwipeItemView[] newItems = swapItems(items, i, j);

        animateReorder(items, newItems, dragView, 200, new Runnable() {
            @Override
            public void run() {
                items = newItems;
                layoutItems(getHeight());
                for (View child : items) {
                    setTranslation(child, 0f, 0f);
                }
                // The dragged view's layout moved from oldPos to newPos, so its translation is
                // reduced by that distance. For example, a move of (-28, -51) adds (28, 51) to
                // dragOffset, which keeps the icon in the same place on screen.
                dragOffset.offset(-(newPos.x - oldPos.x), -(newPos.y - oldPos.y));
                setTranslation(dragView, dragOffset.x + currentPoint.x - downPoint.x, dragOffset.y + currentPoint.y - downPoint.y);
                if (editCallback != null) {
                    editCallback.onItemsChanged(items, false);
                }
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downPoint = new PointF(event.getX(), event.getY());
                pressTime = System.currentTimeMillis();
                // May be null when the touch misses every slot; each later branch checks for that.
                pressedItem = findItemAt(items, event.getX(), event.getY());
                dragOffset = new PointF();
                wasEditMode = editMode;
                moved = false;
                longPressTriggered = false;
                // Post long press runnable
                if (pressedItem != null && longPressEnabled) {
                    postDelayed(longPressRunnable, longPressTimeout);
                }
                break;
            case MotionEvent.ACTION_UP:
                currentPoint = new PointF(event.getX(), event.getY());
                // A release within pagingTouchSlop of the press, with no long press fired, is a
                // click.
                if (PointMath.isNearPoint(downPoint, currentPoint, pagingTouchSlop) && !longPressTriggered) {
                    // No page swiping, so this is a click
                    if (wasEditMode) {
                        if (pressedItem != null) {
                            // In edit mode, items whose package has the internal prefix still open
                            // on tap. Other items are removed only when the tap lands in the
                            // delete rectangle, which is moved from item coordinates into page
                            // coordinates.
                            if (!pressedItem.getAppInfo().getPackageName().startsWith(SwipeToolUtils.internalPrefix)) {
                                Rect rect = new Rect(pressedItem.getIconDeleteRect());
                                Point offset = ViewLayoutUtils.offsetBetween(this, pressedItem);
                                rect.offset(offset.x, offset.y);
                                if (rect.contains((int) currentPoint.x, (int) currentPoint.y)) {
                                    removeItem(pressedItem);
                                }
                            } else {
                                pressedItem.performClick();
                            }
                        }
                    } else if (pressedItem != null) {
                        pressedItem.performClick();
                    }
                }
                // Springs the pressed item back to its slot, undoing any drag translation left
                // after the last swap.
                if (pressedItem != null) {
                    animateTo(pressedItem, 0f, 0f, 200);
                }
                pressedItem = null;
                removeCallbacks(longPressRunnable);
                break;
            case MotionEvent.ACTION_CANCEL:
                if (pressedItem != null) {
                    animateTo(pressedItem, 0f, 0f, 200);
                }
                pressedItem = null;
                removeCallbacks(longPressRunnable);
                break;
            case MotionEvent.ACTION_MOVE:
                currentPoint = new PointF(event.getX(), event.getY());
                // Leaving touchSlop marks the gesture as moved; this both cancels the pending long
                // press and stops the runnable from firing if it is already queued.
                if (!PointMath.isNearPoint(downPoint, currentPoint, touchSlop)) {
                    // User is wandering around, so this is not a long press
                    moved = true;
                    removeCallbacks(longPressRunnable);
                }
                handleDrag();
                break;
            default:
                break;
        }
        return editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Only toggles the delete badges on existing items; items built later by setItems read
     * editMode themselves.
     */
    public void setEditMode(boolean edit) {
        editMode = edit;
        if (items != null) {
            for (SwipeItemView item : items) {
                item.setDeleteShown(edit);
            }
        }
    }

    public void setEditCallback(EditCallback callback) {
        editCallback = callback;
    }

}
