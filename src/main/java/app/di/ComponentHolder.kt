package app.di

interface ComponentHolder {
    fun getGeneratedComponent(): Any
}
