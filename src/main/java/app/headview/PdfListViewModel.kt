package app.headview

import f.m.o
import f.m.x

class PdfListViewModel : x() {
    private val _paths = o<List<String>>()
    /**
     * Returns the same _paths instance on every call, not a copy.
     */
    public fun getPaths(): o<List<String>> {
        return _paths
    }

    /**
     * _paths.h receives emptyList() during construction, before getPaths() can be called.
     */
    init {
        _paths.h(emptyList())
    }
}
