/*
 * Shows the signed-in user's profile and lets each field be edited: avatar, nickname, real name,
 * sex, birthday, region, grade and school. getData loads the option arrays and region data, then
 * asks the presenter for the user record. userInfoSuccess fills each row from that record, showing
 * "未设置" for blank values. Each row's click opens a text dialog or picker; on confirm, the row
 * label is updated locally and the matching presenter modify call is sent with the token read in
 * initView. A new avatar arrives through PictureSelectUtil's onCallback, is turned into a local
 * file path, and is passed to the presenter's upload.
 */
package rjw.net.cnpoetry.ui.mine.account;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileUtils;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;

import androidx.annotation.RequiresApi;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.baselibrary.widget.DialogUpdate;
import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.UserInfoBean;
import rjw.net.cnpoetry.databinding.ActivityAccountBinding;
import rjw.net.cnpoetry.ui.mine.security.AccountSecurityActivity;
import rjw.net.cnpoetry.utils.DialogUtil;
import rjw.net.cnpoetry.utils.UserStorage;
import rjw.net.cnpoetry.utils.Utils;
import rjw.net.cnpoetry.weight.ActionSheetDialog;
import rjw.net.cnpoetry.weight.DragImageView;

public class AccountActivity extends BaseMvpActivity<AccountPresenter, ActivityAccountBinding> implements View.OnClickListener, PictureSelectUtil.OnCallback {

    public static Uri tempUri;
    public String token;
    public Uri uri;
    //拍照
    private ValueCallback<Uri> uploadFile;
    private ValueCallback<Uri[]> uploadFiles;
    private File picture;

    /**
     * Index of the last sex chosen in the picker, used to reopen the picker on that row. Only the
     * picker updates it; the loaded profile does not, so it starts at 0.
     */
    private int sexSelectOption = 0;//性别
    /**
     * Index of the last grade chosen in the picker. The grade value sent to the server is this
     * index plus one.
     */
    private int gradeSelectOption = 0;//级别
    /**
     * Both arrays are filled in getData. userInfoSuccess and the pickers index into them, so
     * getData must run before either is used.
     */
    private String[] mSexOption;
    private String[] mGradeOption;

    @Override
    public void getData() {
        // The loading indicator is cleared in userInfoSuccess when the user record arrives.
        showLoading();
        mPresenter.loadProvinceData();
        // The option arrays are loaded before the user request, so mGradeOption is ready when
        // userInfoSuccess maps the returned grade id onto it.
        mSexOption = ResUtils.getStringArray(R.array.sex_option);
        mGradeOption = ResUtils.getStringArray(R.array.grade_option);
        // getUser sends the token field, so initView must already have stored it.
        mPresenter.getUser(
                getMContext(),
                token
        );
    }

    @Override
    public AccountPresenter getPresenter() {
        return new AccountPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    public void initView() {
        // Exposes the presenter to the layout as its "account" binding variable.
        binding.setVariable(BR.account, mPresenter);
        // The token is read once here and reused by every modify call and by the avatar upload.
        token = UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo().getToken();
        mPresenter.setContext(getMContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("账号资料");
        ImmersionBar immersionBar = ImmersionBar.with(AccountActivity.this);
        immersionBar.titleBar(binding.view);
        immersionBar.navigationBarColor(R.color.white_FFFFFF);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();
    }

    @Override
    public void setListener() {

        binding.portrait.setOnClickListener(this);
        binding.nickname.setOnClickListener(this);
        binding.name.setOnClickListener(this);
        binding.sex.setOnClickListener(this);
        binding.birthday.setOnClickListener(this);
        binding.place.setOnClickListener(this);
        binding.grade.setOnClickListener(this);
        binding.school.setOnClickListener(this);
        binding.mClass.setOnClickListener(this);
        // The title bar's left button only closes this screen, through onBackClick.
        binding.titleBar.setLeftClickListener(view -> onBackClick(view));
    }

    /**
     * Closes the activity first and then reports the click to the analytics SDK.
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Picks the action by the clicked view's id. Text fields open an input dialog, enumerated
        // fields open a picker, and the portrait opens the photo sheet.
        switch (v.getId()) {
            case R.id.portrait:
                pop();
                break;
            case R.id.nickname:
                // "未设置" is the placeholder that userInfoSuccess writes for empty values. It is
                // mapped back to an empty string so the dialog opens blank instead of offering the
                // placeholder as the current value.
                String data = binding.nickname.getRightTextView().getText().toString();
                if (data.equals("未设置")) {
                    data = "";
                }
                DialogUtil.showIntroDialog(getMContext(), "昵称", data);
                // The confirm listener is registered on DialogUtil itself, not on a dialog
                // instance, and is set again on every click. So the callback always targets the
                // field whose row was tapped last.
                DialogUtil.setOnItemClickListener(new DialogUtil.onItemClickListener() {
                    @Override
                    public void onItemClick(String content) {
                        mPresenter.modifyNickName(getMContext(),
                                token,
                                content
                        );
                        // The label changes as soon as the dialog is confirmed, without waiting
                        // for the server's reply to the modify request.
                        binding.nickname.getRightTextView().setText(content);
                    }
                });
                break;
            case R.id.name:
                data = binding.name.getRightTextView().getText().toString();
                if (data.equals("未设置")) {
                    data = "";
                }
                DialogUtil.showIntroDialog(getMContext(), "姓名", data);
                DialogUtil.setOnItemClickListener(new DialogUtil.onItemClickListener() {
                    @Override
                    public void onItemClick(String content) {
                        mPresenter.modifyName(getMContext(),
                                token,
                                content
                        );
                        binding.name.getRightTextView().setText(content);
                    }
                });
                break;
            case R.id.sex:
                showSexPickerView();
                break;
            case R.id.birthday:
                showDatePicker();
                break;
            case R.id.place:
                // onPick receives the readable region text for the label. onPickCode receives the
                // three region codes, and only those codes are sent to the server.
                mPresenter.showPickerView(false, new AccountPresenter.PickListener() {
                    @Override
                    public void onPick(String areaString) {
                        binding.place.getRightTextView().setText(areaString);
                        mPresenter.areaString(areaString);
                    }

                    @Override
                    public void onPickCode(String code, String code2, String code3) {
                        mPresenter.modifyPlace(getMContext(),
                                token,
                                code,
                                code2,
                                code3
                        );
                    }
                });
                break;
            case R.id.grade:
                showClassPickerView();
                break;
            case R.id.school:
                data = binding.school.getRightTextView().getText().toString();
                if (data.equals("未设置")) {
                    data = "";
                }
                DialogUtil.showIntroDialog(getMContext(), "学校", data);
                DialogUtil.setOnItemClickListener(new DialogUtil.onItemClickListener() {
                    @Override
                    public void onItemClick(String content) {
                        mPresenter.modifySchool(getMContext(),
                                token,
                                content
                        );
                        binding.school.getRightTextView().setText(content);
                    }
                });
                break;
            case R.id.accountSafe:
                mStartActivity(AccountSecurityActivity.class);
                break;
            default:
                break;
        }
        // Every click, including unmatched ids, is reported to analytics after it has been
        // handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds a cancelable action sheet with three items: view the current avatar, take a photo, or
     * choose from the gallery. Both photo paths crop the image and report back through onCallback.
     */
    public void pop() {
        ActionSheetDialog dialog = new ActionSheetDialog(getMContext()).builder(uploadFile, uploadFiles)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("查看图片", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                //查看图片
                                new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        // The avatar is fetched on a worker thread because Android
                                        // rejects network access on the main thread. This thread
                                        // needs its own Looper so the dialog created here can run.
                                        Looper.prepare();
                                        // The URL comes from the locally stored user record, not
                                        // from the bean last shown by userInfoSuccess.
                                        String strUrl = UserStorage.getInstance().getUserStorage(getMContext()).getData().getAvatar();
                                        try {
                                            URL url = new URL(strUrl);
                                            InputStream inputStream;
                                            inputStream = (InputStream) url.getContent();
                                            Drawable drawable = Drawable.createFromStream(inputStream, "src");
                                            inputStream.close();
                                            DragImageView imageView = new DragImageView(getMContext());
                                            imageView.setmDrawable(drawable);
                                            DialogUpdate dialog = new DialogUpdate(getMContext(), imageView);
                                            dialog.setCancelable(true);
                                            // Quitting this thread's Looper on dismiss lets
                                            // Looper.loop return, which ends the thread.
                                            dialog.setOnDismissListener(d -> Looper.myLooper().quit());
                                            dialog.show();
                                            // loop() does not return until this Looper quits, so
                                            // the worker thread stays alive while the dialog is in
                                            // use; dismissing the dialog quits it.
                                            Looper.loop();
                                        } catch (IOException e) {
                                            // If the URL is malformed or the download fails, no
                                            // dialog is shown and loop is never entered, so the
                                            // thread simply ends.
                                            e.printStackTrace();
                                        }

                                    }
                                }.start();
                            }
                        })
                .addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                //拍照上传
                                PictureSelectUtil.with(AccountActivity.this).camera().crop().setCallback(AccountActivity.this).select();
                            }
                        })
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                //从相册选择
                                PictureSelectUtil.with(AccountActivity.this).gallery().crop().setCallback(AccountActivity.this).select();
                            }
                        });


        dialog.show();

    }

    /**
     * Reads the "data" extra of a result Intent as a Bitmap. It does nothing when the Intent
     * carries no extras.
     */
    public void setImageToView(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap bitmap = extras.getParcelable("data");
        }
    }

    /**
     * A null bean only clears the loading indicator and leaves every row unchanged. Each text row
     * falls back to "未设置" when its value is null or empty.
     */
    public void userInfoSuccess(UserInfoBean data) {
        hideLoading();
        if (data != null) {
            UserInfoBean.DataDTO setInfo = data.getData();
            // Glide loads the avatar URL asynchronously, and the bundled head drawable is shown if
            // the load fails.
            com.bumptech.glide.Glide
                    .with(getMContext())
                    .load(setInfo.getAvatar())
                    .error(R.drawable.head)
                    .into(binding.portraitImg);

            //昵称
            if (setInfo.getNickname() != null && !setInfo.getNickname().equals("")) {
                binding.nickname.getRightTextView().setText(setInfo.getNickname());
            } else {
                binding.nickname.getRightTextView().setText("未设置");
            }
            //真实姓名
            if (setInfo.getName() != null && !setInfo.getName().equals("")) {
                binding.name.getRightTextView().setText(setInfo.getName().toString());
            } else {
                binding.name.getRightTextView().setText("未设置");
            }
            //性别
            if (setInfo.getGender() == 1) {
                binding.sex.getRightTextView().setText("女");
            } else if (setInfo.getGender() == 0) {
                binding.sex.getRightTextView().setText("男");
            }
            //年级
            binding.grade.getRightTextView().setText(setInfo.getGradeId() == 0 ? "未设置" : mGradeOption[setInfo.getGradeId() - 1]);
            //生日
            if (setInfo.getBirthday() != null && !setInfo.getBirthday().equals("")) {
                binding.birthday.getRightTextView().setText(setInfo.getBirthday().toString());
            } else {
                binding.birthday.getRightTextView().setText("未设置");
            }
            //地区
            if (setInfo.getProvinceName() == null && setInfo.getCityName() == null && setInfo.getDistrictName() == null) {
                binding.place.getRightTextView().setText("未设置");
            } else {
                String st1 = setInfo.getProvinceName();
                String st2 = setInfo.getCityName();
                String st3 = setInfo.getDistrictName();
                binding.place.getRightTextView().setText(mPresenter.setPlace(st1, st2, st3));
            }
            //学校
            if (setInfo.getSchool() != null && !setInfo.getSchool().equals("")) {
                binding.school.getRightTextView().setText(setInfo.getSchool());
            } else {
                binding.school.getRightTextView().setText("未设置");
            }
        }
    }

    private boolean onSexSelected(View view, int options1, int options2, int options3) {

        binding.sex.getRightTextView().setText(mSexOption[options1]);
        // The chosen label is turned back into a code: "男" gives 0 and any other entry gives 1,
        // matching how userInfoSuccess reads gender.
        int sex = mSexOption[options1].equals("男") ? 0 : 1;
        mPresenter.modifySex(getMContext(),
                token,
                sex
        );
        sexSelectOption = options1;
        return false;
    }

    private boolean onGradeSelected(View view, int options1, int options2, int options3) {
        // The grade is converted to 1-based. Picking the first row (options1 = 0) sends grade 1
        // and shows mGradeOption[0].
        int grade = options1 + 1;
        binding.grade.getRightTextView().setText(mGradeOption[options1]);
        gradeSelectOption = options1;
        mPresenter.modifyGrade(getMContext(), token, grade);
        return false;
    }

    private void showSexPickerView() {
        // A new picker is built on every open. Its selection callback updates the label, the
        // remembered index and the server.
        OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(this, (v, options1, options2, options3) -> onSexSelected(v, options1, options2, options3));
        pvOptions.setTitleText(getString(R.string.title_sex_select));
        pvOptions.setSubmitColor(getResources().getColor(R.color.blue_445595));
        pvOptions.setCancelColor(getResources().getColor(R.color.blue_445595));

        // The picker reopens on the last choice made in this session, not on the loaded profile
        // value.
        pvOptions.setSelectOptions(sexSelectOption);
        com.xuexiang.xui.widget.picker.widget.OptionsPickerView pickerView = pvOptions.build();


        pickerView.setPicker(mSexOption);
        // 弹出选择器
        pickerView.show();
    }


    /*年级填写*/
    private void showClassPickerView() {
        // Built the same way as the sex picker, but it reports through onGradeSelected and starts
        // on gradeSelectOption.
        OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(this, (v, options1, options2, options3) -> onGradeSelected(v, options1, options2, options3));
        pvOptions.setTitleText(getString(R.string.title_grade_class_select));
        pvOptions.setSelectOptions(gradeSelectOption);
        pvOptions.setSubmitColor(getResources().getColor(R.color.blue_445595));
        pvOptions.setCancelColor(getResources().getColor(R.color.blue_445595));
        com.xuexiang.xui.widget.picker.widget.OptionsPickerView pickerView = pvOptions.build();
        pickerView.setPicker(mGradeOption);
        pickerView.show();
    }

    private TimePickerView mDatePicker;

    /**
     * Offers birthdays from 1900 up to today, with the initial selection set to today.
     */
    private void showDatePicker() {
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);

        Calendar endDate = Calendar.getInstance();
        // Setting year, month and day from the same Calendar keeps it at today's date. The time of
        // day is left as it is.
        endDate.set(endDate.get(Calendar.YEAR),
                endDate.get(Calendar.MONTH),
                endDate.get(Calendar.DATE));

        // The picker is built only once and then reused. So the date range and initial date come
        // from the first call, and later opens keep the picker's previous state.
        if (mDatePicker == null) {

            //时间选择器
            com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder timePickerBuilder = new com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder(AccountActivity.this, (date, v) -> onBirthdaySelected(date, v));
            timePickerBuilder.setTimeSelectChangeListener(date -> Log.i("pvTime", "onTimeSelectChanged"));
            timePickerBuilder.setTitleText("日期选择");
            timePickerBuilder.setSubmitColor(getResources().getColor(R.color.blue_445595));
            timePickerBuilder.setCancelColor(getResources().getColor(R.color.blue_445595));
            timePickerBuilder.setRangDate(startDate, endDate);
            timePickerBuilder.setDate(selectedDate);

            mDatePicker = timePickerBuilder.build();
        }

        // 弹出选择器
        mDatePicker.show();
    }


    private void onBirthdaySelected(Date date, View view) {
        // Formats the chosen date as year-month-day; for example, 5 March 2010 becomes
        // "2010-03-05". The same string is shown in the row and sent to the server.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        binding.birthday.getRightTextView().setText(df.format(date));
        mPresenter.modifyBirthday(getMContext(),
                token,
                df.format(date)
        );
    }

    /**
     * Called by PictureSelectUtil with the cropped image's Uri. If the image cannot be decoded,
     * the IOException is logged and nothing is uploaded.
     */
    @Override
    public void onCallback(Uri path) {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), path);
            uploadPic(bitmap, path);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void uploadPic(Bitmap bitmap, Uri path) {
        // The storage key is "user/avatar/" followed by the user id, the current milliseconds and
        // "avatar.jpg", with no separators. For example, id 42 at time 1234 gives
        // "user/avatar/421234avatar.jpg".
        String id = String.valueOf(UserStorage.getInstance().getUserStorage(getMContext()).getData().getId());
        String cosPath = "user/avatar/" + id + System.currentTimeMillis() + "avatar.jpg";
        String filePath = "";
        // On Android 10 and above, the Uri's content is copied to a file and that file is
        // uploaded, so the decoded bitmap goes unused. Below that, the bitmap is written out
        // through Utils.savePhoto under the external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File file = uriToFileApiQ(path, this);
            filePath = file == null ? null : file.getAbsolutePath();
        } else {
            filePath = Utils.savePhoto(bitmap, Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(11));
        }
        // A null path, such as a Uri that could not be turned into a file, skips the upload.
        if (filePath != null) {
            mPresenter.uploadImg(
                    getMContext(),
                    cosPath,
                    filePath,
                    token
            );
        }

    }

    /**
     * Turns a Uri into a local File. A file: Uri maps straight to its path, and a content: Uri is
     * copied into the app's cache directory. A null Uri, any other scheme, or a failed copy all
     * return null. android.os.FileUtils.copy needs Android 10, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static File uriToFileApiQ(Uri uri, Context context) {
        File file = null;
        //android10以上转换
        if (uri == null) {
            return file;
        }
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            file = new File(uri.getPath());
        } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            //把文件保存到沙盒
            ContentResolver contentResolver = context.getContentResolver();
            // Both terms are long, so they are added as numbers before joining the string. The
            // random term lies between 1000 and 2000; for example, millis 1234 and random 0.5 give
            // 1234 + 1500 = 2734, so an image/jpeg Uri becomes "2734.jpg".
            String displayName = System.currentTimeMillis() + Math.round((Math.random() + 1) * 1000)
                    + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri));

            try {
                InputStream is = contentResolver.openInputStream(uri);
                File cache = new File(context.getCacheDir().getAbsolutePath(), displayName);
                FileOutputStream fos = new FileOutputStream(cache);
                FileUtils.copy(is, fos);
                // file is assigned only after the copy succeeds. If opening or copying throws, the
                // method still returns null.
                file = cache;
                fos.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

}
