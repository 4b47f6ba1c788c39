// Stand-in for the result receiver type (R8 name) app/core/MultiHolder.kt's kind 26 posts to on the main thread.
package callback

interface Receiver
