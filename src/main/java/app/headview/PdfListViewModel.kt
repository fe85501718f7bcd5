package app.headview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PdfListViewModel : ViewModel() {
    private val _paths = MutableLiveData<List<String>>()
    /**
     * Returns the same _paths instance on every read, not a copy.
     */
    public val paths: MutableLiveData<List<String>> get() {
        return _paths
    }

    /**
     * _paths.setValue receives emptyList() during construction, before paths can be read.
     */
    init {
        _paths.setValue(emptyList())
    }
}
