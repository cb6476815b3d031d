/*
 * Holds app-wide constants: the server base address, an app type number and topic strings.
 */
package kr.or.elravia.utils

// 앱 상수
object Constants {
    const val SERVER_MAIN_URL = "https://server.example/"


    const val APP_TYPE = 2
    const val NOTI_TOPIC_ALL = "T-2"
    const val NOTI_TOPIC_PERSNAL = "M-"
}
