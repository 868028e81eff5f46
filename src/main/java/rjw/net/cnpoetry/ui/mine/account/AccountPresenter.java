/*
 * Backs an account-settings screen by doing two jobs. It reads a province, city and district tree
 * from a bundled JSON asset into parallel lists and shows a three-column picker over them. It also
 * sends each profile edit to one server profile endpoint. The picker and its callback index the
 * same lists, so setContext and then loadProvinceData must run before showPickerView. Each edit
 * method posts the token plus the changed field (three codes for the address) and, on success,
 * rewrites the cached user record, in some cases also the Register record, and posts
 * UpUserDataEvent. Avatar changes first upload the file to object storage and only then call
 * modifyAvatar with the resulting address.
 */
package rjw.net.cnpoetry.ui.mine.account;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.bean.Register;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.GsonUtils;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.IFace.OnUploadImgOSSListener;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.ProvinceInfoLocal;
import rjw.net.cnpoetry.bean.UserInfoBean;
import rjw.net.cnpoetry.bean.event.UpUserDataEvent;
import rjw.net.cnpoetry.utils.Config;
import rjw.net.cnpoetry.utils.ConvertUtils;
import rjw.net.cnpoetry.utils.OssService;
import rjw.net.cnpoetry.utils.UserStorage;

public class AccountPresenter extends BasePresenter<AccountActivity> {

    /**
     * Created again on every uploadImg call, so it holds whichever storage client was built most
     * recently.
     */
    private OssService ossService;
    /**
     * Public address of the last uploaded avatar, set only in the upload success callback just
     * before it is passed to modifyAvatar.
     */
    private String ossPath;
    /**
     * Province level of the picker. Entry i here lines up with entry i of each of the four nested
     * lists below, as long as loadProvinceData runs once on the fresh lists.
     */
    private List<ProvinceInfoLocal> options1ItemsLocal = new ArrayList<>();
    /**
     * Per province, the full city objects. onAreaPicked reads names and codes from here rather
     * than from the display-only name lists.
     */
    private List<List<ProvinceInfoLocal.City>> options2Items = new ArrayList<>();
    private List<List<List<ProvinceInfoLocal.Area>>> options3Items = new ArrayList<>();

    /**
     * Display names only, fed to the picker's second and third columns. Their shape matches
     * options2Items and options3Items exactly, so a picked index pair is valid in both.
     */
    private List<List<String>> options2ItemsOnlyName = new ArrayList<>();
    private List<List<List<String>>> options3ItemsOnlyName = new ArrayList<>();
    /**
     * Used only by loadProvinceData to open the asset. The other methods take their own Context
     * parameter, which shadows this field.
     */
    private Context context;
    /**
     * Display text of the chosen place in the form "province-city-district", read later by
     * modifyPlace's success handler to fill the cached names.
     */
    public String areaStr;

    /*
        加载地址
     */
    public void loadProvinceData() {
        // Builds the four nested lists by walking every province and city, so the display-name
        // lists and the full-object lists grow together one city at a time.
        String JSON;

        try {
            // Reads the whole asset into one string before parsing. A missing asset lands in the
            // catch below and leaves options1ItemsLocal as it was.
            JSON = ConvertUtils.toString(context.getAssets().open("area.json"));

            Type type = new TypeToken<List<ProvinceInfoLocal>>() {
            }.getType();
            //以省城市区为顺序排列
            options1ItemsLocal = GsonUtils.fromJson(JSON, type);

        } catch (IOException e) {
            // After a failed read the list keeps its earlier value (empty on a fresh presenter),
            // so the loop below runs zero times and the picker has no rows.
            e.printStackTrace();
        }
        //设置城市
        for (int i = 0; i < options1ItemsLocal.size(); i++) {
            ProvinceInfoLocal pInfo = options1ItemsLocal.get(i);
            List<String> options2Items_01 = new ArrayList<>();
            List<List<String>> options3Items_s01 = new ArrayList<>();
            List<ProvinceInfoLocal.City> options2Items_01_full = new ArrayList<>();
            List<List<ProvinceInfoLocal.Area>> options3Items_s01_full = new ArrayList<>();

            // Every city adds exactly one inner list to both district structures, keeping the
            // district lists index-aligned with the city lists.
            for (int c = 0; c < pInfo.getSon().size(); c++) {
                //遍历省下面的市
                ProvinceInfoLocal.City cityInfo = pInfo.getSon().get(c);
                options2Items_01.add(cityInfo.getArea_name());
                options2Items_01_full.add(cityInfo);

                List<ProvinceInfoLocal.Area> options3Items_01 = new ArrayList<>();
                List<String> options3Items_01_only = new ArrayList<>();
                // A city with no districts still needs one third-column row, or the picker and
                // onAreaPicked would have no index 0 to read for that city.
                if (cityInfo.getSon() == null || cityInfo.getSon().size() == 0) {
                    //如果无区级单位
                    ProvinceInfoLocal.Area areaInfo = new ProvinceInfoLocal.Area();
                    // The placeholder carries code "0" and an empty name. Picking it gives a
                    // display text such as "P-C-" and a district code of "0".
                    areaInfo.setArea_code("0");
                    areaInfo.setArea_name("");
                    options3Items_01.add(areaInfo);
                    // The picker shows "-" for the placeholder, while the text handed to listeners
                    // uses the placeholder's empty name.
                    options3Items_01_only.add("-");
                } else {
                    //遍历市下面的区级单位
                    for (int d = 0; d < cityInfo.getSon().size(); d++) {
                        options3Items_01_only.add(cityInfo.getSon().get(d).getArea_name());
                    }
                    // The full-object list reuses the parsed district objects themselves, in the
                    // same order as the names added just above.
                    options3Items_01.addAll(cityInfo.getSon());
                }
                // The name list and the object list for this city are added side by side, so both
                // hold the same number of districts.
                options3Items_s01.add(options3Items_01_only);
                options3Items_s01_full.add(options3Items_01);
            }
            // One entry per province is appended here, matching options1ItemsLocal index i.
            options2ItemsOnlyName.add(options2Items_01);
            options2Items.add(options2Items_01_full);
            options3ItemsOnlyName.add(options3Items_s01);
            options3Items.add(options3Items_s01_full);
        }

    }



    /*
       城市选择
     */
    public void showPickerView(boolean isOnlyArea, PickListener listener) {

        // Computed before the picker is built so the three columns open on the default place. If
        // no match is found, they open on index 0.
        int[] defaultIndex = getDefaultCity();
        //返回的分别是三个级别的选中位置
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(mView.getMContext(),
                (v, options1, options2, options3) -> onAreaPicked(listener, v, options1, options2, options3));
        // The select callback forwards the three chosen column indexes to onAreaPicked along with
        // the listener given here.
        pickerBuilder.setTitleText("城市选择");
        pickerBuilder.setDividerColor(Color.BLACK);
        pickerBuilder.isRestoreItem(true);
        pickerBuilder.setTextColorCenter(Color.BLACK);
        pickerBuilder.setContentTextSize(20);
        pickerBuilder.setSubmitColor(mView.getResources().getColor(R.color.blue_445595));
        pickerBuilder.setCancelColor(mView.getResources().getColor(R.color.blue_445595));
        // The caller's flag decides whether the picker is shown in dialog mode.
        pickerBuilder.isDialog(isOnlyArea);
        // Applies the indexes found by getDefaultCity, for example [2, 0, 1] if the default
        // province is third in the list, its first city matches, and the second district matches.
        pickerBuilder.setSelectOptions(defaultIndex[0], defaultIndex[1], defaultIndex[2]);
        com.xuexiang.xui.widget.picker.widget.OptionsPickerView pvOptions = pickerBuilder.build();
        // The first column gets the province objects, while the other two get the name-only lists
        // built in loadProvinceData.
        pvOptions.setPicker(options1ItemsLocal, options2ItemsOnlyName, options3ItemsOnlyName);
        pvOptions.show();
    }

    /**
     * Turns the three picked indexes into display text and codes by reading the full-object lists
     * at the same positions the picker showed.
     */
    private boolean onAreaPicked(PickListener listener, View v, int options1, int options2, int options3) {
        // Joins the three names with "-". With the no-district placeholder the result ends in a
        // bare dash, for example "P-C-", because the placeholder name is empty.
        String tx = options1ItemsLocal.get(options1).getArea_name() + "-" +
                options2Items.get(options1).get(options2).getArea_name() + "-" +
                options3Items.get(options1).get(options2).get(options3).getArea_name();
        listener.onPick(tx);
        // Codes are sent separately from the text. The district code is "0" when the city had no
        // districts.
        listener.onPickCode(options1ItemsLocal.get(options1).getArea_code(),
                options2Items.get(options1).get(options2).getArea_code(),
                options3Items.get(options1).get(options2).get(options3).getArea_code());

        // This value is handed back to the picker as the select callback's result.
        return false;
    }

    /**
     * Finds the indexes of the default place by exact name match at each level. Any level with no
     * match keeps 0, so an empty or unloaded tree yields {0, 0, 0}.
     */
    private int[] getDefaultCity() {
        // A new int array starts at zeros, which is the fallback for every level not matched
        // below.
        int[] defaultIndex = new int[3];
        for (int i = 0; i < options1ItemsLocal.size(); i++) {
            ProvinceInfoLocal pInfo = options1ItemsLocal.get(i);
            // Only the first province named "天津市" is used. Inside it, the search looks for the
            // city "市辖区" and then the district "河东区".
            if ("天津市".equals(pInfo.getArea_name())) {
                defaultIndex[0] = i;
                List<ProvinceInfoLocal.City> options2Items_01 = pInfo.getSon();
                for (int j = 0; j < options2Items_01.size(); j++) {
                    ProvinceInfoLocal.City cityInfo = options2Items_01.get(j);
                    if ("市辖区".equals(cityInfo.getArea_name())) {
                        defaultIndex[1] = j;
                        List<ProvinceInfoLocal.Area> options3Items_01 = cityInfo.getSon();
                        for (int z = 0; z < options3Items_01.size(); z++) {
                            if ("河东区".equals(options3Items_01.get(z).getArea_name())) {
                                defaultIndex[2] = z;
                                break;
                            }
                        }
                        break;
                    }
                }
                // Stops scanning provinces once the match is found, whether or not the inner
                // levels matched.
                break;
            }
        }
        return defaultIndex;
    }




    /**
     * Callback for the place picker. Both methods are called in turn for one pick, onPick first.
     */
    public interface PickListener {
        /**
         * Receives names joined as "province-city-district". This is the format modifyPlace later
         * expects in areaStr.
         */
        void onPick(String pick);

        /**
         * Receives the three area codes of the pick, with "0" for a city that has no districts.
         */
        void onPickCode(String provinceCode, String cityCode, String districtCode);
    }





    /*
    获取默认用户信息
    */
    public void getUser(Context context, String token) {
        UserInfoBean user;
        // The locally cached record is used first, and the server is asked only when nothing is
        // cached.
        user = UserStorage.getInstance().getUserStorage(context);
        if (user != null) {
            mView.userInfoSuccess(user);
        } else {
            // The server is queried with the token alone, and the request is made only on a cache
            // miss.
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", token);
            NetUtil.getRHttp()
                    .apiUrl("api/user/getUser")
                    .addParameter(map)
                    .build()
                    .request(new RHttpCallback(context, false) {
                        @Override
                        public void onBusinessError(int type, String msg) {
                            super.onBusinessError(type, msg);
                            // Any business error from the request shows the same fixed network
                            // message, whatever msg says.
                            ToastUtils.showLong("检查您的网络设置");
                        }

                        @Override
                        public void onSuccess(String response) {
                            super.onSuccess(response);
                            UserInfoBean userPackage = GsonUtils.fromJson(response, UserInfoBean.class);
                            // A code other than 1 is ignored silently, and the view is not
                            // updated.
                            if (userPackage.getCode() == 1) {
                                mView.userInfoSuccess(userPackage);
                                // The raw response string is stored as-is, so the next getUser
                                // call is served from the cache.
                                UserStorage.getInstance().refreshUserInfo(context, response);
                            }
                        }
                    });
        }
    }
    /*
  修改头像
   */
    public void modifyAvatar(final Context context, String token, String ossPath) {
        // Sends only the token and the new avatar address. The ossPath parameter shadows the field
        // of the same name.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("avatar", ossPath);

        NetUtil.getRHttp()
                .apiUrl("api/user/profile")
                .addParameter(map)
                .build()
                .request(new RHttpCallback(context, false) {
                    @Override
                    public void onBusinessError(int type, String msg) {
                        super.onBusinessError(type, msg);
                        ToastUtils.showLong("检查您的网络设置");
                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // Success requires both code 1 and the exact message "操作成功". Any other
                            // message is shown as a toast and leaves both local stores untouched.
                            if (code == 1 && msg.equals("操作成功")) {
                                //修改成功本地同步更新
                                UserInfoBean user;
                                // The cached UserInfoBean is changed in place, serialized back to
                                // JSON, and stored again, so later getUser calls see the new
                                // avatar.
                                user = UserStorage.getInstance().getUserStorage(context);
                                user.getData().setAvatar(ossPath);

                                Gson gson = new Gson();
                                String userJson = gson.toJson(user);

                                //同步更新
                                UserStorage.getInstance().refreshUserInfo(context, userJson);
                                // The view is refreshed from the updated cached record, not from
                                // the server response.
                                mView.userInfoSuccess(user);
                                //刷新UserStorage
                                UserStorage.getInstance().refreshUserInfo(context, userJson);

                                // The second local record, held by UserUtils as a Register, is
                                // updated the same way so both stores agree on the avatar.
                                Register people = UserUtils.getInstance().getUser(context);
                                people.getData().getUserinfo().setAvatar(ossPath);

                                Gson gson2 = new Gson();
                                String pemopleJson = gson2.toJson(people);

                                UserUtils.getInstance().refreshUserInfo(context, pemopleJson);

                                //发送广播
                                EventBus.getDefault().post(new UpUserDataEvent());
                            } else {
                                ToastUtils.showLong(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /*
   修改性别
    */
    public void modifySex(final Context context, String token, int gender) {
        // The gender is sent as an int and written to both local stores, as in modifyAvatar.
        // Unlike modifyAvatar, the view is not called directly here.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("gender", gender);

        NetUtil.getRHttp()
                .apiUrl("api/user/profile")
                .addParameter(map)
                .build()
                .request(new RHttpCallback(context, false) {
                    @Override
                    public void onBusinessError(int type, String msg) {
                        super.onBusinessError(type, msg);
                        ToastUtils.showLong("检查您的网络设置");
                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1 && msg.equals("操作成功")) {
                                //修改成功本地同步更新
                                UserInfoBean user;
                                user = UserStorage.getInstance().getUserStorage(context);
                                // Both stores receive the same gender value sent to the server.
                                user.getData().setGender(gender);

                                Gson gson = new Gson();
                                String userJson = gson.toJson(user);

                                //同步更新
                                UserStorage.getInstance().refreshUserInfo(context, userJson);

                                // The Register record's user info gets the same gender, and the
                                // event posted after it lets other screens reload user data.
                                Register people = UserUtils.getInstance().getUser(context);
                                people.getData().getUserinfo().setGender(gender);

                                Gson gson2 = new Gson();
                                String pemopleJson = gson2.toJson(people);

                                UserUtils.getInstance().refreshUserInfo(context, pemopleJson);

                                //发送广播
                                EventBus.getDefault().post(new UpUserDataEvent());
                            } else {
                                ToastUtils.showLong(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /*
   上传用户头像
    */
    public void uploadImg(Context context, String fileName, String picturePath, String token) {
        // A new storage client is built for each upload with a fixed endpoint and bucket.
        ossService = Config.initOSS(context, "oss-cn-beijing.aliyuncs.com", "example-bucket");

        // The object key is the fileName placed under the "avatar/" prefix. A repeated fileName
        // gives the same key.
        StringBuffer filePath = new StringBuffer();
        filePath.append("avatar/");
        filePath.append(fileName);

        // The upload runs asynchronously. Only the success path goes on to the profile update,
        // while failure just shows a toast.
        ossService.asyncPutImage(filePath.toString(), picturePath, new OnUploadImgOSSListener() {
            @Override
            public void onFaile() {
                ToastUtils.showShort("头像修改失败,请稍后重试");
            }

            @Override
            public void onSuccess() {
                // The public address is formed from the bucket host and the same key used for the
                // upload, so it names the object just written.
                ossPath = "https://example-bucket.oss-cn-beijing.aliyuncs.com/" + filePath.toString();
                // The chain continues to modifyAvatar, so the server profile and both local stores
                // change only after the file is stored.
                modifyAvatar(context, token, ossPath);
            }
        });
    }
    /*
    修改名字
     */
    public void modifyName(Context context, String token, String newname) {
        // Updates only the UserStorage record on success. No Register update, view call or event
        // follows, unlike modifyNickName.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("name", newname);

        NetUtil.getRHttp()
                .apiUrl("api/user/profile")
                .addParameter(map)
                .build()
                .request(new RHttpCallback(context, false) {
                    @Override
                    public void onBusinessError(int type, String msg) {
                        super.onBusinessError(type, msg);
                        ToastUtils.showLong("检查您的网络设置");
                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            // Requires both code 1 and the exact message "操作成功", as the avatar,
                            // sex, nickname, grade, birthday and place methods do.
                            if (code == 1 && msg.equals("操作成功")) {
                                //修改成功本地同步更新
                                UserInfoBean user;
                                user = UserStorage.getInstance().getUserStorage(context);
                                user.getData().setName(newname);

                                Gson gson = new Gson();
                                String userJson = gson.toJson(user);

                                //同步更新
                                UserStorage.getInstance().refreshUserInfo(context, userJson);

                            } else {
                                ToastUtils.showLong(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /*
   修改单位
    */
    public void modifySchool(Context context, String token, String newname) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("school", newname);

        NetUtil.getRHttp()
                .apiUrl("api/user/profile")
                .addParameter(map)
                .build()
                .request(new RHttpCallback(context, false) {
                    @Override
                    public void onBusinessError(int type, String msg) {
                        super.onBusinessError(type, msg);
                        ToastUtils.showLong("检查您的网络设置");
                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            // Success here depends on the code alone. Any code-1 response updates
                            // the cached school name whatever message comes back.
                            if (code == 1) {
                                //修改成功本地同步更新
                                UserInfoBean user;
                                user = UserStorage.getInstance().getUserStorage(context);
                                user.getData().setSchool(newname);

                                Gson gson = new Gson();
                                String userJson = gson.toJson(user);

                                //同步更新
                                UserStorage.getInstance().refreshUserInfo(context, userJson);

                            } else {
                                ToastUtils.showLong(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /*
     修改昵称
     */
    public void modifyNickName(Context context, String token, String newname) {
        // The same flow as modifySex, but for the nickname field. The new name is written to both
        // local stores, followed by UpUserDataEvent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("nickname", newname);

        NetUtil.getRHttp()
                .apiUrl("api/user/profile")
                .addParameter(map)
                .build()
                .request(new RHttpCallback(context, false) {
                    @Override
                    public void onBusinessError(int type, String msg) {
                        super.onBusinessError(type, msg);
                        ToastUtils.showLong("检查您的网络设置");
                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            if (code == 1 && msg.equals("操作成功")) {
                                //修改成功本地同步更新
                                UserInfoBean user;
                                user = UserStorage.getInstance().getUserStorage(context);
                                user.getData().setNickname(newname);

                                Gson gson = new Gson();
                                String userJson = gson.toJson(user);

                                //同步更新
                                UserStorage.getInstance().refreshUserInfo(context, userJson);

                                // Keeping the Register copy in step matters because other screens
                                // refreshed by the event may read it.
                                Register people = UserUtils.getInstance().getUser(context);
                                people.getData().getUserinfo().setNickname(newname);

                                Gson gson2 = new Gson();
                                String pemopleJson = gson2.toJson(people);

                                UserUtils.getInstance().refreshUserInfo(context, pemopleJson);

                                //发送广播
                                EventBus.getDefault().post(new UpUserDataEvent());
                            } else {
                                ToastUtils.showLong(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /*
     修改年级
     */
    public void modifyGrade(Context context, String token, int newId) {
        // Sends the grade as an int under the "grade_id" key. Both local stores get the same id,
        // and UpUserDataEvent is then posted.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        // The id is sent as given, with no range check on this side.
        map.put("grade_id", newId);

        NetUtil.getRHttp()
                .apiUrl("api/user/profile")
                .addParameter(map)
                .build()
                .request(new RHttpCallback(context, false) {
                    @Override
                    public void onBusinessError(int type, String msg) {
                        super.onBusinessError(type, msg);
                        ToastUtils.showLong("检查您的网络设置");
                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            if (code == 1 && msg.equals("操作成功")) {
                                //修改成功本地同步更新
                                UserInfoBean user;
                                user = UserStorage.getInstance().getUserStorage(context);
                                user.getData().setGradeId(newId);

                                Gson gson = new Gson();
                                String userJson = gson.toJson(user);

                                //同步更新
                                UserStorage.getInstance().refreshUserInfo(context, userJson);

                                Register people = UserUtils.getInstance().getUser(context);
                                people.getData().getUserinfo().setGrade_id(newId);

                                Gson gson2 = new Gson();
                                String pemopleJson = gson2.toJson(people);

                                UserUtils.getInstance().refreshUserInfo(context, pemopleJson);

                                //发送广播
                                EventBus.getDefault().post(new UpUserDataEvent());
                            } else {
                                ToastUtils.showLong(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /*
    修改生日
     */
    public void modifyBirthday(Context context, String token, String newname) {
        // The birthday string is sent and cached unchanged. Only UserStorage is updated and no
        // event is posted.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("birthday", newname);

        NetUtil.getRHttp()
                .apiUrl("api/user/profile")
                .addParameter(map)
                .build()
                .request(new RHttpCallback(context, false) {
                    @Override
                    public void onBusinessError(int type, String msg) {
                        super.onBusinessError(type, msg);
                        ToastUtils.showLong("检查您的网络设置");
                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            if (code == 1 && msg.equals("操作成功")) {
                                //修改成功本地同步更新
                                UserInfoBean user;
                                user = UserStorage.getInstance().getUserStorage(context);
                                user.getData().setBirthday(newname);

                                Gson gson = new Gson();
                                String userJson = gson.toJson(user);

                                //同步更新
                                UserStorage.getInstance().refreshUserInfo(context, userJson);

                            } else {
                                ToastUtils.showLong(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /*
    修改地址
     */
    public void modifyPlace(Context context, String token, String newname, String newnameNum, String newAreaNum) {
        // Sends the three area codes from the picker. The cached record stores place names
        // instead, taken from areaStr rather than from these codes.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("province_code", newname);
        map.put("city_code", newnameNum);
        map.put("district_code", newAreaNum);

        NetUtil.getRHttp()
                .apiUrl("api/user/profile")
                .addParameter(map)
                .build()
                .request(new RHttpCallback(context, false) {
                    @Override
                    public void onBusinessError(int type, String msg) {
                        super.onBusinessError(type, msg);
                        ToastUtils.showLong("检查您的网络设置");
                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            // On success, areaStr is split with limit -1 so trailing empty parts
                            // are kept. "P-C-" gives ["P", "C", ""], so index 2 exists even for
                            // the no-district placeholder.
                            if (code == 1 && msg.equals("操作成功")) {
                                /*将发送过来的数据进行分割*/
                                String str[] = areaStr.split("-", -1);
                                Log.i("qqqqq", str[0] + str[1] + str[2]);
                                //修改成功本地同步更新
                                UserInfoBean user;
                                // Province, city and district names come from the split parts in
                                // order, so areaStr must follow the "province-city-district"
                                // format built by onAreaPicked.
                                user = UserStorage.getInstance().getUserStorage(context);
                                user.getData().setProvinceName(str[0]);
                                user.getData().setCityName(str[1]);
                                user.getData().setDistrictName(str[2]);

                                Gson gson = new Gson();
                                String userJson = gson.toJson(user);

                                //同步更新
                                UserStorage.getInstance().refreshUserInfo(context, userJson);

                            } else {
                                ToastUtils.showLong(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /*
      获取地址
     */
    public String setPlace(Object provinceCode, Object cityCode, Object districtCode) {
        // Builds the text from codes, adding a "-" after the province and city parts only when
        // they are present. For example, 11, 1101 and null give "11-1101-".
        String place = "";
        // Null parts are skipped. All three null gives an empty string, and a null province with
        // non-null city and district gives "city-district".
        if (provinceCode != null) place += (((provinceCode).toString()) + "-");
        if (cityCode != null) place += ((cityCode).toString()) + "-";
        // The district part has no trailing dash, so three non-null codes give "a-b-c".
        if (districtCode != null) place += (districtCode).toString();

        return place;
    }



    /**
     * Must be called before loadProvinceData, which reads its asset through this context.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The stored text must be set before a modifyPlace response arrives, because the success
     * handler reads it at that moment.
     */
    public void areaString(String str) {
        areaStr = str;
    }

    /**
     * These getters return the live lists themselves, so changes made by a caller are seen by the
     * picker and by onAreaPicked.
     */
    public List<ProvinceInfoLocal> getOptions1Items() {
        return options1ItemsLocal;
    }

    public List<List<ProvinceInfoLocal.City>> getOptions2Items() {
        return options2Items;
    }

    public List<List<List<ProvinceInfoLocal.Area>>> getOptions3Items() {
        return options3Items;
    }
}
