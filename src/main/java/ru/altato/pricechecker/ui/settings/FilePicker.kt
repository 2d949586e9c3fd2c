/*
 * Shows a full-screen dialog for walking a StorageBrowser's folders and returning a chosen path
 * through onSelectedCallback. The fragment subscribes to browser.state in onCreate. Navigation
 * calls (initialize, browseUp, toRoot, browseTo) run on the IO dispatcher, and their results come
 * back only as new states, which redraw the path label and the list. The dialog's view is inflated
 * in onCreateDialog and returned again from onCreateView, which relies on DialogFragment building
 * the dialog first. FOLDER mode lists only folders and returns the current path from its positive
 * button; FILE mode returns the path of a tapped file and closes.
 */
package ru.altato.pricechecker.ui.settings

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.annotation.UiThread
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.altato.pricechecker.R
import ru.altato.pricechecker.data.storage_browser.StorageBrowser
import ru.altato.pricechecker.databinding.FilePickerLayoutBinding
import ru.altato.pricechecker.databinding.FilePickerRowLayoutBinding
import ru.altato.pricechecker.extensions.observe

class FilePicker(
    private val browser: StorageBrowser,
    private val mode: Mode,
    private val onSelectedCallback: (String) -> Unit): DialogFragment() {

	/**
	 * FOLDER hides plain files and adds the select button; FILE lists everything and picks on tap.
	 */
	enum class Mode {
		FOLDER,
		FILE
	}

    companion object {
        const val TAG = "file_picker"
    }

    /**
     * Bound to the fragment's view, so it is usable only once that view, the rootView inflated for
     * the dialog, exists.
     */
    private val binding: FilePickerLayoutBinding by
    viewBinding(FilePickerLayoutBinding::bind)

    /**
     * Holds a list that populateUi replaces wholesale before redrawing every row.
     */
    private inner class FilesAdapter(
        var files: List<StorageBrowser.FileModel>
    ): RecyclerView.Adapter<FilesAdapter.ViewHolder>() {

        private inner class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
            val binding = FilePickerRowLayoutBinding.bind(view)
            val pathTextView = binding.filePickerRowPathTextView
            val thumbnailImageView = binding.filePickerRowThumbnailImageView
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.file_picker_row_layout, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val file = files[position]
            // The listener is set on every bind, so a recycled row always acts on the item now
            // shown in it.
            holder.itemView.setOnClickListener { onFileSelected(file) }
            holder.pathTextView.text = files[position].name
            holder.thumbnailImageView.setImageResource(
                if (file.isFolder) R.drawable.ic_baseline_folder_64_scancode
                else R.drawable.ic_baseline_file_64_scancode
            )
        }

        override fun getItemCount() = files.size
    }

    /**
     * Assigned in onCreateDialog and read in onCreateView.
     */
    private lateinit var rootView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every state the browser reports is routed to onBackendStateChanged.
        observe(browser.state, ::onBackendStateChanged)
    }

    // The view is inflated in onCreateDialog; hand the same one to the fragment
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = rootView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Starts empty; populateUi casts the adapter back to FilesAdapter, so it must stay
            // this type.
            filePickerFilesRecyclerView.adapter = FilesAdapter(listOf())
            filePickerFilesRecyclerView.layoutManager = LinearLayoutManager(
                filePickerFilesRecyclerView.context
            )

            filePickerBackButton.setOnClickListener { launchIO {
                browser.browseUp()
            } }

            filePickerHomeButton.setOnClickListener { launchIO {
                browser.toRoot()
            } }

            filePickerCurrentPathTextView.isSelected = true
        }

        // Loads the first listing off the main thread; the outcome arrives through browser.state.
        launchIO {
            browser.initialize()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val builder = MaterialAlertDialogBuilder(requireContext())
        // Inflated with no parent because the dialog, not a container, will own this view.
        rootView = layoutInflater.inflate(R.layout.file_picker_layout, null)
        builder.setView(rootView)

        if (mode == Mode.FOLDER) {
            builder.setPositiveButton("Выбрать") { _, _ -> onSelectClicked() }
        }
        builder.setNegativeButton("Отмена") { _, _ -> dismiss() }

        // Only a finished, uncancelled Back release counts, so one press acts once; returning true
        // consumes it, and onBackPressed chooses between going up a level and closing.
        builder.setOnKeyListener { _, keyCode, event ->
            val result = keyCode == KeyEvent.KEYCODE_BACK &&
                    event.action == KeyEvent.ACTION_UP &&
                    !event.isCanceled

            if (result) onBackPressed()
            result
        }

        // Copies the window's current attributes and widens both sizes to MATCH_PARENT so the
        // dialog fills the screen.
        return builder.create().also {
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(it.window?.attributes)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.window?.attributes = layoutParams
        }
    }

    @UiThread
    private fun onBackendStateChanged(state: StorageBrowser.BrowserState) {
        // The path label is refreshed for every state, including Created and the error states.
        binding.filePickerCurrentPathTextView.text = browser.currentPath
        when (state) {
            is StorageBrowser.BrowserState.Created -> Unit
            is StorageBrowser.BrowserState.StorageUnavailable -> displayStorageUnavailable(browser.protocol)
            is StorageBrowser.BrowserState.Files -> populateUi(state.files)
            is StorageBrowser.BrowserState.PathUnavailable -> displayPathUnavailable()
        }
    }

    @UiThread
    private fun displayStorageUnavailable(storage: String) {
        Toast.makeText(context, "Хранилище недоступно ($storage)", Toast.LENGTH_LONG).show()
        populateUi(listOf())
    }

    @UiThread
    private fun displayPathUnavailable() {
        Toast.makeText(context, "Путь недоступен", Toast.LENGTH_LONG).show()
        populateUi(listOf())
    }

    /**
     * Filtering happens here, so every state that carries files and every error-state clear goes
     * through the mode's filter.
     */
    private fun populateUi(files: List<StorageBrowser.FileModel>) {
        with(binding.filePickerFilesRecyclerView.adapter as FilesAdapter) {
            this.files = filterFiles(files)
            notifyDataSetChanged()
        }
    }

    private fun filterFiles(files: List<StorageBrowser.FileModel>): List<StorageBrowser.FileModel> {
        return when (mode) {
            Mode.FILE -> files
            Mode.FOLDER -> files.filter { it.isFolder }
        }
    }

    /**
     * Folders open in either mode; a plain file does something only in FILE mode, and FOLDER mode
     * never lists one anyway.
     */
    private fun onFileSelected(file: StorageBrowser.FileModel) {
        when {
            file.isFolder -> launchIO { browser.browseTo(file.name) }
            mode == Mode.FILE -> {
                onSelectedCallback(file.path)
                dismiss()
            }
        }
    }

    /**
     * Closing is left to the AlertDialog, which dismisses itself after a button press.
     */
    private fun onSelectClicked() {
        onSelectedCallback(browser.currentPath)
    }

    /**
     * At the root, Back closes the picker; elsewhere it moves one level up.
     */
    private fun onBackPressed() {
        if (browser.atRoot) dismiss()
        else launchIO { browser.browseUp() }
    }

    /**
     * Tied to lifecycleScope, so pending work is cancelled when the fragment is destroyed; the
     * block's result is discarded.
     */
    private fun <T> launchIO(block: suspend CoroutineScope.() -> T) {
        lifecycleScope.launch(Dispatchers.IO) { block() }
    }
}
