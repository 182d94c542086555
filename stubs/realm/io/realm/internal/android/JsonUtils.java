// Stand-in for Realm's io.realm.internal.android.JsonUtils: dates in JSON as milliseconds,
// "/Date(ms)/" or ISO 8601.
package io.realm.internal.android;

import android.util.Base64;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.realm.exceptions.RealmException;

public class JsonUtils {
    private static final Pattern JSON_DATE = Pattern.compile("/Date\\((\\d*)(?:[+-]\\d*)?\\)/");
    private static final Pattern NUMBER_ONLY = Pattern.compile("-?\\d+");

    public static Date stringToDate(String date) {
        if (date == null || date.length() == 0) {
            return null;
        }
        Matcher matcher = JSON_DATE.matcher(date);
        if (matcher.find()) {
            return new Date(Long.parseLong(matcher.group(1)));
        }
        if (NUMBER_ONLY.matcher(date).matches()) {
            return new Date(Long.parseLong(date));
        }
        // Tries these fixed patterns in turn, in UTC and not lenient, where Realm's class uses a
        // general ISO 8601 parser; any form outside this list ends in the RealmException below.
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS",
                "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            format.setLenient(false);
            try {
                return format.parse(date);
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        throw new RealmException("Could not parse date: " + date);
    }

    public static byte[] stringToBytes(String str) {
        return str == null || str.length() == 0 ? new byte[0] : Base64.decode(str, Base64.DEFAULT);
    }
}
