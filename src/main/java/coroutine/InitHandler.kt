/*
 * Callback types for start-up steps; handle receives whatever result the step produced, which may
 * be null.
 */
package coroutine

/** Receives the result of an SDK start-up step. */
interface ResultHandler {
    fun handle(result: Any?)
}

/** The start-up step that hears the Mobile Ads SDK's initialization status (app.init.AdsInitializer). */
interface InitHandler : ResultHandler
