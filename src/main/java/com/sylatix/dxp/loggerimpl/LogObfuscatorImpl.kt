/*
 * Masks digit runs that look like card or phone numbers, and text that looks like an email
 * address, and returns a new string. processLogs runs cards first, then phones, then emails, each
 * on the previous result. Masked cards contain asterisks, so their digits are not matched again as
 * phone numbers. Each masker scans with a regex, replaces matched text one occurrence at a time,
 * and logs and skips any match that fails.
 */
package com.sylatix.dxp.loggerimpl

import android.util.Log
import com.sylatix.dxp.logger.LogObfuscator
import java.util.regex.Pattern

open class LogObfuscatorImpl : LogObfuscator {

    private val logTag = LogObfuscatorImpl::class.simpleName
    private val creditCardRegex = "[0-9]{11,16}"
    private val phoneRegex = "[0-9]{10}"
    private val emailRegex = "[\\p{L}\\p{M}_A-Za-z0-9-\\+]+(\\.[\\p{L}\\p{M}_A-Za-z0-9-]+)*@[\\p{L}\\p{M}A-Za-z0-9-]+(\\.[\\p{L}\\p{M}A-Za-z0-9]+)*(\\.[\\p{L}\\p{M}A-Za-z]{2,3})"
    private val emailMaskRegex = "(?<=.).(?=[^@]*?@)|(?:(?<=@.)|(?!^)\\G(?=[^@]*\$)).(?=.*\\.)"

    private fun maskCreditCards(message: String): String {
        var obfuscatedMessage = message
        val pattern = Pattern.compile(creditCardRegex)
        val matcher = pattern.matcher(obfuscatedMessage)
        // The matcher walks the original text while replacements go into the copy. replaceFirst
        // replaces literally and picks the earliest unmasked occurrence, so a repeated number is
        // masked once per match.
        while (matcher.find()) {
            try {
                val creditCardNumber = matcher.group()
                val target = matcher.group()
                val startIndex = 1
                val endIndex = matcher.group().length - 4

                // Keeps the first digit and the last four. For example, "4111111111111111" gives
                // start 1 and end 12, so it becomes "4***********1111" with 11 asterisks.
                val maskedFragment = maskRange(target, startIndex, endIndex)
                obfuscatedMessage = obfuscatedMessage.replaceFirst(creditCardNumber, maskedFragment)
            } catch (e: Exception) {
                Log.e(logTag, e.message)
                continue
            }

        }
        return obfuscatedMessage
    }

    /**
     * Replaces the content of a string with "*" characters
     * @param str: String to mask
     * @param startIndex: index where the masked characters should start at
     * @param endIndex: index where the masked characters should end at
     * @return the string with the given range masked
     * @throws Exception if startIndex is greater than endIndex
     */
    private fun maskRange(str: String, startIndex: Int, endIndex: Int): String {
        if (str == ""){
            return ""
        }
        // Indices are clamped to the string, but the order check uses the raw values. With the
        // arguments the maskers pass, the start never exceeds the end, so this does not throw
        // here.
        val start = if (startIndex < 0) 0 else startIndex
        val end = if (endIndex > str.length) str.length else endIndex
        if (startIndex > endIndex) {
            throw Exception("End index cannot be greater than start index")
        }
        val range = end - start
        if(range == 0){
            return str
        }
        val maskedCharacters = StringBuilder(range)
        for (index in 0 until range) {
            maskedCharacters.append('*')
        }
        return str.substring(0, start) + maskedCharacters.toString() + str.substring(start + range)
    }

    private fun maskPhoneNumbers(message: String): String {
        var obfuscatedMessage = message
        val pattern = Pattern.compile(phoneRegex)
        val matcher = pattern.matcher(obfuscatedMessage)
        while (matcher.find()) {
            try {
                val cardNumber = matcher.group()
                val target = matcher.group()
                val startIndex = 0
                // Masks all but the last four digits: "5551234567" gives end 6 and becomes
                // "******4567".
                val endIndex = matcher.group().length - 4

                val maskedFragment = maskRange(target, startIndex, endIndex)
                obfuscatedMessage = obfuscatedMessage.replaceFirst(cardNumber, maskedFragment)
            } catch (e: Exception) {
                Log.e(logTag, e.message)
                continue
            }
        }
        return obfuscatedMessage
    }

    private fun maskEmails(message: String): String {
        var obfuscatedMessage = message
        val pattern = Pattern.compile(emailRegex)
        val matcher = pattern.matcher(obfuscatedMessage)
        while (matcher.find()) {
            try {
                val cardNumber = matcher.group()
                val target = matcher.group()
                val maskedFragment = target.replace(Regex(emailMaskRegex), "*")
                obfuscatedMessage = obfuscatedMessage.replaceFirst(cardNumber, maskedFragment)
            } catch (e: Exception) {
                Log.e(logTag, e.message)
                continue
            }
        }
        return obfuscatedMessage
    }

    override fun processLogs(message: String): String {
        return maskEmails(maskPhoneNumbers(maskCreditCards(message)))
    }

}
