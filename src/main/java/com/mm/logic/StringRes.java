package com.mm.logic;

import com.mm.android.direct.nmsshdlite.R;

/** String ids, taken from the generated R. */
public final class StringRes {
    public static final int common_connect_failed = R.string.common_connect_failed;
    public static final int common_msg_connecting = R.string.common_msg_connecting;
    public static final int common_msg_dev_not_supported = R.string.common_msg_dev_not_supported;
    public static final int common_msg_get_cfg_failed = R.string.common_msg_get_cfg_failed;
    public static final int common_msg_no_permission = R.string.common_msg_no_permission;
    public static final int common_msg_pwd_modify_login_error = R.string.common_msg_pwd_modify_login_error;
    public static final int common_msg_save_cfg_failed = R.string.common_msg_save_cfg_failed;
    public static final int common_msg_unknow_error = R.string.common_msg_unknow_error;
    public static final int common_msg_wait = R.string.common_msg_wait;
    public static final int login_out_of_max_con = R.string.login_out_of_max_con;
    public static final int login_system_busy = R.string.login_system_busy;
    public static final int login_timeout = R.string.login_timeout;
    public static final int login_user_in_black_list = R.string.login_user_in_black_list;
    public static final int login_user_locked = R.string.login_user_locked;
    public static final int login_user_logined = R.string.login_user_logined;
    public static final int pb_no_record = R.string.pb_no_record;
    public static final int push_type_active_infrared = R.string.push_type_active_infrared;
    public static final int push_type_audio_detection = R.string.push_type_audio_detection;
    public static final int push_type_crossLine_detection = R.string.push_type_crossLine_detection;
    public static final int push_type_crossregion_detection = R.string.push_type_crossregion_detection;
    public static final int push_type_door_bell = R.string.push_type_door_bell;
    public static final int push_type_door_magnetism = R.string.push_type_door_magnetism;
    public static final int push_type_firewaring = R.string.push_type_firewaring;
    public static final int push_type_gas_sensor = R.string.push_type_gas_sensor;
    public static final int push_type_left_detection = R.string.push_type_left_detection;
    public static final int push_type_net_alarm = R.string.push_type_net_alarm;
    public static final int push_type_perimeter = R.string.push_type_perimeter;
    public static final int push_type_pic_outline = R.string.push_type_pic_outline;
    public static final int push_type_pic_outside = R.string.push_type_pic_outside;
    public static final int push_type_prevent_remove = R.string.push_type_prevent_remove;
    public static final int push_type_scenechange = R.string.push_type_scenechange;
    public static final int push_type_smoking_sensor = R.string.push_type_smoking_sensor;
    public static final int push_type_steal = R.string.push_type_steal;
    public static final int push_type_takenaway_detection = R.string.push_type_takenaway_detection;
    public static final int push_type_temperature = R.string.push_type_temperature;
    public static final int push_type_unfocus_detection = R.string.push_type_unfocus_detection;
    public static final int push_type_urgency_button = R.string.push_type_urgency_button;
    public static final int remote_no_alarm_out = R.string.remote_no_alarm_out;
    public static final int remote_type_alarm_PIR = R.string.remote_type_alarm_PIR;
    public static final int user_experience = R.string.user_experience;
}
