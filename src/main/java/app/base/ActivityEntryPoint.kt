package app.base

/** Hilt's injector of BaseActivity (BaseHiltActivity.injectOnce); BaseActivity has no injected fields. */
interface ActivityEntryPoint
