/*
 * Orders inspiration items by lastModify, newest first, by comparing b against a.
 */
package com.alvarex.aiartgeneratoraiyearbook.ui

class InspirationByLastModifyDescending : Comparator<MainActivity.InspirationModel> {
    override fun compare(a: MainActivity.InspirationModel, b: MainActivity.InspirationModel): Int =
        compareValues(b.lastModify, a.lastModify)
}
