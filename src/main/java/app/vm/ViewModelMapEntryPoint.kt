package app.vm

/** The entry point ViewModelFactory reads the view-model component's providers through (app.setup.PlayerFragment). */
interface ViewModelMapEntryPoint
