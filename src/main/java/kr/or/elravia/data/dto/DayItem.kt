/*
 * Pairs a Joda-Time DateTime with a boolean isOn flag.
 */
package kr.or.elravia.data.dto

import org.joda.time.DateTime

data class DayItem(val dateTime: DateTime, val isOn: Boolean)
