package com.norrino.consumer.splashscreen

/**
 * Responsible for loading service request details
 */
class ServiceRequestLoader(private val viewModel: DataLoadingViewModel) {
    suspend fun load() {
        // Must run inside a coroutine, and it suspends until the use case returns.
        viewModel.getServiceRequestUseCase(false)
    }
}
