/*
 * Static helpers with no shared setup: dialing, reading the device line number, formatting and
 * comparing date-time strings, a 300 ms repeat-tap guard, input filters, and the MD5 of a
 * package's signing certificate. The only mutable state is lastClickTime, which only isFastClick
 * reads and writes.
 */
package app.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import com.blankj.utilcode.util.RegexUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AppUtils {
    /**
     * Unit labels in ascending steps, from bytes to terabytes.
     */
    public static final String[] sizeUnits = {"B", "KB", "MB", "GB", "TB"};

    /**
     * 检测是否是快速点击
     */
    public static long lastClickTime;

    /**
     * 拨打电话
     */
    public static void dial(String mobile, Context context) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + mobile));
        context.startActivity(intent);
    }

    /**
     * Returns an empty string when the line number is empty, fails the mobile check, or any step
     * throws, for example a missing permission.
     */
    public static String getPhoneNumber(Context context) {
        String phoneNumber = "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            @SuppressLint("HardwareIds")
            String str = tm.getLine1Number();
            if (TextUtils.isEmpty(str))
                return phoneNumber;
            // Keeps the 11 characters after a 3-character prefix. A string shorter than 14
            // characters throws here and falls to the catch, which returns empty.
            String number = str.substring(3, 14);
            if (RegexUtils.isMobileExact(number)) {
                return number;
            }
            return "";
        } catch (Exception ignored) {
        }
        return phoneNumber;
    }

    public static String formatDate(java.util.Date date)
    {
        long time = date.getTime();
        // Uses the device's default locale.
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }

    /**
     * Returns true when this call comes within 300 ms of the previous one. Every call updates
     * lastClickTime, so taps every 200 ms keep returning true. The first call compares against 0
     * and returns false.
     */
    public synchronized static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        long REFRESH_TIME = 300L;
        boolean flag = currentTime - lastClickTime <= REFRESH_TIME;
        lastClickTime = currentTime;
        return flag;
    }

    /**
     * param editText 输入框
     * 为输入框设置过滤，禁止输入空格和Emoji表情
     */
    public static void setInputFilters(EditText editText) {
        if (editText == null) {
            return;
        }
        // Filters apply in array order: spaces are removed first, then emoji.
        editText.setFilters(new InputFilter[]{
                SpaceInputFilter.instance,
                EmojiExcludeFilter.instance
        });
    }

    /**
     * Returns 1 when end is before start, 2 when they are equal, and 3 when end is after start. It
     * returns 0 when either string fails to parse in the yyyy-MM-dd HH:mm:ss pattern.
     */
    public static int compareDate(String startTime, String endTime) {
        int i = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date1 = sdf.parse(startTime);
            Date date2 = sdf.parse(endTime);
            if(date2.getTime()<date1.getTime()) {
                return 1;
            } else if(date2.getTime() == date1.getTime()) {
                return 2;
            } else if(date2.getTime() > date1.getTime()) {
                return 3;
            }
        } catch (Exception ignored) {
        }
        return i;
    }

    /**
     * MD5 of the signing certificate of an installed package, as 32 lowercase hex digits; throws
     * when the package is not installed or carries no signature.
     */
    public static String getSignatureMd5(Context context, String packageName)
            throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        PackageInfo info = context.getPackageManager()
                .getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        // Only the first signer's certificate is hashed.
        byte[] digest = MessageDigest.getInstance("MD5").digest(info.signatures[0].toByteArray());
        StringBuilder md5 = new StringBuilder();
        for (byte b : digest) {
            // b & 0xff maps the signed byte to 0..255, so -1 prints "ff", and %02x pads, so 10
            // prints "0a".
            md5.append(String.format("%02x", b & 0xff));
        }
        return md5.toString();
    }
}
