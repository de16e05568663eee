/*
 * Re-exports the screenshot service class under this package; no new type.
 */
package core.sdk.impl.engine.base.services.screenshot

typealias ScreenshotService = sdk.internal.core.shared.impl.data.screenshot.ScreenshotService
