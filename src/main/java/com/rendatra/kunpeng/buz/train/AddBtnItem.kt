package com.rendatra.kunpeng.buz.train

import com.rendatra.kunpeng.rpc.content.dto.ImageRespContentPayload

/**
 * 上传多媒体资源时的添加按钮item
 */
class AddBtnItem(var imageRespPayload: ImageRespContentPayload) : ImageRespItem()
