/*
 * Holds one process-wide list of live activities, created lazily under a synchronized getInstance.
 * Entries come and go through addActivity and removeActivity. killActivity and killAllActivity
 * finish entries and drop them at once, so the later removeActivity from each onDestroy finds
 * nothing and does nothing.
 */
package com.garderio.beijingaxj.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Keeps the live activities: BaseActivity adds itself in onCreate and removes itself in onDestroy.
 */
public class ActivityStackManager {

    private static ActivityStackManager instance;

    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityStackManager() {
    }

    public static synchronized ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束指定类名的所有Activity
     */
    public void killActivity(Class<?> cls) {
        // Iterates over a copy so that removing from activityStack inside the loop cannot throw
        // ConcurrentModificationException. The class match is exact, so subclasses of cls stay
        // alive.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void killAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }
}
