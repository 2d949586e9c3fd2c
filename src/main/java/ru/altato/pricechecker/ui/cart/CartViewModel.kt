package ru.altato.pricechecker.ui.cart

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.altato.pricechecker.data.inventory.InventoryItem

/**
 * Хранит в себе информацию о том, какие товары добавлены в корзину.
 */
@HiltViewModel
class CartViewModel @Inject constructor(): ViewModel() {

    /**
     * Every change assigns a new list instead of mutating this one, because StateFlow emits only
     * when the new value is not equal to the old one.
     */
    private val _itemsInCart = MutableStateFlow<List<InventoryItem>>(emptyList())
    val itemsInCart: StateFlow<List<InventoryItem>> = _itemsInCart

    /**
     * Последний товар.
     */
    var lastItem: InventoryItem? = null

    /**
     * Добавляет [item] в корзину.
     */
    fun addItemToCart(item: InventoryItem) {
        _itemsInCart.value = _itemsInCart.value + item
    }

    /**
     * Иммутабельно удаляет первый товар с штрихкодом [barcode] из коллекции корзины.
     */
    fun removeItemFromCart(barcode: String) {
        // Only the first item with this barcode is removed, and duplicates stay. An unknown
        // barcode leaves the list and its flow untouched.
        val itemToRemove = _itemsInCart.value.firstOrNull {
            it.barcode == barcode
        }
        if (itemToRemove != null) {
            _itemsInCart.value = _itemsInCart.value - itemToRemove
        }
    }

    /**
     * Делает коллекцию корзины пустой
     */
    fun emptyCart() {
        _itemsInCart.value = emptyList()
    }
}
