package ru.altato.pricechecker.extensions

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.annotation.ColorInt

/**
 * Разрисовать подстроку.
 *
 * @param word Искомая подстрока.
 * @param argb Цвет подстроки.
 * @return Разукрашенная строка.
 */
fun String.colorized(word: String, @ColorInt argb: Int): Spannable {
    val result = SpannableString(this)
    // Пустая подстрока никогда не сдвигает позицию поиска
    if (word.isEmpty()) return result

    var offset = 0
    // Matches never overlap. "aaaa" with "aa" gets spans at 0 and 2, and "aaa" with "aa" gets only
    // 0.
    while (indexOf(word, offset).also { offset = it } >= 0) {
        result.setSpan(ForegroundColorSpan(argb), offset, offset + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        offset += word.length
    }

    return result
}

@JvmName("colorizedText") fun colorized(text: String, word: String, @ColorInt argb: Int): Spannable = text.colorized(word, argb)

/**
 * Разрисовать строку целиком.
 *
 * @param argb Цвет строки.
 * @return Разукрашенная строка.
 */
fun String.colorized(@ColorInt argb: Int): Spannable {
    val result = SpannableString(this)
    // An empty string gets a zero-length span from 0 to 0.
    result.setSpan(ForegroundColorSpan(argb), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return result
}

@JvmName("colorizedText") fun colorized(text: String, @ColorInt argb: Int): Spannable = text.colorized(argb)
