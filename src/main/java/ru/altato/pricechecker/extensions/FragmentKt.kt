package ru.altato.pricechecker.extensions

import android.widget.EditText

import ru.altato.pricechecker.R
import ru.altato.pricechecker.ui.BarcodeNinjaFragment
import ru.altato.pricechecker.ui.MainActivity

/**
 * Получить [EditText], предоставленный для сканирования штрих-кодов нашим устройством.
 *
 * @return Объект, от которого можно ожидать событий ввода.
 */
val BarcodeNinjaFragment.barcodeNinja: EditText
    get() = (activity as MainActivity).findViewById(R.id.barcode_ninja)
