/*
 * Turns an integer error code into user-facing text from the app's string resources in one static
 * lookup. A switch picks a resource id, codes it does not list are logged and fall back to the
 * connection-failure text, and the chosen id is resolved through the given Context.
 */
package com.mm.logic.utility;

import android.content.Context;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.android.dahua.utility.LogHelper;

/**
 * 
 * 错误码转换为提示信息
 */
public class ErrorMessages {

    /**
     * @param errorCode 错误码
     * @param context 上下文
     * @return the error message
     */
    public static String getErrorMessage(int errorCode, Context context) {
        String s = "";
        // Without a Context no resource can be resolved, so a null Context yields the empty string
        // whatever the code is.
        if (context == null) {
            return s;
        } else {
            // This starting id is only a placeholder: every branch of the switch below, default
            // included, assigns msg before it is read.
            int msg=R.string.login_timeout;
            switch (errorCode) {
            // The negative cases are the 32-bit signed form of the hex codes noted beside some of
            // them; for example, 0x80000018 read as an int is -2147483624. Several codes share one
            // message, such as the three that map to common_msg_pwd_modify_login_error.
            case -2147483624/**0x80000018**/:/** 录象没有找到 */
                msg=R.string.pb_no_record;
                break;
            case -2147483623/**0x80000019**/:/** 访问被拒绝 */
                msg=R.string.common_msg_no_permission;
                break;
            case 20005:/** 获取报警接入信息失败 */
                msg = R.string.remote_no_alarm_out;
                break;
                
            case -2147483548/**0x80000064**/:
                msg=R.string.common_msg_pwd_modify_login_error;
                break;
            case -2147483547/**0x80000065**/:
                msg=R.string.common_msg_pwd_modify_login_error;
                break;
            case 20001:/*未知错误*/
                msg=R.string.common_msg_unknow_error;
                break;
            case 20002:/*不支持该功能*/
                msg=R.string.common_msg_dev_not_supported;
                break;
            case 20003:/*获取配置失败*/
                msg=R.string.common_msg_get_cfg_failed;
                break;
            case 20004:/*保存配置失败*/
                msg=R.string.common_msg_save_cfg_failed;
                break;
            case -2147483545:/*用户已登录*/
                msg=R.string.login_user_logined;
                break;
            case -2147483546:/*会话超时*/
                msg=R.string.login_timeout;
                break;
            case -2147483544:/*用户被锁定*/
                msg=R.string.login_user_locked;
                break;
            case -2147483543:/*用户在黑名单中*/
                msg=R.string.login_user_in_black_list;
                break;
            case -2147483542:/*系统忙*/
                msg=R.string.login_system_busy;
                break;
            case -2147483541:/*会话超时*/
                msg=R.string.login_timeout;
                break;
            case -2147483540:/*网络链接错误*/
                msg=R.string.common_connect_failed;
                break;
            case -2147483538:/*超出最大连接数*/
                msg=R.string.login_out_of_max_con;
                break;
            case -2147483531/**0x80000075**/:
                msg=R.string.common_msg_pwd_modify_login_error;
                break;
            case -2147483269:/* 当前账号不是管理员账号 */
                msg=R.string.common_msg_no_permission;
                break;
            default:
                // -1 marks a code with no entry, which the check after the switch turns into the
                // fallback text.
                msg=-1;
                LogHelper.d("errorcode",""+ errorCode,null);
                // The second log line keeps only the low 16 bits, so -2147483624 (0x80000018) is
                // logged as 24 next to its full value.
                LogHelper.d("errorcode",""+(0xffff & errorCode),null);
                break;
        }

            // Unlisted codes show the connection-failure message, the same text that code
            // -2147483540 gets.
            if(msg==-1){
                s=context.getString(R.string.common_connect_failed);
            }
            else{
                s=context.getString(msg);
            }
    }

        return s;
    }
}
