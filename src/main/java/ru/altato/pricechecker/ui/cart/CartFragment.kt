/*
 * Cart screen, driven by a CartViewModel scoped to the activity, so the cart outlives this
 * fragment. Each list emitted by itemsInCart replaces the adapter's items and redraws every row.
 * The same list drives the empty-state placeholder and two totals: a count, and a sum made by
 * parsing each price text into BigDecimal and formatting it back. Remove and empty buttons only
 * call the view model, and the screen changes when the new list arrives.
 */
package ru.altato.pricechecker.ui.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import java.math.BigDecimal

import ru.altato.pricechecker.R
import ru.altato.pricechecker.data.inventory.InventoryItem
import ru.altato.pricechecker.databinding.CartFragmentBinding
import ru.altato.pricechecker.databinding.CartItemLayoutBinding
import ru.altato.pricechecker.extensions.observe

/**
 * Корзина: товары, добавленные на экране товара, их количество и общая стоимость.
 */
@AndroidEntryPoint
class CartFragment : Hilt_CartFragment(R.layout.cart_fragment) {

    private val binding by viewBinding(CartFragmentBinding::bind)

    /**
     * Activity scope: every fragment of this activity that asks for CartViewModel this way gets
     * this same instance.
     */
    private val cartViewModel: CartViewModel by activityViewModels()

    /**
     * One row per item in the cart: title, price and a button that removes it.
     */
    private inner class CartItemsAdapter(var items: List<InventoryItem>) : RecyclerView.Adapter<CartItemsAdapter.ViewHolder>() {

        private inner class ViewHolder(val binding: CartItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(CartItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.binding.apply {
                cartItemTitleTextView.text = item.title
                cartItemPriceTextView.text = item.price
                cartItemRemoveButton.setOnClickListener {
                    // Removes by barcode, not by position, and the row disappears only when the
                    // view model emits the shorter list.
                    cartViewModel.removeItemFromCart(item.barcode)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts with no rows, and the first emission from itemsInCart fills it.
        val adapter = CartItemsAdapter(emptyList())
        binding.cartItemsRecyclerView.adapter = adapter
        binding.cartItemsRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding.cartEmptyButton.setOnClickListener {
            cartViewModel.emptyCart()
        }

        binding.cartReturnButton.setOnClickListener {
            // Drops every destination above navigation_prompt and keeps the prompt itself; if the
            // prompt is not on the back stack, nothing is popped.
            findNavController().popBackStack(R.id.navigation_prompt, false)
        }

        viewLifecycleOwner.observe(cartViewModel.itemsInCart) { items ->
            adapter.items = items
            // The adapter has no item diffing, so the whole list is rebound on each emission.
            adapter.notifyDataSetChanged()
            displayTotals(items)
        }
    }

    private fun displayTotals(items: List<InventoryItem>) = with(binding) {
        // Exactly one of the placeholder and the list is visible: the placeholder only for an
        // empty cart.
        cartItemsPlaceholder.isVisible = items.isEmpty()
        cartItemsRecyclerView.isVisible = items.isNotEmpty()

        cartTotalItemsTextView.text = "Товаров: ${items.size}"
        // Example: "150,5 руб." and "20 руб." parse to 150.5 and 20 and sum to 170.5, shown as
        // "170,5 руб.". An empty cart sums to zero and shows "0 руб.".
        cartTotalPriceTextView.text = "Итого: ${formatPrice(items.sumOf { parsePrice(it.price) })}"
    }

    /**
     * Reads the price text the repository writes, e.g. "150,5 руб." gives 150.5; text that is not a
     * number counts as zero.
     */
    private fun parsePrice(price: String): BigDecimal {
        // Steps run in order: suffix off, comma to dot, trim. Text still holding an inner space,
        // e.g. "1 200,00", does not parse and adds zero. Scale is kept, so "20,00" gives 20.00.
        return price.removeSuffix(" руб.").replace(",", ".").trim().toBigDecimalOrNull() ?: BigDecimal.ZERO
    }

    /**
     * Writes a total the way the repository writes a price: a decimal comma and " руб.".
     */
    private fun formatPrice(price: BigDecimal): String {
        // toPlainString never switches to exponent form and keeps the sum's scale, so 20.00 plus
        // 1.5 gives "21,50 руб.".
        return price.toPlainString().replace(".", ",").plus(" руб.")
    }
}
