/*
 * Shows every inventory record from the local database as a scrolling list inside a Material alert
 * dialog. onCreateDialog inflates the layout, sets it as the dialog's content and stores it in
 * rootView. onCreateView then returns that same view, so onCreateDialog must run first.
 * onViewCreated loads all rows off the main thread and attaches an adapter that shows barcode,
 * title, description and price for each row.
 */
package ru.altato.pricechecker.ui.settings

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.altato.pricechecker.R
import ru.altato.pricechecker.data.inventory.db.InventoryDatabase
import ru.altato.pricechecker.data.inventory.db.InventoryItemDatabaseEntity
import ru.altato.pricechecker.databinding.DatabaseLayoutBinding
import ru.altato.pricechecker.databinding.DatabaseRowLayoutBinding

/*
* Database
* barcode title description price
* */

@AndroidEntryPoint
class DatabaseDialogFragment : Hilt_DatabaseDialogFragment() {

    companion object {
        /**
         * Tag for showing and finding this dialog in the fragment manager.
         */
        const val TAG = "database_dialog"
    }

    @Inject
    lateinit var db: InventoryDatabase

    /**
     * Binds lazily to the fragment's view, so it can only be read once onCreateView has returned
     * rootView.
     */
    private val binding by viewBinding(DatabaseLayoutBinding::bind)

    /**
     * Set only in onCreateDialog; reading it before that throws.
     */
    private lateinit var rootView: View

    /**
     * Keeps the list it is given; changing records later does not notify the RecyclerView.
     */
    private inner class RecordsAdapter(var records: List<InventoryItemDatabaseEntity>) : RecyclerView.Adapter<RecordsAdapter.ViewHolder>() {

        private inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val binding = DatabaseRowLayoutBinding.bind(view)

            val barcodeTextView: TextView = binding.databaseRowBarcodeTextView
            val titleTextView: TextView = binding.databaseRowTitleTextView
            val descriptionTextView: TextView = binding.databaseRowDescriptionTextView
            val priceTextView: TextView = binding.databaseRowPriceTextView
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.database_row_layout, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            return records.size
        }

        /**
         * Fills one row from the record at position, converting price to text with toString.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val record = records[position]

            holder.barcodeTextView.text = record.barcode

            holder.titleTextView.also {
                it.text = record.title
                it.isSelected = true
            }

            holder.descriptionTextView.also {
                // A null or blank description, for example "  ", falls back to the no_description
                // string.
                it.text = record.description.takeIf { str -> !str.isNullOrBlank() } ?: it.context.getString(R.string.no_description)
                it.isSelected = true
            }

            holder.priceTextView.text = record.price.toString()
        }
    }

    /**
     * Returns the view already inflated for the dialog, so the fragment and the dialog share one
     * view hierarchy.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The query runs on the IO dispatcher, and the adapter is attached back on the main
        // thread, once the rows are loaded.
        lifecycleScope.launch {
            val records = withContext(Dispatchers.IO) {
                db.inventoryItemDao().get()
            }

            binding.databaseRecordsRecyclerView.adapter = RecordsAdapter(records)

            binding.databaseRecordsRecyclerView.layoutManager = LinearLayoutManager(binding.databaseRecordsRecyclerView.context)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())

        // Inflated with no parent because the dialog, not a container, hosts the view.
        rootView = layoutInflater.inflate(R.layout.database_layout, null).also {
            builder.setView(it)
        }

        builder.setTitle("База данных товаров")

        builder.setPositiveButton(builder.context.getString(android.R.string.ok)) { _, _ ->
            dismiss()
        }

        return builder.create()
    }


}
