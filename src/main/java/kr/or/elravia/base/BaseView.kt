/*
 * Declares toast, error and progress show/hide callbacks a view implements.
 */
package kr.or.elravia.base

interface BaseView {
    fun showToast(msg : String)
    fun onError(msg : String)
    fun showProgress()
    fun hideProgerss()
}
