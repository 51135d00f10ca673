/*
 * Source holds one value and its listeners; bind ties a view to a Source by running the binder at
 * once, then adding or removing a listener as the view is attached to or detached from a window.
 * Each change is posted to the view's thread, so set() may be called from any thread.
 */
package com.lorratec.util.settings;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a view in step with a changing value: the binder runs once at bind time and again on
 * every change of the source while the view is attached to a window.
 */
public class ValueBinder {

    public interface Binder<V extends View, T> {
        void bind(V view, T newValue);
    }

    /**
     * A value that tells its listeners when it changes.
     */
    public static class Source<T> {
        private final List<Listener<T>> listeners = new ArrayList<>();
        private T value;

        public Source(T value) {
            this.value = value;
        }

        public synchronized T get() {
            return value;
        }

        /**
         * The list is copied under the lock and listeners run after the lock is released, so a
         * listener may add or remove listeners without changing the list being walked.
         */
        public void set(T newValue) {
            List<Listener<T>> copy;
            synchronized (this) {
                value = newValue;
                copy = new ArrayList<>(listeners);
            }
            for (Listener<T> l : copy) {
                l.onChanged(newValue);
            }
        }

        synchronized void addListener(Listener<T> l) {
            listeners.add(l);
        }

        synchronized void removeListener(Listener<T> l) {
            listeners.remove(l);
        }
    }

    interface Listener<T> {
        void onChanged(T newValue);
    }

    public static <V extends View, T> void bind(final V view, final Source<T> source, final Binder<V, T> binder) {
        final Listener<T> listener = new Listener<T>() {
            @Override
            public void onChanged(final T newValue) {
                // Posting moves the update onto the view's thread and keeps this change's value,
                // not whatever get() returns later.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        binder.bind(view, newValue);
                    }
                });
            }
        };
        binder.bind(view, source.get());
        // The attach callback fires only on a later attachment, so a view that is already attached
        // must be subscribed now.
        if (view.isAttachedToWindow()) {
            source.addListener(listener);
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                source.addListener(listener);
                // Binding again on attach picks up any change made while the view was detached and
                // unsubscribed.
                binder.bind(view, source.get());
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                source.removeListener(listener);
            }
        });
    }
}
