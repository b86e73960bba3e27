package app.chat.core.room.floating;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.chat.core.room.floating.callback.Callbacks;
import app.chat.core.room.floating.type.Layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A small window that floats over an activity's content: a view added on top of the activity's
 * decor view, which the user can drag around.
 */
public final class FloatWindow {

    public static final PopupManager MANAGER = new PopupManager();

    /**
     * Tag of the windows created without one.
     */
    public static final String DEFAULT_TAG = "floatWindow";

    private FloatWindow() {
    }

    /**
     * Builds the content of a window once its view is inflated.
     */
    public interface ViewBinder {
        void invoke(View view);
    }

    public static final class PopupManager {

        public PopupManager() {
        }

        /**
         * Default-argument form: mask bit 2 gives the tag its default, null (every window).
         */
        public static void open$default(PopupManager manager, Activity activity, String tag, int mask, Object marker) {
            manager.open(activity, (mask & 2) != 0 ? null : tag);
        }

        /**
         * Clears the activity for a new window: takes the floating windows with this tag (all of
         * them when the tag is null) off the activity.
         */
        public final void open(Activity activity, String tag) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            for (int i = decor.getChildCount() - 1; i >= 0; i--) {
                View child = decor.getChildAt(i);
                if (child instanceof FloatLayout && (tag == null || tag.equals(child.getTag()))) {
                    decor.removeViewAt(i);
                }
            }
        }

        /**
         * Default-argument form: mask bit 2 gives the tag its default.
         */
        public static PopupBuilder create$default(PopupManager manager, Activity activity, String tag, int mask, Object marker) {
            return manager.create(activity, (mask & 2) != 0 ? null : tag);
        }

        public final PopupBuilder create(Activity activity, String tag) {
            return new PopupBuilder(activity, tag == null ? DEFAULT_TAG : tag);
        }
    }

    public static final class PopupBuilder {
        private final Activity activity;
        private final String tag;
        private final Callbacks.Registry callbacks = new Callbacks.Registry();
        private Layout layout;
        private int x;
        private int y;
        private Animator animation;
        private int layoutId;
        private ViewBinder binder;

        PopupBuilder(Activity activity, String tag) {
            this.activity = activity;
            this.tag = tag;
        }

        public final PopupBuilder setLayout(Layout layout) {
            this.layout = layout;
            return this;
        }

        /**
         * Where the window first appears: x and y of its top left corner, in screen pixels.
         */
        public final PopupBuilder setSize(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        /**
         * Played on the window's view when it is shown; null shows it without animation.
         */
        public final PopupBuilder setAnimation(Animator animation) {
            this.animation = animation;
            return this;
        }

        public final PopupBuilder setContent(int layoutId, ViewBinder binder) {
            this.layoutId = layoutId;
            this.binder = binder;
            return this;
        }

        public final PopupBuilder configure(Function1<? super Callbacks.Registry, Unit> block) {
            block.invoke(callbacks);
            return this;
        }

        /**
         * Inflates the content into a new window on the activity, replacing a window with the same
         * tag.
         */
        public final View show() {
            MANAGER.open(activity, tag);
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            FloatLayout window = new FloatLayout(activity, layout, callbacks);
            window.setTag(tag);
            View content = LayoutInflater.from(activity).inflate(layoutId, window, false);
            window.addView(content);
            if (binder != null) {
                binder.invoke(content);
            }
            decor.addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            window.setX(x);
            window.setY(y);
            if (animation != null) {
                animation.setTarget(window);
                animation.start();
            }
            return window;
        }
    }

    /**
     * The window's root: passes taps to its children, and moves itself once a touch has travelled
     * further than the touch slop.
     */
    static final class FloatLayout extends FrameLayout {
        private final Layout layout;
        private final Callbacks.Registry callbacks;
        private final int touchSlop;
        private float downRawX;
        private float downRawY;
        private float startX;
        private float startY;
        private boolean dragging;

        FloatLayout(Context context, Layout layout, Callbacks.Registry callbacks) {
            super(context);
            this.layout = layout;
            this.callbacks = callbacks;
            this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startDrag(event);
                    return false;
                case MotionEvent.ACTION_MOVE:
                    return movedPastSlop(event);
                default:
                    return false;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startDrag(event);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (dragging || movedPastSlop(event)) {
                        moveTo(startX + event.getRawX() - downRawX, startY + event.getRawY() - downRawY);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        dragging = false;
                        settle();
                    }
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }

        private void startDrag(MotionEvent event) {
            downRawX = event.getRawX();
            downRawY = event.getRawY();
            startX = getX();
            startY = getY();
            dragging = false;
        }

        private boolean movedPastSlop(MotionEvent event) {
            if (Math.abs(event.getRawX() - downRawX) > touchSlop || Math.abs(event.getRawY() - downRawY) > touchSlop) {
                dragging = true;
            }
            return dragging;
        }

        private void moveTo(float newX, float newY) {
            View parent = (View) getParent();
            if (parent != null) {
                newX = Math.max(0, Math.min(newX, parent.getWidth() - getWidth()));
                newY = Math.max(0, Math.min(newY, parent.getHeight() - getHeight()));
            }
            setX(newX);
            setY(newY);
        }

        private void settle() {
            View parent = (View) getParent();
            if (layout == Layout.RESULT_HORIZONTAL && parent != null) {
                float right = parent.getWidth() - getWidth();
                float target = getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : right;
                setX(Math.max(0, target));
            }
            callbacks.dispatchDragEnd(this);
        }
    }
}
