/*
 * Static helpers with no state of their own, each working only on its arguments. They convert
 * device records to and from JSON, turn alarm push type strings into display names read through a
 * Context, and pack strings into zero-padded fixed-length arrays. They also convert between bit
 * masks and index lists, gzip or gunzip bytes and streams, and check emails, names and passwords.
 * deviceToJson undoes the playbackType shift that jsonToDevice applies, but not the device id,
 * which is freshly random on each parse.
 */
package com.mm.logic.utility;

import android.content.Context;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.device.CallDevice;
import com.mm.device.DeviceInfo;
import com.mm.logic.ValueResources;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 通用高级工具类
 */
public class GeneralUtility {
    
    /**
     * @return DeviceInfo
     */
    public static DeviceInfo jsonToDevice(JSONObject jsonObject) {
        // The moduleType value decides the class, and each of the three paths then fills the same
        // fields the same way, so a change to the field mapping has to be made in all three copies
        // below.
        DeviceInfo item = null;
        try {
            // A missing or non-integer moduleType throws here and lands in the outer catch, which
            // builds a plain DeviceInfo with moduleType 0, the same result as any value other than
            // 1.
            if (jsonObject.getInt("moduleType") == 1) {// 呼叫设备
                item = new CallDevice();
                // The id is a fresh random UUID on every call, so parsing the same JSON twice
                // gives two devices with different ids.
                final UUID deviceMac = UUID.randomUUID();
                item.setModuleType(1);
                try {
                    // previewType and playbackType are optional: a failure here is only printed
                    // and the device is still returned. Because previewType is read first, a
                    // missing previewType also leaves playbackType unset. The stored playbackType
                    // is the JSON value plus one, so 0 becomes 1.
                    item.setPreviewType(jsonObject.getInt("previewType"));
                    item.setPlaybackType(jsonObject.getInt("playbackType") + 1);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                try {
                    item.setDeviceId(deviceMac.toString().trim()); // 随机生成设备ID
                    // deviceType, ip, port and deviceName are required: if any is missing, the
                    // method returns null and the partly filled device is dropped.
                    item.setDeviceType(jsonObject.getInt("deviceType"));
                    item.setIp(jsonObject.getString("ip"));
                    item.setPort(jsonObject.getString("port"));
                    item.setDeviceName(jsonObject.getString("deviceName"));

                    // userName defaults to the empty string, while a missing passWord leaves the
                    // password at whatever a new DeviceInfo starts with.
                    item.setUserName(jsonObject.has("userName") ? jsonObject.getString("userName") : "");
                    if (jsonObject.has("passWord")) {
                        item.setPassword(jsonObject.getString("passWord"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            } else {// 其他模块
                // Any moduleType other than 1, such as 0 or 2, is stored as 0 rather than as the
                // value read.
                item = new DeviceInfo();
                final UUID deviceMac = UUID.randomUUID();
                item.setModuleType(0);
                try {
                    item.setPreviewType(jsonObject.getInt("previewType"));
                    item.setPlaybackType(jsonObject.getInt("playbackType") + 1);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                try {
                    item.setDeviceId(deviceMac.toString().trim()); // 随机生成设备ID
                    item.setDeviceType(jsonObject.getInt("deviceType"));
                    item.setIp(jsonObject.getString("ip"));
                    item.setPort(jsonObject.getString("port"));
                    item.setDeviceName(jsonObject.getString("deviceName"));

                    item.setUserName(jsonObject.has("userName") ? jsonObject.getString("userName") : "");
                    if (jsonObject.has("passWord")) {
                        item.setPassword(jsonObject.getString("passWord"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }

            }

        } catch (JSONException e2) {
            e2.printStackTrace();
            // Reached only when moduleType itself could not be read; the handling below matches
            // the branch for other modules.
            item = new DeviceInfo();
            final UUID deviceMac = UUID.randomUUID();
            item.setModuleType(0);// 通用设备的默认值
            try {
                item.setPreviewType(jsonObject.getInt("previewType"));
                item.setPlaybackType(jsonObject.getInt("playbackType") + 1);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            try {
                item.setDeviceId(deviceMac.toString().trim()); // 随机生成设备ID
                item.setDeviceType(jsonObject.getInt("deviceType"));
                item.setIp(jsonObject.getString("ip"));
                item.setPort(jsonObject.getString("port"));
                item.setDeviceName(jsonObject.getString("deviceName"));

                item.setUserName(jsonObject.has("userName") ? jsonObject.getString("userName") : "");
                if (jsonObject.has("passWord")) {
                    item.setPassword(jsonObject.getString("passWord"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        return item;
    }

    /**
     * @return JSONObject
     */
    public static JSONObject deviceToJson(DeviceInfo item) {
        // Writes the same keys jsonToDevice reads, so a device can be saved and parsed back,
        // though no id is written and the parsed copy gets a new random one.
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("moduleType", item.getModuleType());
            jsonData.put("deviceType", item.getDeviceType());
            jsonData.put("ip", item.getIp());
            jsonData.put("port", item.getPort());
            jsonData.put("deviceName", item.getDeviceName());
            jsonData.put("userName", item.getUserName());
            jsonData.put("passWord", item.getPassword());
            jsonData.put("previewType", item.getPreviewType());
            // Subtracts the one added on parsing, so a stored playbackType of 1 is written as 0.
            jsonData.put("playbackType", item.getPlaybackType() - 1);
        } catch (JSONException e) {
            e.printStackTrace();
            // On a put failure the caller gets null, not a partly filled object.
            jsonData = null;
        }
        return jsonData;
    }

    /**
     * 获取告警推送类型 VideoMotion 移动侦测 VideoBlind视频遮挡 AlarmLocal 传感器 StorageNotExist
     * 硬盘不存在 StorageLowSpace 磁盘满 StorageFailure 磁盘错误 NoAnswerCall
     * 未接来电老接口 CallNoAnswered 未接来电新接口 FaceDetection 人脸检测 PreventRemove 防拆报警
     * ActiveInfrared 主动红外报警 GasSensor 气感报警 SmokingSensor 烟感报警 UrgencyButton
     * 紧急按钮报警 DoorMagnetism 门磁报警 Steal 外来者入侵报警 Perimeter 周界报警 DoorBell 门铃报警
     * HeatImagingTemper 火点温度侦测报警 FireWarning 一键火警报警 VideoUnFocus 视频散焦检测
     * CrossLineDetection 双鉴入侵检测 CrossRegionDetection 绊线检测 LeftDetection
     * 物品遗留检测 TakenAwayDetection 物品搬移检测 SceneChange 场景变换检测 AudioAnomaly 音频检测
     * AlarmNet* 网络告警 NetMonitorAbort 断网事件 AlarmIPC 外部告警，
     * 其余类型按PIR告警处理
     */
    public static final String getPushTypeName(Context mContext, String type) {
        // The branches below use fixed positions 0 to 7 of this string array, so the array
        // resource must keep those entries in that order. Position 4 serves both NoAnswerCall and
        // CallNoAnswered.
        String[] push_type = mContext.getResources().getStringArray(ValueResources.push_type);
        // The PIR text is the result for any type that matches no branch, including the empty
        // string; a null type throws at the first equals call.
        String typeName = mContext.getString(R.string.remote_type_alarm_PIR);
        // 移动侦测-0
        if (type.equals("VideoMotion")) {
            typeName = push_type[0];
        }
        // 视频遮挡-1
        else if (type.equals("VideoBlind")) {
            typeName = push_type[1];
        }
        // 传感器-3
        else if (type.equals("AlarmLocal")) {
            typeName = push_type[3];
        }

        // 硬盘不存在-5
        else if (type.equals("StorageNotExist")) {
            typeName = push_type[5];
        }
        // 磁盘满-6
        else if (type.equals("StorageLowSpace")) {
            typeName = push_type[6];
        }
        // 磁盘错误-7
        else if (type.equals("StorageFailure")) {
            typeName = push_type[7];
        }
        // 未接来电老接口-4
        else if (type.equals("NoAnswerCall")) {
            typeName = push_type[4];
        }
        // 未接来电新接口-4
        else if (type.equals("CallNoAnswered")) {
            typeName = push_type[4];
        }
        // 人脸检测-2
        else if (type.equals("FaceDetection")) {
            typeName = push_type[2];
        }
        // 防拆报警
        else if (type.equals("PreventRemove")) {
            typeName = mContext.getString(R.string.push_type_prevent_remove);
        }
        // 主动红外报警
        else if (type.equals("ActiveInfrared")) {
            typeName = mContext.getString(R.string.push_type_active_infrared);
        }
        // 气感报警
        else if (type.equals("GasSensor")) {
            typeName = mContext.getString(R.string.push_type_gas_sensor);
        }
        // 烟感报警
        else if (type.equals("SmokingSensor")) {
            typeName = mContext.getString(R.string.push_type_smoking_sensor);
        }
        // 紧急按钮报警
        else if (type.equals("UrgencyButton")) {
            typeName = mContext.getString(R.string.push_type_urgency_button);
        }
        // 门磁报警
        else if (type.equals("DoorMagnetism")) {
            typeName = mContext.getString(R.string.push_type_door_magnetism);
        }
        // 外来者入侵报警
        else if (type.equals("Steal")) {
            typeName = mContext.getString(R.string.push_type_steal);
        }
        // 周界报警
        else if (type.equals("Perimeter")) {
            typeName = mContext.getString(R.string.push_type_perimeter);
        }
        // 门铃报警
        else if (type.equals("DoorBell")) {
            typeName = mContext.getString(R.string.push_type_door_bell);
        }
        // 火点温度侦测报警
        else if (type.equals("HeatImagingTemper")) {
            typeName = mContext.getString(R.string.push_type_temperature);
        }
        // 一键火警报警
        else if (type.equals("FireWarning")) {
            typeName = mContext.getString(R.string.push_type_firewaring);
        }
        // 视频散焦检测
        else if (type.equals("VideoUnFocus")) {
            typeName = mContext.getString(R.string.push_type_unfocus_detection);
        }
        // 双鉴入侵检测
        else if (type.equals("CrossLineDetection")) {
            typeName = mContext.getString(R.string.push_type_crossLine_detection);
        }
        // 绊线检测
        else if (type.equals("CrossRegionDetection")) {
            typeName = mContext.getString(R.string.push_type_crossregion_detection);
        }
        // 物品遗留检测
        else if (type.equals("LeftDetection")) {
            typeName = mContext.getString(R.string.push_type_left_detection);
        }
        // 物品搬移检测
        else if (type.equals("TakenAwayDetection")) {
            typeName = mContext.getString(R.string.push_type_takenaway_detection);
        }
        // 场景变换检测
        else if (type.equals("SceneChange")) {
            typeName = mContext.getString(R.string.push_type_scenechange);
        }
        // 音频检测
        else if (type.equals("AudioAnomaly")) {
            typeName = mContext.getString(R.string.push_type_audio_detection);
        }
        // 网络传来的所有告警
        else if (type.contains("AlarmNet")) {
            // The last three checks use contains rather than equals, so any type holding the
            // substring, e.g. "AlarmNetLocal", matches. Because they run after the exact checks, a
            // type equal to an earlier name never reaches them.
            typeName = mContext.getString(R.string.push_type_net_alarm);

        } else if (type.contains("NetMonitorAbort")) {
            typeName = mContext.getString(R.string.push_type_pic_outline);

        } else if (type.contains("AlarmIPC")) {
            typeName = mContext.getString(R.string.push_type_pic_outside);
        }
        return typeName;
    }

    /**
     * byte数组按utf-8转为字符串，截断到第一个0字符
     * 
     * @param bytes byte数组
     * @return 字符串
     */
    public static String bytesToString(byte[] bytes) {
        String s;
        try {
            // Decodes the whole array first, trailing padding included, and only then cuts at the
            // terminator. Every Java runtime must support UTF-8, so the empty-string fallback is
            // not expected to be reached.
            s = new String(bytes, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            s = "";
        }
        // indexOf(0) looks for the NUL character, so {0x41, 0x42, 0x00, 0x43} gives "AB"; an array
        // with no zero byte is returned whole.
        int index = s.indexOf(0);
        return index != -1 ? s.substring(0, index) : s;
    }

    /**
     * 验证邮箱地址是否合法
     * 
     * @param email 邮箱地址
     * @return 合法结果
     */
    public static boolean isValidEmail(String email) {
        boolean result;
        String regex = "^[a-z0-9A-Z][\\w\\._]*[a-z0-9A-Z]+@[a-z0-9A-Z-_]+\\.([A-Za-z]{2,4})$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(email);
        result = m.find();
        return result;
    }
    
    /**
     * byte转位数组
     * 
     * @param b 传入的byte
     * @return 转换结果
     */
    public static byte[] byteToBits(byte b) {
        // Fills from index 7 down, taking the lowest bit each time, so index 0 holds the highest
        // bit: 5 gives {0,0,0,0,0,1,0,1}.
        byte[] array = new byte[8];
        for (int i = 7; i >= 0; i--) {
            array[i] = (byte) (b & 1);
            // The shift copies the sign bit in for negative bytes, but only the eight low bits are
            // ever taken, so -1 still gives eight ones.
            b = (byte) (b >> 1);
        }
        return array;
    }

    /**
     * 字符串转型成指定长度的byte数组，不足补0填充指定byte数组中
     * 
     * @param s 字符串
     * @param charsetName 编码
     * @param len 数组长度
     * @return 指定byte数组
     */
    public static byte[] stringToPaddedBytes(String s, String charsetName, int len) {
        byte[] tmp = null;
        try {
            // A new zero-filled array of len, so every byte after the encoded text stays 0; "ab"
            // with len 4 gives {0x61, 0x62, 0, 0}.
            tmp = new byte[len];
            byte[] s0 = s.getBytes(charsetName);
            // The loop copies the full encoded length, so the caller must keep it within len;
            // longer text throws ArrayIndexOutOfBoundsException rather than being cut. An unknown
            // charset name gives null.
            for (int i = 0; i < s0.length; i++) {
                tmp[i] = s0[i];
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            tmp = null;
        }
        return tmp;
    }

    /**
     * 字符串转型成长度为16的char数组，不足补0填充
     * 
     * @param s 字符串
     * @param charsetName 编码
     * @return
     */
    public static char[] stringToChars(String s, String charsetName) {
        char[] tmp = null;
        try {
            byte[] s0 = s.getBytes(charsetName);
            // The size is fixed at 16, so the encoded text must be at most 16 bytes, or the loop
            // throws ArrayIndexOutOfBoundsException. tmp is assigned only after encoding succeeds,
            // so an unknown charset returns null.
            tmp = new char[16];
            for (int i = 0; i < s0.length; i++) {
                tmp[i] = (char) s0[i];
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return tmp;
    }
    
    /**
     * gunzip bytes
     * @param input Byte[]
     * @return Byte[]
     * @throws Exception
     */
    public static byte[] gunzipBytes(byte[] input) throws Exception {
        ByteArrayInputStream bais = new ByteArrayInputStream(input);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Input that is not gzip data makes gunzipStream throw, and the exception reaches the
        // caller as is.
        gunzipStream(bais, baos);
        // toByteArray copies the buffer's contents; the flush and close calls after it have no
        // effect on these in-memory streams.
        byte[] out = baos.toByteArray();
        baos.flush();
        baos.close();
        bais.close();
        return out;
    }

    public static void gunzipStream(InputStream input, OutputStream output) throws Exception {
        GZIPInputStream in = new GZIPInputStream(input);
        byte[] data = new byte[1024];
        int count = 0;
        // Copies in 1024-byte chunks until read reports -1 at the end of the gzip data; a read can
        // return fewer than 1024 bytes, so only count bytes are written each time.
        while ((count = in.read(data, 0, 1024)) != -1) {
            output.write(data, 0, count);
        }
        // Closing the GZIPInputStream also closes the wrapped input stream; the output is left
        // open for the caller.
        in.close();
    }

    /**
     * gzip bytes
     * @param input Byte[]
     * @return Byte[]
     * @throws Exception
     */
    public static byte[] gzipBytes(byte[] input) throws Exception {
        ByteArrayInputStream bais = new ByteArrayInputStream(input);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        gzipStream(bais, baos);
        // gzipStream has already finished the gzip stream, so baos holds complete compressed data
        // when it is copied out here.
        byte[] out = baos.toByteArray();
        baos.flush();
        baos.close();
        bais.close();
        return out;
    }

    public static void gzipStream(InputStream input, OutputStream output) throws Exception {
        // The gzip header is written to output as soon as this stream is constructed, so even
        // empty input yields a non-empty gzip result.
        GZIPOutputStream out = new GZIPOutputStream(output);
        byte[] data = new byte[1024];
        int count = 0;
        while ((count = input.read(data, 0, 1024)) != -1) {
            out.write(data, 0, count);
        }

        // finish writes the remaining compressed data and the trailer without closing output;
        // without it, gzipBytes would copy out an incomplete gzip stream. Neither input nor output
        // is closed here.
        out.finish();
    }

    /**
     * 判断字符串里是否含有中文字符或中文标点，
     * 如果不包含，返回false，如果包含了一个或一个以上的返回的是true
     * 
     * @param s 字符串
     * @return 判断结果
     */
    public static boolean containsChineseOrPunctuation(String s) throws PatternSyntaxException {
        Pattern p = Pattern.compile("[\u4e00-\u9fa5\u3002\uff1b\uff0c\uff1a\u201c\u201d\uff08\uff09\u3001\uff1f\u300a\u300b]");

        Matcher m = p.matcher(s);

        return m.find();
    }

    /**
     * 判断字符串里是否不含特殊字符(允许._符号)
     * 
     * @param s 字符串
     * @return 判断结果
     */
    public static boolean hasNoSpecialChars(String s) throws PatternSyntaxException {
        // 构建模型 .
        Pattern p = Pattern.compile("[`~!@#$%^&*+=|{}':;',\\[\\]<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");

        // The class mixes ASCII symbols with their full-width forms. Letters, digits, space, '.',
        // '_', '-' and ASCII parentheses are among the characters it leaves out, so they are
        // allowed.
        Matcher m = p.matcher(s);

        // Negated, so the result is true when no listed symbol occurs, and an empty string gives
        // true.
        return !m.find();
    }

    /**
     * 将位掩码转换为被置位的索引数组，每个int元素存放32位
     * 
     * @param byteMask 位掩码
     * @return 索引数组
     */
    public static int[] bitmaskToIndices(int[] byteMask) {
        // Reads exactly 16 ints, i.e. 512 bits, so byteMask must have at least 16 elements; any
        // after the sixteenth are ignored. on is sized for the case where every bit is set.
        int[] on = new int[512];
        int num = 0;

        for (int i = 0; i < 16; ++i) {
            for (int j = 0; j < 32; ++j) {
                if ((byteMask[i] & (1 << j)) != 0) {
                    // Bit j of element i becomes index i*32+j, so indices come out in ascending
                    // order: {5, 1} followed by zeros gives {0, 2, 32}. Testing 1<<31 works
                    // although that value is negative, since only a non-zero result matters.
                    on[num++] = i * 32 + j;
                }
            }
        }

        // Copying into an array of exactly num entries means an all-zero mask returns an empty
        // array, not null.
        int[] result = new int[num];
        System.arraycopy(on, 0, result, 0, num);
        return result;
    }
    
    /**
     * 将索引数组转换为位掩码，每个int元素存放32位
     * 
     * @param mask 索引数组
     * @param byteMask 输出的位掩码
     * @return int[]
     */
    public static int[] indicesToBitmask(int[] mask, int[] byteMask) {
        int i;
        int length = mask.length;

        // The whole output array is cleared first, so bits set before the call do not survive;
        // only the given indices end up set.
        for (i = 0; i < byteMask.length; i++) {
            byteMask[i] = 0;
        }
        for (i = 0; i < length; i++) {
            // Index 33 goes to element 1, bit 1 (33/32 = 1, 33%32 = 1), and a duplicate index just
            // sets the same bit again. An index of 32*byteMask.length or more throws
            // ArrayIndexOutOfBoundsException.
            byteMask[(mask[i]) / 32] |= 1 << mask[i] % 32;
        }
        // Returns the same array it was given, filled in place.
        return byteMask;
    }

    /**
    *  计算密码强度分值
    *  @param password 密码
    *  @return 分值
    */
    public static int getPasswordStrength(String password) {
        int score;
        
        int numbers=0;
        int lowercase=0;
        int uppercase=0;
        int symbols=0;
        // Each character is counted once, in the first kind it fits, checked in this order: digit,
        // lower case, upper case.
        for(int i=0;i<password.length();i++){
            if(Character.isDigit(password.charAt(i))){
                numbers++;
            }
            else if (Character.isLowerCase(password.charAt(i))){
                lowercase++;
            }
            else if (Character.isUpperCase(password.charAt(i))){
                uppercase++;
            }
        }
        
        // Anything that is not a digit or a cased letter counts as a symbol, including spaces and
        // characters with no case, such as Chinese text.
        symbols=password.length()-numbers-lowercase-uppercase;
        
        
        // Length scores 5 up to 4 characters, 10 for 5 to 7 and 25 from 8. The later blocks add 10
        // for letters (plus 10 more with both cases), 10 or 20 for one or more digits, 10 or 25
        // for one or more symbols, and a mix bonus of 5, 3 or 2 for four, three or two kinds.
        score = 0;
        
        // Length
        if (password.length() <= 4) {
            score += 5;
        } else if (password.length() <= 7) {
            score += 10;
        } else if (password.length() >= 8) {
            score += 25;
        }

        // Alphabetical
        if (lowercase != 0 || uppercase != 0) {
            score+=10;
            if (lowercase > 0 && uppercase > 0) { // Cases
                score += 10;
            }
        } 

        // Numbers
        if (numbers == 1) {
            score += 10;
        } else if (numbers > 1) {
            score += 20;
        }

        // Marks
        if (symbols == 1) {
            score += 10;
        } else if (symbols > 1) {
            score += 25;
        }

        // Middle
        if (numbers > 0 && lowercase > 0 && uppercase > 0 && symbols > 0) { // Numbers, Symbols, Cases
            score += 5;
        }

        else if ((numbers > 0 && lowercase > 0 && uppercase > 0) || (numbers > 0 && lowercase > 0 && symbols > 0)
                || (numbers > 0 && uppercase > 0 && symbols > 0) || (lowercase > 0 && uppercase > 0 && symbols > 0)) { // any three types
            score += 3;
        } else if ((numbers > 0 && lowercase > 0) || (numbers > 0 && uppercase > 0) || (numbers > 0 && symbols > 0) || (lowercase > 0 && uppercase > 0)
                || (lowercase > 0 && symbols > 0) || (uppercase > 0 && symbols > 0)) { // Letters, Numbers, Case, Symbols
            score += 2;
        }

        // For "Abc12345": 25 for length 8, 20 for letters in both cases, 20 for five digits, 0 for
        // symbols and 3 for three kinds give 68. The highest possible score is 95, and an empty
        // password scores 5.
        return score;
    }
    
    /**
     * 判断密码是否合法
     * @param password  密码
     * @param repwd  确认密码
     * @return 结果码: 60000 合法, 60001 两次密码不一致, 60002 含非法字符, 60003 密码过于简单
     */
    public static int validatePassword(String password, String repwd) {
        // Counts kinds the same way getPasswordStrength does but keeps no symbol counter, since
        // symbols are derived in the last check. A null password throws before any check.
        int lowercase=0;
        int uppercase=0;
        int numbers=0;
        int length=password.length();
        for(int i=0;i<password.length();i++){
            if(Character.isDigit(password.charAt(i)))
                numbers++;
            else if(Character.isLowerCase(password.charAt(i)))
                lowercase++;
            else if(Character.isUpperCase(password.charAt(i)))
                uppercase++;
        }
        
        // The checks run in a fixed order, so a mismatch is reported as 60001 even when the
        // password would also fail the later checks.
        if(!password.equals(repwd))
            return 60001;
        // Space, both quote marks, ';', ':' and '&' are refused here, as is anything
        // containsChineseOrPunctuation finds.
        if(password.contains(" ")||password.contains("'")||password.contains("\"")||password.contains(";")||password.contains(":")||password.contains("&")||GeneralUtility.containsChineseOrPunctuation(password))
            return 60002;
        // The last term holds only when digits and letters both count zero, i.e. the password is
        // all symbols. So a password shorter than 8 or made of a single kind fails: "abcdefgh"
        // gives 60003, while "abcd1234" gives 60000.
        if(password.length()<8||length==lowercase||length==uppercase||length==numbers||length==length-lowercase-uppercase-numbers)
            return 60003;
        return 60000;
    }
    
    /**
     * 去掉字符串结尾的:，如果没有:，就返回字符串本身，否则返回去掉:后的字符串
     * @param s 字符串
     * @return 字符串
     */
    public static String removeTrailingColon(String s) {
        // Removes at most one colon: "a::" becomes "a:", and "" stays "".
        return s.endsWith(":") ? s.substring(0, s.length() - 1) : s;
    }
    
    /**
     * 将字符串结尾加上:，如果有:，就返回字符串本身，否则返回增加:后的字符串
     * @param s 字符串
     * @return 字符串
     */
    public static String addTrailingColon(String s) {
        // For the empty string, lastIndexOf gives -1, which equals length()-1, so "" is returned
        // without a colon; for any other string this acts like endsWith(":").
        return s.lastIndexOf(":") == s.length() - 1 ? s : s + ":";
    }
}
