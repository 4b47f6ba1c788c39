package dropbox

/** Hilt's injector of the Dropbox screen (StateCallback kind 3); DropboxActivity has no injected fields. */
interface DropboxActivityInjector
