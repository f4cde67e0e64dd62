/*
 * Query input naming one class course by its id, held as a string.
 */
package com.rendatra.kunpeng.rpc.train.dto

import java.io.Serializable

class MgrTrainQueryPrameter : Serializable{

    /**班级训练id*/
    var classCourseId: String? = null

}
