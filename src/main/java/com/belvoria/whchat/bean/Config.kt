package com.belvoria.whchat.bean

import java.io.Serializable

/**
 * config
 */
data class Config(val is_update: Int, val giftVersion: String, val giftDownloadUrl: String,
                  val updateInfo: UpdateInfo, val uid: Int, val commonUploadDir:String,
                  val yx_token: String, val imagePercent: String, val imagePercentShow: String,
                  val memberId: Int, val withdrawMin: Float, val integralToRmb:Int,val withdrawMax: Float,
                  val thumbH:String,val thumbW: String,val uploadFileSize:String,
                  val uploadFileType: String,val uploadImageSize: String,val uploadImageType: String,
                  val waterImg: String,val waterPos : String,val waterShow: String, val waterTran: String): Serializable
