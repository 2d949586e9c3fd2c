/*
 * Observes a StateFlow or LiveData for a lifecycle owner and passes each value to a callback.
 */
package ru.altato.toolbox.api.android

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

fun <T, L: StateFlow<T>> LifecycleOwner.observe(flow: L, body: (T) -> Unit): Job =
	lifecycleScope.launch {
		// Collection runs only while the owner is at least started; the returned Job lets callers
		// cancel it.
		whenStarted {
			flow.collect {body(it)}
		}
	}

fun <T, L: LiveData<T>> LifecycleOwner.observe(liveData: L, body: (T) -> Unit) =
	liveData.observe(this) { body(it) }
