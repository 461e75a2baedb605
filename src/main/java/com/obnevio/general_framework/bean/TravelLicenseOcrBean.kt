package com.obnevio.general_framework.bean

/**
 *<pre>
 * 描述：行驶证ocr识别数据结构
</pre> *
 */

data class TravelLicenseOcrBean(
    val addr: String,   //地址
    val appprovedPassengerCapacity: String,
    val approvedLoad: String,      //批准载重
    val backPlateNum: String,     //挂车号牌
    val engineNum: String,
    val fileNo: String,
    val grossMass: String,
    val inspectionRecord: String,
    val issueDate: String,       //发证日期
    val model: String,      //品牌型号
    val overallDimension: String,    //外廓尺寸
    val owner: String,
    val plateNum: String,      //号码牌照
    val registerDate: String,    //注册日期
    val tractionMass: String,      //准牵引质量
    val unladenMass: String,      //整备质量
    val useCharacter: String,     //使用性质
    val vehicleType: String,   //车辆类型
    val vin: String       //车辆识别代码
)
