/*
 * A numeric PIN pad view that collects up to ten digits, shows them as asterisks and compares
 * their SHA-1 hex hash against a stored first entry. Digit and delete buttons edit currentPin
 * through appendDigit and deleteDigit, which redraw through updateDisplay; the OK button runs
 * submitPin, which stores the first hash, asks for a repeat and then compares. A match is reported
 * to hashListener with the hash and 1, either on OK or as soon as the typed digits match.
 * hashListener is lateinit, so it must be assigned before a matching PIN can be typed or
 * submitted.
 */
package com.ralrarel.server.ctshost.commontool.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import com.ralrarel.server.ctshost.commontool.R
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale
import lib.module.app.core.commons.extensions.adjust
import lib.module.app.core.commons.extensions.applyStyle
import lib.module.app.core.commons.extensions.getConfig
import lib.module.app.core.commons.extensions.refresh
import lib.module.app.core.commons.extensions.toast
import lib.module.app.core.commons.interfaces.PinHashListener

@SuppressLint("ViewConstructor")
class PinTab(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    lateinit var hashListener: PinHashListener

    var firstPinHash = ""
    var repeatPinHash = ""

    var currentPin = ""

    /**
     * Recomputed from currentPin on every read. BigInteger(1, hash) treats the digest as positive,
     * and the width hash.size * 2 is 40 for SHA-1's 20 bytes. The zero padding keeps leading zeros
     * that BigInteger would drop: a digest starting with byte 0x0a still yields "0a…" and 40
     * characters.
     */
    private val hashedPin: String
        get() {
            val digest = MessageDigest.getInstance("SHA-1")
            digest.update(currentPin.toByteArray(Charset.forName("UTF-8")))
            val hash = digest.digest()

            val bi = BigInteger(1, hash)
            val hex = String.format(Locale.getDefault(), "%0${hash.size * 2}x", bi)
            return hex.lowercase()
        }

    override fun onFinishInflate() {
        super.onFinishInflate()

        context.apply {
            adjust(findViewById<PinTab>(R.id.pin_lock_holder))

            findViewById<MyTextView>(R.id.pin_0).setOnClickListener { appendDigit("0") }
            findViewById<MyTextView>(R.id.pin_1).setOnClickListener { appendDigit("1") }
            findViewById<MyTextView>(R.id.pin_2).setOnClickListener { appendDigit("2") }
            findViewById<MyTextView>(R.id.pin_3).setOnClickListener { appendDigit("3") }
            findViewById<MyTextView>(R.id.pin_4).setOnClickListener { appendDigit("4") }
            findViewById<MyTextView>(R.id.pin_5).setOnClickListener { appendDigit("5") }
            findViewById<MyTextView>(R.id.pin_6).setOnClickListener { appendDigit("6") }
            findViewById<MyTextView>(R.id.pin_7).setOnClickListener { appendDigit("7") }
            findViewById<MyTextView>(R.id.pin_8).setOnClickListener { appendDigit("8") }
            findViewById<MyTextView>(R.id.pin_9).setOnClickListener { appendDigit("9") }

            findViewById<MyTextView>(R.id.pin_c).setOnClickListener { deleteDigit() }
            findViewById<ImageView>(R.id.pin_ok).setOnClickListener { submitPin() }

            findViewById<ImageView>(R.id.pin_ok).applyStyle(getConfig().theme)
        }
    }

    fun clearPin() {
        currentPin = ""
        findViewById<MyTextView>(R.id.pin_lock_current_pin).text = ""
    }

    fun updateDisplay() {
        findViewById<MyTextView>(R.id.pin_lock_current_pin).text = "*".repeat(currentPin.length)
        // The non-empty guard keeps this quiet during the first entry. After "1234" is stored,
        // typing 1, 2, 3, 4 again fires the listener on the fourth digit without OK being pressed.
        if (firstPinHash.isNotEmpty() && firstPinHash == hashedPin) {
            hashListener.onPinEntered(firstPinHash, 1)
        }
    }

    fun appendDigit(number: String) {
        // Taps past ten digits are ignored, but refresh still runs below.
        if (currentPin.length < 10) {
            currentPin += number
            updateDisplay()
        }
        this.refresh()
    }

    fun deleteDigit() {
        // Deleting from an empty PIN is a no-op apart from the refresh.
        if (currentPin.isNotEmpty()) {
            currentPin = currentPin.substring(0, currentPin.length - 1)
            updateDisplay()
        }
        this.refresh()
    }

    fun submitPin() {
        val hash = hashedPin
        if (currentPin.isEmpty()) {
            context.toast(R.string.att_please_enter_pin)
        } else if (firstPinHash.isEmpty()) {
            // if PIN is set for the first time
            firstPinHash = hash
            clearPin()
            findViewById<MyTextView>(R.id.pin_lock_title).setText(R.string.att_repeat_pin)
        } else {
            // if we are repeating the PIN
            if (firstPinHash == hash) {
                hashListener.onPinEntered(firstPinHash, 1)
            } else {
                clearPin()
                context.toast(R.string.att_wrong_pin)
                // Only when repeatPinHash has not been set does a mismatch drop the stored first
                // hash and return to the first-entry title. Otherwise the first hash stays and the
                // user simply retries.
                if (repeatPinHash.isEmpty()) {
                    firstPinHash = ""
                    findViewById<MyTextView>(R.id.pin_lock_title).setText(R.string.att_enter_pin)
                }
            }
        }
        this.refresh()
    }
}
