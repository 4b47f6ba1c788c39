package components

/** Hilt's ViewModelComponent builder as BaseHiltActivity hands it to HiltViewModelFactory (di.ViewModelScopeBuilder). */
interface ViewModelComponent
