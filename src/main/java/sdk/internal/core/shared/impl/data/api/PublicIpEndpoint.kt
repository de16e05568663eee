/*
 * Names the existing public IP API type here, adding no behaviour.
 */
package sdk.internal.core.shared.impl.data.api

typealias PublicIpEndpoint = app.network.api.PublicIpApi
