/*
 * Binding flags are Ints rather than Booleans, using the 0 and 1 values documented below.
 */
package com.belvoria.whchat.bean

data class BindQQAndWX(
    val mobile: String, //手机号
    val is_bind_wx: Int, //是否绑定微信：0-未绑定，1-已绑定
    val is_bind_qq: Int //是否绑定QQ：0-未绑定，1-已绑定
)
