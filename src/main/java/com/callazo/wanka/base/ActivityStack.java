/*
 * Keeps a process-wide, ordered list of Activity instances behind a lazily created singleton, and
 * treats the most recently pushed entry as the top. The finish helpers match entries by fully
 * qualified class name in the com.callazo.wanka.ui.activity package. finishTop is the only helper
 * that also drops entries from the list. After finishByName, finishAll or finishAllExceptMain, the
 * finished activities stay listed until removeActivity is called for them.
 */
package com.callazo.wanka.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    private static ActivityStack instance;

    private ActivityStack() {

    }

    // PRAGMA mark 提供这个方法出去
    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                instance = new ActivityStack();
            }
        }
        return instance;
    }

    private List<Activity> activities = new ArrayList<>();


    // 将Activity压入栈
    public void push(Activity activity) {
        activities.add(activity);
    }

    public void finishByName(String name) {
        // Callers pass only the simple class name. For example, "MainActivity" is matched against
        // com.callazo.wanka.ui.activity.MainActivity, and every listed instance of that class is
        // finished.
        name = "com.callazo.wanka.ui.activity." + name;
        for (Activity activity : activities) {
            if (activity.getClass().getName().equals(name)) {
                activity.finish();
            }
        }
    }


    // 关闭所有的Activity
    public void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    //关闭除了主页面之外的所有页面
    public void finishAllExceptMain() {
        try {

            for (Activity activity : activities) {
                if (!"com.callazo.wanka.ui.activity.MainActivity".equals(activity.getClass().getName())) {
                    activity.finish();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 栈顶是否为手势验证页面
     */
    public boolean isGestureVerifyOnTop() {
        boolean istop = false;
        if (activities != null && activities.size() > 0) {
            String name = activities.get(activities.size() - 1).getClass().getName();
            if ("com.callazo.wanka.ui.activity.GestureVerifyActivity".equals(name)) {
                istop = true;
            }
        }
        return istop;
    }

    /**
     * @param number 要关闭的页面数量
     */
    public void finishTop(int number) {
        // Acts only when at least two entries exist and number is below the size, so the bottom
        // entry always stays. With five entries and number 2, indices 4 then 3 are removed and
        // finished, while number 5 does nothing.
        if (activities.size() >= 2 && number < activities.size()) {
            for (int i = 0; i < number; i++) {
                Activity activity = activities.remove(activities.size() - 1);
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

    //remove Activity
    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

}
