package com.alvarex.aiartgeneratoraiyearbook.ui

/**
 * Sorts newest first: arguments are swapped so larger lastModify values come before smaller ones.
 */
class InspirationByLastModifyDescending<T> : kotlin.Comparator<Any> {
    /**
     * Throws ClassCastException if either element is not an InspirationModel.
     */
    override fun compare(a: Any, b: Any): Int =

        compareValues(
            (b as MainActivity.InspirationModel).lastModify,
            (a as MainActivity.InspirationModel).lastModify
        )
}
