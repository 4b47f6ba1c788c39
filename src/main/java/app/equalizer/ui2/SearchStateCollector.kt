package app.equalizer.ui2

/** The search screen's collector under the name ChannelFlowCollectJob gives it (kind 2: the loaded history). */
typealias SearchStateCollector = SearchResultHandler
