/*
 * Picks a single image through PicSelectBuilder, then uploads selected media with GAIOSSUtil and
 * writes the returned remote paths back onto each LocalMedia through ossPath and
 * ossVideoCoverPath. selectImgAndUpload drives the picker and passes its result to uploadImages
 * inside the fragment's lifecycle scope. uploadImages handles either one video or a list of
 * images. For a video it sends the cover via uploadFiles and then the file via uploadVodFile. For
 * images it skips any item that already has an ossPath, and it returns false when any upload
 * fails.
 */
package com.allarel.dawn.aigc.picselect.lib.utils

import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.utils.oss.GAIOSSUtil
import com.allarel.dawn.aigc.picselect.PicSelectBuilder
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.fork.isSingleSelectPreview
import com.luck.picture.lib.fork.ossPath
import com.luck.picture.lib.fork.ossVideoCoverPath
import kotlinx.coroutines.launch

class PicUploadUtils {
    companion object {
        /**
         * Sets up a compressed pick of one image with no camera entry; block receives the first
         * picked item once uploadImages has returned.
         */
        fun selectImgAndUpload(fragment: BaseFragment, block: (LocalMedia) -> Unit) {
            PicSelectBuilder()
                .setChooseMode(SelectMimeType.ofImage())
                .setCompressAble(true)
                .setParamBlock {
                    it.setSelectionMode(1)
                        .isDirectReturnSingle(true)
                        .isSingleSelectPreview(true)
                        .setMaxSelectNum(1)
                        .isDisplayCamera(false)
                }
                .setFragment(fragment)
                .setResultBlock { it ->
                    if (it.isNotEmpty()) {
                        try {
                            fragment.showBlackTipLoading()
                            // Runs in lifecycleScope so the suspend upload is tied to the
                            // fragment's lifecycle.
                            fragment.lifecycleScope.launch {
                                uploadImages(it)
                                block(it[0])
                            }
                        } catch (throwable: Throwable) {
                            throwable.printStackTrace()
                        }
                    }
                }
                .build()
        }

        suspend fun uploadImages(medias: List<LocalMedia>?) : Boolean {
            // Null and empty input both count as success, since there is nothing to upload.
            medias?: return true
            if (medias.isNullOrEmpty()){
                return true
            }

            val needUploadMedias = arrayListOf<LocalMedia>()
            val needUploadPath = arrayListOf<String>()
            var needUploadVideoPath: String? = ""
            // Only the first item's mime type picks the branch; when it is a video, any further
            // items are not uploaded.
            if (PictureMimeType.isHasVideo(medias[0].mimeType)) {
                if (medias[0].ossPath.isNullOrEmpty()) {
                    needUploadVideoPath = medias[0].availablePath
                }
                //把封面也上传
                if (medias[0].ossVideoCoverPath.isNullOrEmpty() && !medias[0].videoThumbnailPath.isNullOrEmpty()) {
                    needUploadPath.add(medias[0].videoThumbnailPath)
                }
                needUploadMedias.add(medias[0])
            } else {
                medias.forEach { localMedia ->
                    if (localMedia.ossPath.isNullOrEmpty()) {
                        needUploadMedias.add(localMedia)
                        needUploadPath.add(localMedia.availablePath)
                    }
                }
            }
           if (needUploadMedias.size > 0) {
                val result = GAIOSSUtil.uploadFiles(
                    path = needUploadPath,
                )
               // Paths and medias were appended in pairs, so in the image branch the same index
               // lines them up. In the video branch the only possible path is the cover, which
               // belongs to needUploadMedias[0]. A path missing from successPathMap is skipped,
               // which leaves that field empty.
               for (index in needUploadPath.indices) {
                   if (PictureMimeType.isHasVideo(medias[0].mimeType)) {
                       needUploadMedias[0].ossVideoCoverPath = result.successPathMap[needUploadPath[index]] ?: continue
                   } else {
                       needUploadMedias[index].ossPath = result.successPathMap[needUploadPath[index]] ?: continue
                   }
                }
               // Example: with three images where the second fails, the first and third get an
               // ossPath and the call returns false; a later call uploads only the second, because
               // filled items are skipped.
               if (result.successPath.size != needUploadPath.size) {
                   return false;
               }
            }
            // The video file is sent after its cover, and only when it had no ossPath yet.
            if (!needUploadVideoPath.isNullOrEmpty()) {
                val videoResult = GAIOSSUtil.uploadVodFile(path = needUploadVideoPath)
                if (!videoResult.success) {
                    return false;
                }
                medias[0].ossPath = videoResult.successPathMap[needUploadVideoPath]
            }
            return true
        }
    }
}
