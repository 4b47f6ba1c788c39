/*
 * Loads stored widgets of one size and posts the list to listWidget.
 */
package app.equalizer

import com.elmeza.volume.booter.equalizer.vm.WidgetDetailViewModel
import widget.IntList

suspend fun WidgetDetailViewModel.WidgetsBySizeCoroutine(sizeWidget : IntList){
    val list = repository.getWidgetBySize(sizeWidget)
    listWidget.postValue(list)
}
