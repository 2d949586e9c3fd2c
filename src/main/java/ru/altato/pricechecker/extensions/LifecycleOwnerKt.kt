package ru.altato.pricechecker.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Отслеживайте состояние и события использования [StateFlow].
 *
 * @param flow [StateFlow], события которого ожидаются.
 * @param body Функция обратного вызова при получении нового состояния.
 * @return [Job], ожидающий событий.
 */
fun <T, L : StateFlow<T>> LifecycleOwner.observe(flow: L, body: (T) -> Unit): Job {
    return lifecycleScope.launch {
        // Collection stops below STARTED and restarts on return. StateFlow then delivers its
        // current value again, so body may repeat a state.
        repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { body(it) } }
    }
}
