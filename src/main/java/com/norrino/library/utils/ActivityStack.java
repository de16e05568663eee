/*
 * Process-wide lazy singleton keeping weak references to recent activities, finishing the oldest
 * once the count exceeds a limit, three by default.
 */
package com.norrino.library.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Stack;

public class ActivityStack {

    private int maxStackSize = 3;
    private Stack<WeakReference<Activity>> stack;
    private static ActivityStack instance;

    private ActivityStack() {
        stack = new Stack<>();
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        stack.push(new WeakReference<>(activity));

        // Evicts from the bottom: with limit 3, pushing a fourth activity finishes and removes the
        // oldest, while an already collected reference is simply dropped.
        while (stack.size() > maxStackSize) {
            if (stack.firstElement().get() != null) {
                stack.firstElement().get().finish();
            }
            stack.remove(0);
        }
    }

    public void clearActivityStack() {
        stack.clear();
    }

    @SuppressWarnings("unused")
    public void popLastActivity(){
        // Throws EmptyStackException when nothing has been pushed.
        stack.pop();
    }

    @SuppressWarnings("unused")
    public int getMaxStackSize() {
        return maxStackSize;
    }

    @SuppressWarnings("unused")
    public void setMaxStackSize(int maxStackSize) {
        this.maxStackSize = maxStackSize;
    }
}
