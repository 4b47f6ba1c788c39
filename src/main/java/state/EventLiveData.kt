package state

import androidx.lifecycle.MutableLiveData

/**
 * LiveData the view models post one-off events to, such as toasts and navigation.
 */
class EventLiveData<T> : MutableLiveData<T>()
