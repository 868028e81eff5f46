/*
 * Validates login and registration form input. Each check method shows a toast for the first
 * problem it finds, testing emptiness before format, and returns false; it returns true when the
 * input passes. The predicates controllerSetPwd, isPhoneNumber and regexSixNum do the format tests
 * without any UI and are used by the checks.
 */
package rjw.net.baselibrary.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    //判断确认密码是否为空和与原密码是否一致
    public static boolean checkIsSame(String pwd, String oldPwd) {
        // Only oldPwd is tested for emptiness; pwd is then compared with equals, so a null pwd
        // throws NullPointerException whenever oldPwd is non-empty.
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils.showShort("请输入新的登录密码");
            return false;
        } else if (!pwd.equals(oldPwd)) {
            ToastUtils.showShort("两次输入的密码不一致");
            return false;
        }
        return true;
    }

    //判断手机号
    public static boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return false;
        }else if (!isPhoneNumber(phone)) {
            ToastUtils.showLong("手机号格式错误");
            return false;
        }else {
            return true;
        }
    }

    //校验密码
    public static boolean checkPwd(String pwd){
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort("请输入登录密码");
            return false;
        } else if (!controllerSetPwd(pwd)){
            ToastUtils.showShort("密码格式错误，请重新输入");
            return false;
        } else
            return true;
    }

    //判断验证码
    public static boolean checkVerifyCode(String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return false;
        } else if (!regexSixNum(code)) {
            ToastUtils.showLong("验证码错误");
            return false;
        }
        return true;
    }

    //判断是否勾选协议
    public static boolean isAgreement(boolean ischeck) {
        if (!ischeck) {
            ToastUtils.showShort("请阅读并勾选用户协议");
            return false;
        }
        return true;
    }

    //验证密码是否符合条件
    public static boolean controllerSetPwd(String str) {
        // Accepts 6 to 16 characters that are not all digits, e.g. "123456" fails as all digits,
        // "abc12" fails on length, and "abc123" or "abcdef" pass; a null string throws
        // NullPointerException.
        if (str.length() < 6 || str.length() > 16) { //密码长度6～16
            return false;
        } else if (str.matches("[0-9]{6,16}")) {//不能是纯数字
            return false;
        }
        return true;
    }

    /**
     * 判断字符串是不是一个合法的手机号码，规则: 以1开头的11位数字
     * @param mobiles
     * @return
     */
    public static boolean isPhoneNumber(String mobiles) {
        // The ^ and $ anchors make find require the whole string to be 1 followed by exactly ten
        // digits, e.g. "13800138000" passes, while "23800138000" and any 12-digit string fail.
        Pattern p = Pattern.compile("^1[0-9]{10}$");
        Matcher m = p.matcher(mobiles);
        return m.find();
    }

    //使用正则表达式判断是否符合4~6位数字的验证码
    public static boolean regexSixNum(String code){
        // matches requires the entire string to be 4 to 6 digits 0-9, e.g. "1234" and "123456"
        // pass, while "123" and "12a4" fail; a null code throws NullPointerException.
        return code.matches("^\\d{4,6}$");
    }


}
