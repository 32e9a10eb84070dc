/*
 * Exposes a one-entry list of page names that holds only "MainActivity".
 */
package com.peltelin.driver.gray

class GrayWhitePages {
    companion object {
        private const val HOME_PAGE = "MainActivity"

        @JvmStatic
        val whitePages = listOf(
            HOME_PAGE
        )
    }
}
