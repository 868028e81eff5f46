/*
 * Downloads an APK from a URL passed in the start intent, shows the progress in an ongoing
 * notification, and opens the package installer when the download finishes. onStartCommand reads
 * the app name and URL extras, works out the save folder, creates the target file through Util,
 * builds the notification and starts a DownLoadThread. That thread streams the response into
 * Util.updateFile through downloadUpdateFile, which repaints the notification as bytes arrive. It
 * then posts DOWN_OK or DOWN_ERROR to the handler, and the handler stops the service in either
 * case. createNotification must run before the thread starts, because the download writes to the
 * notificationManager, notification and contentView fields that it sets.
 */
package rjw.net.cnpoetry.ui.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import rjw.net.cnpoetry.R;

public class UpdateServices extends Service {
    private NotificationManager notificationManager;
    private Notification notification;
    private RemoteViews contentView;
    private TextView tv;
    /**
     * Values of Message.what passed from the download thread to the handler.
     */
    private static final int DOWN_ERROR = 0;
    private static final int DOWN_OK = 1;

    private static final String TAG = "UpdateServices";
    /**
     * 下载保存路径
     */
    public static String save_url;


    /**
     * 网络请求超时时间
     */
    private static final int TIMEOUT = 10 * 1000;



    /**
     * Both are taken from the start intent's extras and read later by the notification text, the
     * download thread and the failure cleanup.
     */
    private String app_name;
    private String down_url;

    /**
     * Created while the service is being constructed on the main thread, so the messages from the
     * download thread are handled there, where the installer activity can be started.
     */
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 下载完成
                case DOWN_OK:
                    // 下载完成点击安装
                    contentView.setTextViewText(R.id.notificationTitle, app_name + "下载完成");
                    notification.contentView = contentView;
                    // The layout resource id doubles as the notification id, so every notify call
                    // in this class replaces the same single entry.
                    notificationManager.notify(R.layout.update_notification_item, notification);

                    Uri uri=Uri.fromFile(Util.updateFile);
                    Intent i = new Intent(Intent.ACTION_VIEW);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // setFlags replaces every flag, so NEW_TASK must be added afterwards with
                        // addFlags and not set first.
                        i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//7.0以上要加上这句
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        String packageName=getPackageName();
                        // The authority is built as the package name plus ".provider" and has to
                        // match the provider declared in the manifest, or getUriForFile throws.
                        Uri contentUri = FileProvider.getUriForFile(UpdateServices.this,
                                packageName+".provider",    //与清单文件中android:authorities的值对应
                                Util.updateFile);


                        i.setDataAndType(contentUri, "application/vnd.android.package-archive");
                    } else {

                        // NEW_TASK is required because the activity is started from a non-activity
                        // context.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.setDataAndType(uri,"application/vnd.android.package-archive");

                    }

                    getApplicationContext().startActivity(i);
                    // cancelAll also removes the "download complete" notice posted just above,
                    // leaving only the installer prompt.
                    UpdateServices.this.stopSelf();// 停掉服务自身
                    notificationManager.cancelAll();// 下载完成后清除所有下载信息，执行安装提示
                    break;

                // 下载失败
                case DOWN_ERROR:
                    // Removes the partly written file at save_url/app_name.apk so a failed
                    // download leaves no broken package behind.
                    Util.delFile(save_url  + "/" + app_name + ".apk");
                    contentView.setTextViewText(R.id.notificationTitle, app_name + "下载失败");
                    // Clears the ongoing flag that createNotification set, so the user can swipe
                    // away the failure notice.
                    notification.flags &= ~Notification.FLAG_ONGOING_EVENT;
                    notification.contentView = contentView;
                    notificationManager.notify(R.layout.update_notification_item, notification);
                    UpdateServices.this.stopSelf();// 停掉服务自身
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * From Android 10 on, the app-specific external directory is used, which needs no storage
     * permission. Below 10, the shared storage root is used, and the system root directory is used
     * when external storage is not mounted.
     */
    public static File getSDPath(Context mContext) {
        String state = Environment.getExternalStorageState();
        File path = null;

        if (state.equals(Environment.MEDIA_MOUNTED)){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // 10版本后
                //直接获取存储文件的根路径，无序声明读写权限。
                path = mContext.getExternalFilesDir(null);
            }else { // 10以下的手机除原有的方式去获取外不行外现可以直接去获取
                path = Environment.getExternalStorageDirectory();
            }
        }else {

            path = Environment.getRootDirectory();
        }
           return path;
    }

    public void createNotification() {
        notificationManager = (NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE);

        // 判断是否是安卓O以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "channel_001";

            NotificationChannel mChannel = new NotificationChannel(
                    channelId, "name",
                    NotificationManager.IMPORTANCE_LOW);

            notificationManager.createNotificationChannel(mChannel);
            notification = new Notification.Builder(this)
                    .setChannelId(channelId)
                    .setContentTitle("亦声亦诗升级") // 设置通知栏标题
                    .setTicker("亦声亦诗升级")
                    .setContentText("亦声亦诗升级")
                    .setWhen(System.currentTimeMillis())// 设置通知时间
                    .setSmallIcon(R.mipmap.ic_launcher)// 设置小图标
                    .build();
        } else {
            notification = new NotificationCompat.Builder(this)
                    .setContentTitle("亦声亦诗升级")
                    .setContentText("亦声亦诗升级") // 设置下拉显示内容
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setOngoing(true)
                    .setChannelId("channel_001")//无效
                    .build();
        }

        // Plain assignment replaces any flags the builder set, leaving only ONGOING_EVENT, so the
        // notice cannot be dismissed while the download runs.
        notification.flags = Notification.FLAG_ONGOING_EVENT;

        // 通知栏显示所用到的布局文件
        contentView = new RemoteViews(getPackageName(), R.layout.update_notification_item);
        contentView.setTextViewText(R.id.notificationTitle, app_name + "正在下载");
        contentView.setTextViewText(R.id.notificationPercent, "0%");
        // A determinate bar with a maximum of 100, so the percentages computed during the download
        // can be passed to it directly.
        contentView.setProgressBar(R.id.notificationProgress, 100, 0, false);
        notification.contentView = contentView;
        notificationManager.notify(R.layout.update_notification_item, notification);

    }


    /**
     * 下载软件更新文件
     *
     * @param mURL     下载路径
     * @param savePath 保存路径
     */
    public long downloadUpdateFile(String mURL, String savePath) throws Exception {
        // Returns the number of bytes written, and the caller treats 0 as a failure. A 404
        // response and any I/O error are thrown to the caller.
        URL url = new URL(mURL);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        url.openConnection();
        // 设置连接和读取超时
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        // 得到文件大小
        int contentLength = conn.getContentLength();
        int responseCode = conn.getResponseCode();
        if (responseCode == 404) {
            throw new Exception("fail!");
        }
        InputStream is = null;
        OutputStream os = null;
        int count = 0;
        try {
        is = conn.getInputStream();

        // Passing false truncates any existing file, so a leftover from an earlier attempt is
        // overwritten rather than appended to.
        os = new FileOutputStream(savePath, false);

        // 缓存
        byte buf[] = new byte[1024];
        // The notification is repainted only when the percentage rises above the last value shown,
        // which caps the repaints at about 100. For example, with 2,000,000 bytes, 30,000 bytes
        // read gives 1% and no repaint, while 40,960 bytes gives 2% and a repaint.
        int upDateProgressNum = 1;
        // 写入到文件中
        do {
            int numRead = is.read(buf);
            if (numRead == -1) {
                break;
            }
            os.write(buf, 0, numRead);
            count += numRead;
            // 更新进度
            int progress = (int) (count * 100L / contentLength);

            if (progress > upDateProgressNum || contentLength == count) {
                // 更新进度
                contentView.setTextViewText(R.id.notificationPercent, progress + "%");
                contentView.setProgressBar(R.id.notificationProgress, 100, progress, false);
                notification.contentView = contentView;
                notificationManager.notify(R.layout.update_notification_item, notification);
                upDateProgressNum = progress;
            }
        } while (true);
        } finally {
        // Runs whether or not reading or writing throws, and the exception still reaches the
        // caller afterwards.
        if (conn != null) {
            conn.disconnect();
        }
        if (is != null) {
            is.close();
        }
        if (os != null) {
            os.close();
        }
        }
        return count;
    }


    /**
     * Runs the blocking network download off the main thread and hands the outcome to the handler
     * instead of touching the installer itself.
     */
    public class DownLoadThread extends Thread {

        private DownLoadThread() {
        }

        @Override
        public void run() {
            Message message = new Message();
            try {
                // A download that wrote zero bytes is reported as a failure, the same as an
                // exception.
                if (downloadUpdateFile(down_url,Util.updateFile.toString()) > 0) {
                    message.what = DOWN_OK;
                    handler.sendMessage(message);
                } else {
                    message.what = DOWN_ERROR;
                    handler.sendMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
                message.what = DOWN_ERROR;
                handler.sendMessage(message);
            }
        }
    }

    /**
     * The service is only started, never bound, so binding throws.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //下载位置文件夹
        save_url=getSDPath(getApplicationContext()).getPath()+"/rujiaowang_phone_cnpoetry";
        try {
            // If the intent is null, this throws NullPointerException, which the catch below turns
            // into stopSelf.
            app_name = intent.getStringExtra("Key_App_Name");
            down_url = intent.getStringExtra("Key_Down_Url");
            Util.createFile(save_url, app_name);
            // 创建文件
            if (Util.createFile(save_url, app_name)) {
                // 创建通知
                createNotification();
                new DownLoadThread().start();// 开始下载
            } else {
                // 停止服务
                stopSelf();
            }

        } catch (Exception e) {
            e.printStackTrace();
            stopSelf();
        }


        // Returns the default start mode from Service.
        return super.onStartCommand(intent, flags, startId);
    }
}
