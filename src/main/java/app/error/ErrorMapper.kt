/*
 * Wraps a Throwable as ApiException: HttpException becomes Http, IOException becomes Network, and
 * anything else becomes Unexpected.
 */
package app.error

import com.norrimex.trustedform.sdk.api.exceptions.ApiException
import retrofit2.HttpException
import java.io.IOException

internal fun Throwable.asRestException(): ApiException =
	when (this) {
		is HttpException -> ApiException.Http(message, this)
		is IOException -> ApiException.Network(message, this)
		else -> ApiException.Unexpected(message, this)
	}
