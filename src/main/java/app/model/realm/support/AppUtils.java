/*
 * Collects static helpers for an Android app that stores its data in Realm: string and
 * StringBuilder assembly, Realm lookups, network and service checks, analytics, and conversions
 * for wind, weather codes, coordinates, addresses and dates. Image helpers decode a picture in two
 * passes (bounds, then a subsampled decode) and then scale and rotate it from its EXIF
 * orientation. Other image helpers turn bitmaps to and from Base64 or write GPS tags into a file.
 * The class holds no mutable state: only constant lookup tables for compass points and Beaufort
 * limits, so every method can be called from anywhere in any order.
 */
package app.model.realm.support;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ApiClient;


import io.realm.BaseRealm;
import io.realm.Realm;
import io.realm.internal.Row;

import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmQuery;

import java.util.Arrays;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class AppUtils {
    /**
     * A linear map: for x=5, in_min=2, scale=3, out_min=1 it returns (5-2)*3+1 = 10.
     */
    public static float mapRange(float x, float in_min, float scale, float out_min) {
        return (x - in_min) * scale + out_min;
    }

    public static int sumOfInts(int a, int b, int c, int d) {
        // Integer.hashCode(int) is the value itself, so this is the plain sum a+b+c+d, which wraps
        // on int overflow.
        return Integer.hashCode(a) + b+c+d;
    }

    public static int lengthPlus(Object obj, int add) {
        // String.valueOf turns null into "null", so a null obj counts as length 4.
        return String.valueOf(obj).length() + add;
    }

    public static View inflateLayout(ViewGroup parent, int layoutRes, ViewGroup container, boolean attachToRoot) {
        // The inflater comes from parent's context, while container only supplies layout params
        // and, with attachToRoot, receives the view.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, container, attachToRoot);
    }

    public static <E> E queryFirst(BaseRealm realm, Realm realmInstance, Class<E> cls, String field, String value) {
        // Only realm is checked here; the query itself runs on realmInstance.
        realm.checkIfValid();
        RealmQuery query = new RealmQuery<>(realmInstance, cls);
        query.equalTo(field, value);
        // findFirst yields null when no object has field equal to value.
        return (E) query.findFirst();
    }

    public static String appendLabel(RecyclerView rv, StringBuilder sb) {
        // Appends to the caller's builder and returns its whole content, not only the added label.
        sb.append(" " + rv + ", adapter:" + rv.getAdapter() + ", layout:" + rv.getLayoutManager() + ", context:" + rv.getContext());
        return sb.toString();
    }

    public static String concatInt(String a, int b) { return a + b; }
    public static String concatObject(String a, Object b) { return a + b; }
    public static String concat(String a, String b) { return a + b; }
    public static String concat3(String a, String b, String c) { return a + b + c; }

    public static String appendThen(StringBuilder sb, Object a, String b) {
        sb.append(a); sb.append(b);
        return sb.toString();
    }

    public static String appendParserPosition(XmlPullParser p, StringBuilder sb, String suffix) {
        sb.append(p.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String s) { return new StringBuilder().append(s); }

    /**
     * The appended value becomes part of everything already in sb, and that full text is handed to
     * ApiClient.get with path.
     */
    public static JSONObject parseJson(StringBuilder sb, String value, ApiClient.GetPath path) {
        sb.append(value);
        return ApiClient.get(path, sb.toString());
    }

    /** Gates the backend calls: an active network that is connected. */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // getActiveNetworkInfo is null when no network is active, which this treats as
        // unavailable.
        return info != null && info.isConnected();
    }

    public static void showToast(Activity a, int resId, int duration) {
        Toast.makeText(a.getApplicationContext(), resId, duration).show();
    }

    /**
     * Despite its name, prefix is appended after the column's string value.
     */
    public static void appendNumber(Row row, long id, StringBuilder sb, String prefix) {
        sb.append(row.getString(id));
        sb.append(prefix);
    }

    /**
     * Delegates unchanged, so it also appends the value followed by suffix.
     */
    public static void appendString(Row row, long id, StringBuilder sb, String suffix) { appendNumber(row, id, sb, suffix); }

    public static void appendColumnValue(Row row, long id, StringBuilder sb, String suffix) { appendNumber(row, id, sb, suffix); }

    /**
     * The tag is the last parameter; the message is a followed by b, so a null b prints "null".
     */
    public static void logVerbose(String a, Object b, String tag) { Log.v(tag, a + b); }

    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a); sb.append(b); sb.append(c); sb.append(d);
    }

    public static void formatToView(Object[] args, int count, String fmt, String tag, TextView view) {
        // Arrays.copyOf keeps the first count arguments and pads with nulls if count exceeds
        // args.length; formatting uses the device's default locale.
        String formatted = String.format(fmt, Arrays.copyOf(args, count));
        // Throws if the result is null, naming tag as the expression in the exception.
        Intrinsics.checkExpressionValueIsNotNull(formatted, tag);
        view.setText(formatted);
    }

    public static String joinThree(String a, Object b, String c) { return a + b + c; }

    public static StringBuilder newBuilderWith(String prefix, String body) {
        return new StringBuilder(prefix).append(body);
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle b = new Bundle();
        // Always a one-entry bundle, as logEvent uses for its single parameter.
        b.putString(key, value);
        return b;
    }

    // login and hub
    public static com.google.firebase.analytics.FirebaseAnalytics initAnalytics(android.content.Context context) {
        com.google.firebase.analytics.FirebaseAnalytics analytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
        // The settings screen's "analytics" switch, on unless set.
        analytics.setAnalyticsCollectionEnabled(android.preference.PreferenceManager.getDefaultSharedPreferences(context).getBoolean("analytics", true));
        return analytics;
    }

    // misc: decodeOrientedBitmap and encodeBitmapToBase64 are in the cyterel block

    // details
    public static String getTypeName(android.content.Context context, int type) {
        String[] names = context.getResources().getStringArray(de.lordenor.masteryachting.R.array.highlight_array);
        // An out-of-range type, negative or past the array, gives an empty string instead of
        // throwing.
        return type >= 0 && type < names.length ? names[type] : "";
    }

    public static boolean isPackageInstalled(String packageName, android.content.pm.PackageManager packageManager) {
        try {
            // Flags 0 asks for no extra package details; only whether the lookup throws matters.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Starts the app afresh from its launcher, which goes on to MainActivity when logged in. */
    // logbook
    private static final String[] COMPASS_POINTS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE",
            "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};
    /**
     * Lower limits in km/h for Beaufort forces 1 to 12; a speed at or above entry i has at least
     * force i+1, so the 12 limits select among the 13 names.
     */
    private static final int[] BEAUFORT_KMH = {1, 6, 12, 20, 29, 39, 50, 62, 75, 89, 103, 118};
    private static final String[] BEAUFORT_NAMES = {"Calm", "Light air", "Light breeze", "Gentle breeze",
            "Moderate breeze", "Fresh breeze", "Strong breeze", "Near gale", "Gale", "Strong gale", "Storm",
            "Violent storm", "Hurricane"};

    /** The 16-point compass name of a direction in degrees; 370 and 10 are both "N". */
    public static String degreesToCompass(float degrees) {
        // The double modulo folds negative angles into 0..360 before rounding to the nearest 22.5°
        // sector: -10 becomes 350, 350/22.5 ≈ 15.56 rounds to 16, and %16 gives 0, "N"; 200/22.5 ≈
        // 8.89 rounds to 9, "SSW".
        int index = Math.round(((degrees % 360) + 360) % 360 / 22.5f) % 16;
        return COMPASS_POINTS[index];
    }

    /** The same for a whole-degree direction, as a waypoint stores its wind. */
    public static String degreesToCompass(int degrees) {
        return degreesToCompass((float) degrees);
    }

    /** The compass point as the weather server sends it ("NNE"). */
    public static String getDirectionName(android.content.Context context, String point) {
        return point;
    }

    /** Beaufort number and name of a wind speed in km/h; null for a negative (unknown) speed. */
    public static androidx.core.util.Pair<Integer, String> getBeaufortScale(android.content.Context context, int kmh) {
        if (kmh < 0) return null;
        // Counts how many limits the speed reaches: 25 km/h passes 1, 6, 12 and 20 but not 29,
        // giving 4, "Moderate breeze"; anything from 118 up gives 12, "Hurricane".
        int scale = 0;
        while (scale < BEAUFORT_KMH.length && kmh >= BEAUFORT_KMH[scale]) scale++;
        return new androidx.core.util.Pair<>(scale, BEAUFORT_NAMES[scale]);
    }

    /** The WeatherIconView glyph for a weather code of the weather server. */
    public static String getWeatherDescription(android.content.Context context, String weatherCode, boolean isDay) {
        int code;
        // A code that is not an integer, including null, shows the "not available" glyph.
        try {
            code = Integer.parseInt(weatherCode);
        } catch (NumberFormatException e) {
            return context.getString(com.github.pwittchen.weathericonview.library.R.string.wi_na);
        }
        int icon;
        // Checks run in order, so the thunderstorm range 386–395 is matched before the snow
        // ranges, and any number not listed falls through to rain; for example "338" gives snow
        // and "176" by night gives night showers.
        if (code == 113) icon = isDay ? com.github.pwittchen.weathericonview.library.R.string.wi_day_sunny : com.github.pwittchen.weathericonview.library.R.string.wi_night_clear;
        else if (code == 116) icon = isDay ? com.github.pwittchen.weathericonview.library.R.string.wi_day_cloudy : com.github.pwittchen.weathericonview.library.R.string.wi_night_alt_cloudy;
        else if (code == 119 || code == 122) icon = com.github.pwittchen.weathericonview.library.R.string.wi_cloudy;
        else if (code == 143 || code == 248 || code == 260) icon = com.github.pwittchen.weathericonview.library.R.string.wi_fog;
        else if (code == 200 || code >= 386 && code <= 395) icon = com.github.pwittchen.weathericonview.library.R.string.wi_thunderstorm;
        else if (code == 179 || code == 182 || code == 185 || code == 227 || code == 230 || code >= 317 && code <= 350 || code >= 362 && code <= 377) icon = com.github.pwittchen.weathericonview.library.R.string.wi_snow;
        else if (code == 176 || code == 263 || code == 266 || code == 281 || code == 284 || code == 293 || code == 296 || code == 353) icon = isDay ? com.github.pwittchen.weathericonview.library.R.string.wi_day_showers : com.github.pwittchen.weathericonview.library.R.string.wi_night_alt_showers;
        else icon = com.github.pwittchen.weathericonview.library.R.string.wi_rain;
        return context.getString(icon);
    }

    /** The name of a highlight category (R.array.highlight_array, in PlaceType code order). */
    public static String getHighlightText(android.content.Context context, int code) {
        // Indexes the same array as getTypeName, but directly.
        return context.getResources().getStringArray(de.lordenor.masteryachting.R.array.highlight_array)[code];
    }

    /** Degrees and decimal minutes, as on a sea chart: 54°18.000' N, 10°06.000' E. */
    public static String formatCoordinates(double latitude, double longitude) {
        // The hemisphere letter carries the sign, so formatCoordinate only sees its absolute
        // value.
        return formatCoordinate(latitude, latitude < 0 ? "S" : "N") + ", " + formatCoordinate(longitude, longitude < 0 ? "W" : "E");
    }

    private static String formatCoordinate(double value, String hemisphere) {
        double abs = Math.abs(value);
        int degrees = (int) abs;
        // Locale.ROOT keeps a dot as the decimal mark on every device; %06.3f pads minutes to two
        // digits, so 54.3 becomes 54°18.000' and 10.1 becomes 10°06.000'.
        return String.format(java.util.Locale.ROOT, "%d°%06.3f' %s", degrees, (abs - degrees) * 60, hemisphere);
    }

    /** The first address at a position, or null without geocoder, network or result. */
    public static android.location.Address reverseGeocode(android.location.Geocoder geocoder, double latitude, double longitude) {
        try {
            // Asks for a single result; the geocoder call can block and throws IOException without
            // network, which the catch turns into null.
            java.util.List<android.location.Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (Exception e) {
            return null;
        }
    }

    /** The place of an address: its locality, else its first line; null for no address. */
    public static String formatAddress(android.location.Address address) {
        if (address == null) return null;
        return address.getLocality() != null ? address.getLocality() : address.getAddressLine(0);
    }

    /** Whether both dates fall on the same calendar day in the device's time zone. */
    public static boolean isSameDay(java.util.Date first, java.util.Date second) {
        java.util.Calendar a = java.util.Calendar.getInstance();
        java.util.Calendar b = java.util.Calendar.getInstance();
        a.setTime(first);
        b.setTime(second);
        // Comparing year and day of year of both calendars avoids comparing times of day.
        return a.get(java.util.Calendar.YEAR) == b.get(java.util.Calendar.YEAR)
                && a.get(java.util.Calendar.DAY_OF_YEAR) == b.get(java.util.Calendar.DAY_OF_YEAR);
    }

    /** Keeps galleries from listing the files of dir. */
    public static void createNoMediaFile(java.io.File dir) {
        try {
            // createNewFile leaves an existing .nomedia file as it is, and nothing is created if
            // the directory cannot be made.
            if (dir.exists() || dir.mkdirs()) new java.io.File(dir, ".nomedia").createNewFile();
        } catch (java.io.IOException e) {
            Log.w("AppUtils", e);
        }
    }

    public static void copyToFile(java.io.InputStream in, java.io.File file) throws java.io.IOException {
        // Overwrites file; try-with-resources closes the output stream, and the finally closes the
        // input even when opening the file throws.
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) out.write(buffer, 0, length);
        } finally {
            in.close();
        }
    }

    /** The same helper as decodeOrientedBitmap, under the name the logbook activity calls. */
    public static android.graphics.Bitmap loadScaledBitmap(android.content.Context context, android.net.Uri uri, int maxSize, boolean isFile) {
        return decodeOrientedBitmap(context, uri, maxSize, isFile);
    }

    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(android.content.Context context, Class<?> serviceClass) {
        android.app.ActivityManager manager = (android.app.ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        // getRunningServices has been restricted by the platform, so on newer Android versions it
        // lists only the caller's own services.
        for (android.app.ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) return true;
        }
        return false;
    }

    public static void logEvent(android.content.Context context, String event, String key, String value) {
        // Uses the shared analytics instance, so collection follows whatever initAnalytics set.
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(context).logEvent(event, bundleOf(key, value));
    }

    /**
     * Back to the contract list as a new task, for a screen that cannot go on: the launcher screen
     * forwards a logged-in user there.
     */
    public static void restartToMainActivity(Activity activity) {
        android.content.Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // CLEAR_TASK together with NEW_TASK drops every activity of the current task before the
        // launcher screen starts.
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // Finishing the caller as well keeps it from staying alive behind the new task.
        activity.finish();
    }

    // cyterel (scaleBitmap as in the kitty block: keep one when they meet)

    /** The bitmap with its longer side at most maxSize, the same one if it is already that small. */
    public static android.graphics.Bitmap scaleBitmap(android.graphics.Bitmap bitmap, int maxSize) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= maxSize) {
            return bitmap;
        }
        // The scale keeps the aspect ratio: a 3000×2000 bitmap with maxSize 1000 becomes 1000×667.
        float scale = (float) maxSize / longer;
        return android.graphics.Bitmap.createScaledBitmap(bitmap,
                Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }

    public static String encodeBitmapToBase64(android.graphics.Bitmap bitmap, android.graphics.Bitmap.CompressFormat format, int quality) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(format, quality, out);
        // Base64.DEFAULT inserts line breaks into long output, and base64ToBitmap decodes with the
        // same flag.
        return android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.DEFAULT);
    }

    public static android.graphics.Bitmap base64ToBitmap(String encoded) {
        // Malformed Base64 makes decode throw; bytes that are not an image make decodeByteArray
        // return null.
        byte[] bytes = android.util.Base64.decode(encoded, android.util.Base64.DEFAULT);
        return android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** True when the new fix should replace the current one: none yet, two minutes newer, or not less accurate. */
    public static boolean isBetterLocation(android.location.Location location, android.location.Location current) {
        if (current == null) {
            return true;
        }
        long timeDelta = location.getTime() - current.getTime();
        // A fix more than two minutes (120000 ms) newer wins whatever its accuracy.
        if (timeDelta > 120000L) {
            return true;
        }
        // A fix over two minutes older never wins; otherwise a smaller or equal accuracy radius
        // wins, so a fix 60 s older with 8 m beats one with 10 m.
        return timeDelta >= -120000L && location.getAccuracy() <= current.getAccuracy();
    }

    /** A new empty file in Pictures/<appName> on external storage. */
    public static java.io.File createImageFile(String appName, String prefix, String suffix) throws java.io.IOException {
        java.io.File dir = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_PICTURES), appName);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new java.io.IOException("Cannot create " + dir);
        }
        // createTempFile puts generated characters between prefix and suffix, and throws if prefix
        // is shorter than three characters.
        return java.io.File.createTempFile(prefix, suffix, dir);
    }

    /**
     * The image at uri, scaled down to at most maxSize on its longer side and turned upright by its
     * EXIF orientation, read from the file path for a camera file, else from the content; null if
     * it cannot be read.
     */
    public static android.graphics.Bitmap decodeOrientedBitmap(android.content.Context context, android.net.Uri uri, int maxSize, boolean isFile) {
        android.content.ContentResolver resolver = context.getContentResolver();
        try {
            android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
            // The first pass reads only the dimensions into outWidth and outHeight, without
            // allocating pixels.
            options.inJustDecodeBounds = true;
            // Each pass opens a fresh stream because decoding consumes the previous one.
            try (java.io.InputStream in = resolver.openInputStream(uri)) {
                android.graphics.BitmapFactory.decodeStream(in, null, options);
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // Doubles the subsample while the halved size still reaches maxSize: for 4000×3000 and
            // maxSize 1024, 4000/2 = 2000 passes, 4000/4 = 1000 fails, so the image decodes at
            // 2000×1500.
            while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= maxSize) {
                options.inSampleSize *= 2;
            }
            android.graphics.Bitmap bitmap;
            try (java.io.InputStream in = resolver.openInputStream(uri)) {
                bitmap = android.graphics.BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            androidx.exifinterface.media.ExifInterface exif;
            // A camera file is read by path; other URIs need a third stream for the EXIF data.
            if (isFile) {
                exif = new androidx.exifinterface.media.ExifInterface(uri.getPath());
            } else {
                try (java.io.InputStream in = resolver.openInputStream(uri)) {
                    exif = new androidx.exifinterface.media.ExifInterface(in);
                }
            }
            // Orientations other than the three rotations, such as mirrored ones, leave the image
            // unrotated.
            int degrees = 0;
            switch (exif.getAttributeInt(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION,
                    androidx.exifinterface.media.ExifInterface.ORIENTATION_NORMAL)) {
                case androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_90: degrees = 90; break;
                case androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_180: degrees = 180; break;
                case androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_270: degrees = 270; break;
            }
            // Finishes the exact scaling that power-of-two subsampling cannot: 2000×1500 with
            // maxSize 1024 scales by 0.512 to 1024×768.
            float scale = Math.min(1f, (float) maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            if (scale == 1f && degrees == 0) {
                // Returns the decoded bitmap itself when it needs neither scaling nor rotation,
                // avoiding a copy.
                return bitmap;
            }
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.postScale(scale, scale);
            // Rotation is applied after scaling, and createBitmap with filtering produces the
            // final upright image.
            matrix.postRotate(degrees);
            return android.graphics.Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (java.io.IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void writeLocationExif(java.io.File file, android.location.Location location) throws java.io.IOException {
        androidx.exifinterface.media.ExifInterface exif = new androidx.exifinterface.media.ExifInterface(file.getPath());
        exif.setGpsInfo(location);
        // saveAttributes rewrites the file with the GPS tags that setGpsInfo took from location.
        exif.saveAttributes();
    }
}
