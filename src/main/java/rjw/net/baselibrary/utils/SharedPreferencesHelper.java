/*
 * Wraps one named SharedPreferences file opened in private mode for typed reads and writes. A
 * single Editor is made in the constructor and shared by put, remove and clear. Each of these
 * commits synchronously straight away, so no staged change is left for a later call. Reads and
 * writes pick the typed accessor from the runtime class of the value passed in.
 */
package rjw.net.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SharedPreferencesHelper {

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public SharedPreferencesHelper(Context context, String file) {
        sharedPreferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        // The editor is created once and reused by every mutator; because each mutator commits,
        // changes from one call never wait on another.
        editor = sharedPreferences.edit();
    }

    //清除本地信息
    public void clear(){
        editor.clear();
        editor.commit();
    }
    //根据key判断是否存在
    public Boolean contain(String key){
        return sharedPreferences.contains(key);
    }

    //获取SP中所有数据
    public Map<String,?> getAll(){
        return sharedPreferences.getAll();
    }


    /**
     * 获取键值对中的数据
     * @param key
     * @param object key对应的缺省值
     * @return
     */
    public Object getSharedPreference(String key,Object object){
        // The default's class chooses the getter, e.g. an Integer default of 0 reads through
        // getInt. A null or other-typed default falls back to getString with a null default. A
        // stored value whose type differs from the default's makes the typed getter throw
        // ClassCastException.
        Object result = null;
        if(object instanceof String){
            result = sharedPreferences.getString(key,(String)object);
        }else if(object instanceof Integer){
            result = sharedPreferences.getInt(key,(Integer)object);
        }else if(object instanceof Boolean){
            result = sharedPreferences.getBoolean(key,(Boolean)object);
        }else if (object instanceof Float){
            result = sharedPreferences.getFloat(key,(Float)object);
        }else if (object instanceof Long){
            result = sharedPreferences.getLong(key,(Long)object);
        }else
            result = sharedPreferences.getString(key,null);
        return result;
    }

    /**
     * 存入数据，按值的类型写入
     * @param key
     * @param object
     */
    public void put(String key, Object object){
        // Values of any other type, such as null or a Double, stage nothing, but the commit below
        // still runs.
        if(object instanceof String){
            editor.putString(key,(String)object);
        }else if(object instanceof Integer){
            editor.putInt(key,(Integer)object);
        }else if(object instanceof Boolean){
            editor.putBoolean(key,(Boolean)object);
        }else if (object instanceof Float){
            editor.putFloat(key,(Float)object);
        }else if (object instanceof Long){
            editor.putLong(key,(Long)object);
        }
        // commit writes to disk synchronously on the calling thread, and its boolean success
        // result is discarded.
        editor.commit();
    }

    //移除某一项
    public void remove(String key){
        // Removing a key that does not exist still commits, leaving the file unchanged.
        editor.remove(key);
        editor.commit();
    }


}
