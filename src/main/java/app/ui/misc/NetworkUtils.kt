/*
 * Maps a mobile NetworkInfo subtype to a coarse generation, which ConnectivityReceiver uses for
 * the label text and colour.
 */
package app.ui.misc

import android.net.NetworkInfo
import android.telephony.TelephonyManager

object NetworkUtils {
    fun getNetworkType(info: NetworkInfo): NetworkType {
        return when (info.subtype) {
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GSM,
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_IDEN          -> NetworkType.TYPE_2G
            TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_TD_SCDMA      -> NetworkType.TYPE_3G
            // Only LTE counts as 4G; any subtype not listed here, including newer ones, falls to
            // the else branch as TYPE_UNKNOWN.
            TelephonyManager.NETWORK_TYPE_LTE                                               -> NetworkType.TYPE_4G
            // IWLAN and UNKNOWN are listed explicitly but give the same result as the else branch.
            TelephonyManager.NETWORK_TYPE_IWLAN, TelephonyManager.NETWORK_TYPE_UNKNOWN     -> NetworkType.TYPE_UNKNOWN
    
            else                                                                            -> NetworkType.TYPE_UNKNOWN
        }
    }

    /**
     * label is the text shown in parentheses after the subtype name; TYPE_UNKNOWN's label is
     * empty.
     */
    enum class NetworkType(val label: String) {
        TYPE_UNKNOWN(""), TYPE_2G("2G"), TYPE_3G("3G"), TYPE_4G("4G")
    }
}
