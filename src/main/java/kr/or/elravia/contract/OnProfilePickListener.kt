/*
 * Camera, picture and basic image callbacks fired by ProfileBottomSheetDialog's three buttons.
 */
package kr.or.elravia.contract

interface OnProfilePickListener {
    fun onCameraClick()
    fun onPictureClick()
    fun onBasicClick()
}
