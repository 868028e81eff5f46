package rjw.net.baselibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.xuexiang.xui.XUI;

import java.util.LinkedList;
import java.util.List;

/**
 * Application base: holds the instance and the application context for code without a Context,
 * and the stack of open activities that finishAll closes.
 */
public class BaseApplication extends Application {

    /**
     * Same object as getInstance(); set in onCreate.
     */
    public static BaseApplication instance;
    /**
     * Set in onCreate before subclasses continue their own onCreate.
     */
    public static Context applicationContext;

    private List<Activity> activityList = new LinkedList<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applicationContext = getApplicationContext();
        XUI.init(this);
    }

    /**
     * Called from each activity's onCreate. Activities are never removed one by one, so finished
     * ones are dropped here.
     */
    public void add(Activity activity) {
        for (int i = activityList.size() - 1; i >= 0; i--) {
            if (activityList.get(i).isFinishing() || activityList.get(i).isDestroyed()) {
                activityList.remove(i);
            }
        }
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    /**
     * Finishes every activity added so far, e.g. to leave the app or to return to login.
     */
    public void finishAll() {
        for (Activity activity : activityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }
}
