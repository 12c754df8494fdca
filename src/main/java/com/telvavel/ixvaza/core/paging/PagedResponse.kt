/*
 * Holds one page of API results with its paging counts, and works out whether more pages remain
 * and which raw API page index to fetch next.
 */
package com.telvavel.ixvaza.core.paging

data class PagedResponse<out T>(val metadata: Metadata, val pageData: List<T>) {

    /**
     * Compares the items up to and including this page against the total; e.g. mapped page 1, 10
     * per page, 10 items and total 25 give 20 < 25, so true.
     */
    val hasNext
        get() = metadata.currentPage * metadata.itemsPerPage + pageData.size < metadata.total

    val nextApiPageIndex
        get() = metadata.realCurrentPage + 1

    class Metadata(val total: Int, val itemsPerPage: Int, internal val realCurrentPage: Int, pageMapper: (Int) -> Int) {
        val currentPage = pageMapper(realCurrentPage)

        override fun equals(other: Any?): Boolean = if(other !is Metadata) false else {
            total == other.total && itemsPerPage == other.itemsPerPage && realCurrentPage == other.realCurrentPage && currentPage == other.currentPage
        }

        override fun hashCode(): Int = ((total * 31 + itemsPerPage) * 31 + realCurrentPage) * 31 + currentPage
    }
}
