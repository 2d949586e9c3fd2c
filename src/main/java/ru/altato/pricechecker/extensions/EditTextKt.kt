/*
 * Makes an EditText the hidden-keyboard target for a scanner that types a code and ends it with
 * Enter or Tab; each finished code goes to the callback.
 */
package ru.altato.pricechecker.extensions

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Захватить штрих-коды от встроенного сканера устройства.
 *
 * @param onCapture Функция обратного вызова при получении штрих-кода.
 */
fun EditText.captureBarcodes(onCapture: (String) -> Unit) {
    showSoftInputOnFocus = false
    setTextIsSelectable(true)
    requestFocus()
    visibility = View.VISIBLE

    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
    setOnKeyListener { _, keyCode, event ->
        if (event.action == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_TAB)) {
            requestFocus()
            val barcode = text.toString()
            // The text is cleared before the callback, so the next scan starts empty.
            text.clear()
            onCapture(barcode)
            true
        } else {
            false
        }
    }
}
