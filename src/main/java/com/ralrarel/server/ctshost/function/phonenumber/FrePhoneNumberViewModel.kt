/*
 * Backs the phone number page with clipboard reading and offline region and carrier lookups
 * through libphonenumber. Every input is treated as a national number under country code 86. The
 * geocoder and carrier mapper are fetched lazily on first use and dropped by releaseData when the
 * activity is destroyed. postFillClipboardContent publishes a clipboard value to mClipboardPhone
 * only when it is 11 characters of digits or underscores. The activity observes that value to
 * offer a fill hint.
 */
package com.ralrarel.server.ctshost.function.phonenumber

import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.ralrarel.server.ctshost.App
import com.ralrarel.server.ctshost.base.FreBaseTaskRunViewModel
import java.util.Locale
import java.util.regex.Pattern
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper as CarrierMapper
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder as PhoneGeocoder

class FrePhoneNumberViewModel : FreBaseTaskRunViewModel() {
    /**
     * Stays empty until a qualifying clipboard value is found, so observers receive nothing before
     * that.
     */
    var mClipboardPhone = MutableLiveData<String>()
    private var mGeocoder: PhoneGeocoder? = null
    private var mCarrierMapper: CarrierMapper? = null


    /**
     * 获取手机归属地
     */
    fun getGeo(context: Context, phoneNumber: String): String? {
        if (null == mGeocoder) {
            mGeocoder = PhoneGeocoder.getInstance()
        }
        // The region description is localized to the locale of the context's resource
        // configuration.
        return mGeocoder!!.getDescriptionForNumber(
            PhoneNumber().apply {
                countryCode = COUNTRY_CODE
                nationalNumber = phoneNumber.toLong()
            }, context.resources.configuration.locale
        )
    }

    /**
     * 获取号段信息
     */
    fun getCarrier(phoneNumber: String): String {
        if (null == mCarrierMapper) {
            mCarrierMapper = CarrierMapper.getInstance()
        }
        val number = PhoneNumber().apply {
            countryCode = COUNTRY_CODE
            nationalNumber = phoneNumber.toLong()
        }
        // The carrier is looked up in English so that the fixed English names in the branch below
        // can match.
        val carrier = mCarrierMapper!!.getNameForNumber(number, Locale.ENGLISH)
        val description = StringBuilder()

        // Under a China default locale, only the three listed carriers are translated to Chinese
        // names, and any other result, including an empty one, yields an empty string. Under other
        // locales, the English name is returned as is.
        if (Locale.CHINA.country == Locale.getDefault().country) {
            when (carrier) {
                "China Mobile" -> description.append("中国移动")
                "China Unicom" -> description.append("中国联通")
                "China Telecom" ->
                    description.append("中国电信")
                else -> {
                }
            }
        } else {
            description.append(carrier)
        }
        return description.toString()
    }

    fun loadData() {
        postFillClipboardContent()
    }

    /**
     * 获取剪贴板文本
     */
    fun getClipboardContent(): String {
        val context = App.getInstance()
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Returns an empty string when there is no clip, no items, or a null first item. Only the
        // first item is read, and it is coerced to text so non-text clips still produce a string.
        val cbList = clipboardManager.primaryClip ?: return ""
        if (cbList.itemCount == 0) return ""
        val item =
            cbList.getItemAt(0) ?: return ""
        return item.coerceToText(context).toString()
    }


    /**
     * 填充剪贴板文本
     */
    fun postFillClipboardContent() {
        val clipboardContent = getClipboardContent()
        if (!TextUtils.isEmpty(clipboardContent) && clipboardContent.length == FrePhoneNumberActivity.MAX_PHONE_NUMBER) {
            // For example, "12345678901" passes both the length check and this pattern, while an
            // 11-character value containing a hyphen fails the pattern.
            val patternStr = "^[0-9_]+$"
            val pattern = Pattern.compile(patternStr)
            if (pattern.matcher(clipboardContent).matches()) {
                // setValue is the main-thread LiveData update; the activity reaches this from a
                // view post, which runs on the main thread.
                mClipboardPhone.setValue(clipboardContent)
            }
        }
    }

    fun releaseData() {
        mGeocoder = null
        mCarrierMapper = null
    }

    companion object {
        private const val COUNTRY_CODE = 86
    }

}
