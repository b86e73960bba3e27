/*
 * Holds room and user result lists together with Int paging fields nowPage and isDataEnd.
 */
package com.belvoria.whchat.bean

data class SearchLisData(val room_list: List<RoomBean>, val user_list: List<User>, val nowPage: Int, val user_code: Int, val room_code: Int, val isDataEnd: Int)
