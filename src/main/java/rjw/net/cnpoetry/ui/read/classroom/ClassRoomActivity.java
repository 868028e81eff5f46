/*
 * Shows one of two course layouts, chosen by a stored teacher setting, and reports to Sensors
 * analytics how long the screen stayed open. onCreate reads the "teacher" value from the
 * "course_teacher" preferences, picks the layout, title and teacher name, starts the "viewCourse"
 * timer and records a start time in seconds. onDestroy records the end time and tracks
 * "viewCourse" with the name and both times. While it is alive, the activity listens on the
 * default EventBus and closes itself when the string "back" is posted.
 */
package rjw.net.cnpoetry.ui.read.classroom;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rjw.net.baselibrary.BaseApplication;
import rjw.net.baselibrary.utils.SharedPreferencesHelper;
import rjw.net.cnpoetry.R;

public class ClassRoomActivity extends AppCompatActivity {

    /**
     * Points at the newest instance after each onCreate and is cleared when that instance is destroyed.
     */
    public  static  ClassRoomActivity instance;

    /**
     * Teacher name sent as the "name" property of the viewCourse event; it is set in onCreate
     * together with the layout choice.
     */
    public String Sensors_name;

    /**
     * Unix time in whole seconds: milliseconds divided by 1000 and truncated, so 1700000000999 ms
     * becomes 1700000000.
     */
    public long start_time;
    public long end_time;
    /**
     * Receives every String posted to the default EventBus while registered, on the main thread;
     * only the exact value "back" finishes the activity and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBack(String data) {
        if (data.equals("back")) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        SharedPreferencesHelper mSpHelper = new SharedPreferencesHelper(BaseApplication.applicationContext, "course_teacher");
        // A missing preference defaults to 1, which selects the first layout; any other stored
        // value selects the second.
        int courseTeacher = (int) mSpHelper.getSharedPreference("teacher",1);
        if(courseTeacher==1){
            setContentView(R.layout.activity_class_room);
            setTitle("名师讲堂-张明");
            Sensors_name="张明";
        }else{
            setContentView(R.layout.activity_class_room2);
            setTitle("名师讲堂-陈静");
            Sensors_name="陈静";
        }

        SensorsDataAPI.sharedInstance().trackTimerStart("viewCourse");
        start_time = System.currentTimeMillis()/1000;


        // Paired with the unregister in onDestroy, so events stop once the activity is destroyed.
        EventBus.getDefault().register(this);

        // 沉浸式状态栏
        View view = findViewById(R.id.view);
        ImmersionBar funcBarConfig = ImmersionBar.with(this);
        funcBarConfig.statusBarColor("#435594");
        funcBarConfig.fitsSystemWindows(false);
        funcBarConfig.titleBar(view);
        funcBarConfig.navigationBarColor("#ffffff");
        funcBarConfig.navigationBarDarkIcon(true);
        funcBarConfig.init();
    }
    @Override
    public void onDestroy() {
        // For example, a screen opened at second 1000 and closed at second 1090 sends start_time
        // 1000 and end_time 1090.
        end_time = System.currentTimeMillis()/1000;
        JSONObject properties = new JSONObject();
        try {
            properties.put("name",Sensors_name);
            properties.put("start_time",start_time);
            properties.put("end_time",end_time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track("viewCourse",properties);
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        // Clears the reference only if it still points here, so a newer instance created before
        // this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
    }
}
