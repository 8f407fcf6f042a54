package com.albetec.lib_common.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

/**
 * Shared helpers: input rules, money and date formatting, and small system calls.
 */
public class ComUtil {

    /**
     * Coins per yuan: the server counts money in coins, 10000 to the yuan.
     */
    private static final BigDecimal COINS_PER_YUAN = new BigDecimal(10000);
    private static final long DAY = 24 * 60 * 60 * 1000L;

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * A mainland mobile number: 11 digits, starting 13 to 19.
     */
    public static boolean isPhone(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }

    /**
     * 6 to 16 letters or digits.
     */
    public static boolean isPassword(String s) {
        return s != null && s.matches("[A-Za-z0-9]{6,16}");
    }

    /**
     * Masks the middle four digits of a phone number, "13812345678" to "138****5678"; other
     * text (a nickname) is returned unchanged.
     */
    public static String phoneReplace(String s) {
        if (s == null || !s.matches("\\d{11}")) {
            return s;
        }
        return s.substring(0, 3) + "****" + s.substring(7);
    }

    /**
     * Coins to yuan with two decimals, cut rather than rounded up: "12345" gives "1.23". Empty
     * or non-numeric text gives "0.00".
     */
    public static String coinToRMB(String coins) {
        try {
            return new BigDecimal(coins).divide(COINS_PER_YUAN, 2, RoundingMode.DOWN).toPlainString();
        } catch (RuntimeException e) {
            return "0.00";
        }
    }

    /**
     * An amount with at most two decimals and no trailing zeros: "12.50" gives "12.5", "100.00"
     * gives "100". Empty or non-numeric text gives "0".
     */
    public static String decimalFormat(String amount) {
        return format(amount, "0.##");
    }

    /**
     * A money amount with exactly two decimals: "12.5" gives "12.50". Empty or non-numeric text
     * gives "0.00".
     */
    public static String decimalFormatMoney(String amount) {
        return format(amount, "0.00");
    }

    private static String format(String amount, String pattern) {
        DecimalFormat df = new DecimalFormat(pattern);
        try {
            return df.format(new BigDecimal(amount));
        } catch (RuntimeException e) {
            return df.format(0);
        }
    }

    /**
     * Compares dotted version names part by part as numbers: "1.10" is newer than "1.9", and a
     * missing part counts as 0. Returns 1 when newVersion is newer, -1 when older, 0 when equal.
     */
    public static int compareVersion(String newVersion, String curVersion) {
        String[] a = (newVersion == null ? "" : newVersion).split("\\.");
        String[] b = (curVersion == null ? "" : curVersion).split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int diff = Long.compare(versionPart(a, i), versionPart(b, i));
            if (diff != 0) {
                return diff > 0 ? 1 : -1;
            }
        }
        return 0;
    }

    /**
     * The leading digits of part i, or 0.
     */
    private static long versionPart(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].trim().replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    public static int getHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static String getDateStr(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * The date in text, or null when it doesn't match the pattern.
     */
    public static Date getParseDate(String text, String pattern) {
        if (isEmpty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The date the given number of days later; null stays null.
     */
    public static Date getNextDate(Date date, int days) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * Whole days from now to end, negative once end is past; 0 when end is unknown.
     */
    public static long getDatePoor(Date end, Date now) {
        if (end == null) {
            return 0;
        }
        return (end.getTime() - now.getTime()) / DAY;
    }

    /**
     * Compares two "yyyy-MM-dd HH:mm:ss" times: -1 when the first is earlier, 1 when later, 0
     * when equal or unreadable.
     */
    public static int compareDate(String first, String second) {
        Date a = getParseDate(first, "yyyy-MM-dd HH:mm:ss");
        Date b = getParseDate(second, "yyyy-MM-dd HH:mm:ss");
        if (a == null || b == null) {
            return 0;
        }
        return Integer.signum(a.compareTo(b));
    }

    /**
     * Countdown text for a span of milliseconds, "HH:mm:ss"; hours may pass 24.
     */
    public static String dateDiff(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Time left from now until endTime, as "2天3小时15分"; all zero once it has passed or when
     * endTime is unreadable.
     */
    public static String dateDiffTime(String endTime, String pattern) {
        Date end = getParseDate(endTime, pattern);
        long minutes = end == null ? 0 : Math.max(end.getTime() - System.currentTimeMillis(), 0) / 60000;
        return minutes / (24 * 60) + "天" + minutes / 60 % 24 + "小时" + minutes % 60 + "分";
    }

    /**
     * A random whole number from min to max, both included.
     */
    public static int getRadam(int min, int max) {
        return min + new Random().nextInt(max - min + 1);
    }

    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Dark (true) or light status bar icons and text, kept with the other system UI flags.
     */
    public static void changeStatusBarTextColor(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void hideInputKeyboard(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void setClipboardData(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isAliPayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
