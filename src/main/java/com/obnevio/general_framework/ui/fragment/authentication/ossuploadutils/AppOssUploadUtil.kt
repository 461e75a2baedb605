/*
 * Uploads local files to Alibaba Cloud OSS with STS token credentials kept in one shared instance,
 * and reports each outcome to a CallbackOss with the UPLOAD_* codes. Callers set a token bean and
 * a callback first; ossUploadImg and ossUploadRecoder each send one file, while uploadFiles sends
 * a list one file at a time, starting each next upload from the previous one's success callback.
 * The OSS client is built from the token on first use and then reused. Any failed upload clears
 * both the token and the client, so later calls report UPLOAD_TIME_OUT until a new token is set.
 * clearTask cancels the most recently started upload.
 */
package com.obnevio.general_framework.ui.fragment.authentication.ossuploadutils

import android.text.TextUtils
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.obnevio.general_framework.App
import com.obnevio.general_framework.bean.StsTokenBean
import com.obnevio.general_framework.util.Tools
import com.galvolor.base.util.ToastUtil
import me.jessyan.autosize.utils.LogUtils
import java.io.File

/**
 * The constructor is private, so the only instance is the one handed out by get().
 */
class AppOssUploadUtil private constructor() {

    private val TAG = javaClass.name
    /**
     * Built only when null, so it keeps the credentials it was first built with until a failed
     * upload sets it back to null.
     */
    private var oss: OSS? = null
    internal var filePath: String? = null
    /**
     * Overwritten by every upload start, so it only ever refers to the latest task; clearTask acts
     * on this one.
     */
    private var ossAsyncTask: OSSAsyncTask<*>? = null
    internal var callbackOss: CallbackOss? = null
    private var pathResult: MutableList<String>? = null//执行上传文件顺序回调

    /**
     * Every upload method checks this first, and a null token is reported as UPLOAD_TIME_OUT;
     * failure handlers set it to null.
     */
    private var tokenBean: StsTokenBean? = null


    companion object {
        /**
         * These codes are passed as the first argument of every CallbackOss method.
         */
        val UPLOAD_FAILED: Int = 0//上传失败
        val UPLOAD_SUCCESS: Int = 1//上传成功
        val UPLOAD_TIME_OUT: Int = 2//上传失败-token过期
        var recordstartTime = "" //开始时间
        var recordendTime = "" //结束时间
        var recordorderId = "" //订单id
        var recordvoiceLength = ""//录音长度
        var recordfileSize = ""//文件大小
        /**
         * Written only by a successful recording upload, as the object key without a leading
         * slash.
         */
        var recordfileUrl = ""//上传地址

        private var instance: AppOssUploadUtil? = null
            /**
             * Creates the instance on first read, so get() below never meets a null.
             */
            private get() {
                if (field == null) {
                    field = AppOssUploadUtil()
                }
                return field
            }

        fun get(): AppOssUploadUtil {
            return instance!!
        }
    }

    /**
     * uploadOssSuccess carries image results, recording failures and the no-token case for both
     * single uploads; uploadOssResult carries the end of a batch; uploadOssRecoderSuccess is
     * called only for a successful recording upload.
     */
    interface CallbackOss {
        fun uploadOssSuccess(callback: Int, msg: String, path: String)//单个文件上传结果
        fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?)//返回所有文件顺序
        fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String)//录音上传回调
    }


    /**
     * Must be called before any upload, and again after a failure, because failures clear the
     * stored token.
     */
    fun setSTSTokenBean(bean: StsTokenBean) {
        tokenBean = bean
    }

    fun getSTSTokenBean(): StsTokenBean? {
        return tokenBean
    }

    fun setFilePath(filePath: String) {
        this.filePath = filePath
    }

    fun setCallbackOss(callbackOss: CallbackOss?) {
        this.callbackOss = callbackOss
    }


    /**
     * 图片上传
     */
    fun ossUploadImg(uploadFilePath: String) {
        // With no token the whole block is skipped and the run branch at the end reports
        // UPLOAD_TIME_OUT.
        tokenBean?.let {
            LogUtils.d("tokenBean：$tokenBean")
            //本地文件的上传路径
            val file = File(uploadFilePath)
            var fileName = file.path
            fileName = fileName.substring(fileName.lastIndexOf("/") + 1)
            // lastIndexOf returns -1 when "Pictures" is absent, so i becomes 7 and the check below
            // rejects it; the offset 8 is the length of
            // "Pictures", so the suffix keeps its leading separator.
            var i = uploadFilePath.lastIndexOf("Pictures") + 8
            // Also rejects a path that ends in "Pictures", where i equals the length and nothing
            // follows to name the object.
            if (i >= 8 && i < uploadFilePath.length) {
                // Example: "/storage/emulated/0/Pictures/app/a.jpg" with env "dev" gives
                // "dev/app/a.jpg".
                val targetPath =
                    tokenBean?.env + uploadFilePath.substring(uploadFilePath.lastIndexOf("Pictures") + 8)
                LogUtils.d("${TAG}:targetPath$targetPath")
                val put =
                    PutObjectRequest(tokenBean?.bucketCredentials, targetPath, uploadFilePath)
                val metadata = ObjectMetadata()
                // Every image is sent with this content type, whatever its file extension.
                metadata.contentType = "image/jpg"
                put.metadata = metadata
                //设置上传进度回调
                put.progressCallback =
                    OSSProgressCallback { _, currentSize, totalSize ->
                        LogUtils.d("PutObject currentSize: $currentSize totalSize: $totalSize")
                    }

                // The client is created once and reused across uploads until a failure resets it.
                if (oss == null) {
                    val credentialProvider = OSSStsTokenCredentialProvider(
                        tokenBean?.accessKey, tokenBean?.secretKey, ""
                    )
                    oss = OSSClient(App.CONTEXT, tokenBean?.endPoint, credentialProvider)
                }
                //进行异步上传
                ossAsyncTask = oss?.asyncPutObject(
                    put,
                    object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                        override fun onSuccess(
                            request: PutObjectRequest,
                            result: PutObjectResult
                        ) {
                            //上传成功的回调
                            LogUtils.e("${"上传OSS完成："}${targetPath}")
                            // Drops everything up to the first slash, the env prefix, so
                            // "dev/app/a.jpg" becomes "app/a.jpg", reported below as "/app/a.jpg".
                            val ossAddress =
                                targetPath.substring(targetPath.indexOf("/") + 1, targetPath.length)

                            callbackOss?.uploadOssSuccess(UPLOAD_SUCCESS, "", "/$ossAddress")

                        }

                        override fun onFailure(
                            request: PutObjectRequest, clientExcepion: ClientException?,
                            serviceException: ServiceException?
                        ) {
                            // A client exception's message wins; otherwise a service exception
                            // gives a fixed server error text, and with neither a generic network
                            // hint is used.
                            var msg =
                                if (clientExcepion != null) {
                                    // 客户端异常，如网络异常等
                                    clientExcepion.printStackTrace()
                                    clientExcepion.message.toString()

                                } else if (serviceException != null) {
                                    //服务器异常
                                    "服务器异常"
                                } else {
                                    "上传失败请检查网络"
                                }

                            // Clearing both forces the next call to be given a new token and to
                            // build a new client.
                            tokenBean = null
                            oss = null
                            // This exact error code is reported as an expired token; every other
                            // failure is UPLOAD_FAILED.
                            if ("InvalidaccessKey" == serviceException?.errorCode) {
                                callbackOss?.uploadOssSuccess(UPLOAD_TIME_OUT, msg, "")
                            } else {
                                callbackOss?.uploadOssSuccess(UPLOAD_FAILED, msg, "")
                            }
                            //上传失败的回调
                            LogUtils.e("${"上传OSS失败"}${targetPath}${" ——msg="}${msg}")
                        }
                    })

            } else {
                // Reached when the path has no "Pictures" segment or nothing after it; no callback
                // is made in this case.
                ToastUtil.show("图片地址异常，请稍后重试!!")
            }


        } ?: kotlin.run {
            // Reached only when no token is set.
            callbackOss?.uploadOssSuccess(UPLOAD_TIME_OUT, "上传失败", "")
        }
    }


    /**
     * 录音上传
     */
    fun ossUploadRecoder(uploadFilePath: String) {
        // Same flow as ossUploadImg, but the key is cut after "files", the local file is deleted
        // on success, and any path is accepted.
        tokenBean?.let {
            LogUtils.d("tokenBean：$tokenBean")
            //本地文件的上传路径
            val file = File(uploadFilePath)
            val fileName = file.path

            //生成地址
            var targetPath: String = ""
            try {
                // lastIndexOf gives -1 when "files" is absent, so the cut then starts at index 4;
                // only a path shorter than that throws and falls back to env plus "/" plus the
                // whole path.
                targetPath =
                    tokenBean?.env + uploadFilePath.substring(uploadFilePath.lastIndexOf("files") + 5)
            } catch (e: Exception) {
                //oss地址配置失败时兼容
                targetPath = tokenBean?.env + "/" + uploadFilePath
            }


            LogUtils.d("${TAG}:targetPath$targetPath")
            val put =
                PutObjectRequest(tokenBean?.bucketCredentials, targetPath, uploadFilePath)
            val metadata = ObjectMetadata()
            // Recordings are sent as generic binary data.
            metadata.contentType = "application/octet-stream"
            put.metadata = metadata
            //设置上传进度回调
            put.progressCallback =
                OSSProgressCallback { _, currentSize, totalSize ->
                    LogUtils.d("PutObject currentSize: $currentSize totalSize: $totalSize")
                }

            if (oss == null) {
                val credentialProvider = OSSStsTokenCredentialProvider(
                    tokenBean?.accessKey,
                    tokenBean?.secretKey,
                    ""
                )
                oss = OSSClient(App.CONTEXT, tokenBean?.endPoint, credentialProvider)
            }
            //进行异步上传
            ossAsyncTask = oss?.asyncPutObject(
                put,
                object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(
                        request: PutObjectRequest,
                        result: PutObjectResult
                    ) {
                        //上传成功的回调
                        LogUtils.e("${"上传OSS完成："}${targetPath}")
                        //删除本地文件
                        Tools.deleteFile(fileName)
                        // Example: env "dev" and "/data/files/rec/a.amr" give targetPath
                        // "dev/rec/a.amr" and ossAddress "rec/a.amr".
                        val ossAddress =
                            targetPath.substring(targetPath.indexOf("/") + 1, targetPath.length)
                        // Stored without the leading slash, while the callback below gets it with
                        // one.
                        recordfileUrl = ossAddress
                        // Only success uses the recording callback; failures and the no-token case
                        // go through uploadOssSuccess.
                        callbackOss?.uploadOssRecoderSuccess(UPLOAD_SUCCESS, "", "/$ossAddress")
                    }

                    override fun onFailure(
                        request: PutObjectRequest, clientExcepion: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        var msg =
                            if (clientExcepion != null) {
                                // 客户端异常，如网络异常等
                                clientExcepion.printStackTrace()
                                clientExcepion.message.toString()

                            } else if (serviceException != null) {
                                //服务器异常
                                "服务器异常"
                            } else {
                                "上传失败请检查网络"
                            }

                        // As with images, a failure drops the token and client, so the next upload
                        // needs setSTSTokenBean first.
                        tokenBean = null
                        oss = null
                        if ("InvalidaccessKey" == serviceException?.errorCode) {
                            callbackOss?.uploadOssSuccess(UPLOAD_TIME_OUT, msg, "")
                        } else {
                            callbackOss?.uploadOssSuccess(UPLOAD_FAILED, msg, "")
                        }
                        //上传失败的回调
                        LogUtils.e("${"上传OSS失败"}${targetPath}${" ——msg="}${msg}")
                    }
                })

        } ?: kotlin.run {
            // Reached only when no token is set.
            callbackOss?.uploadOssSuccess(UPLOAD_TIME_OUT, "上传失败", "")
        }
    }


    /**
     * 上传多个文件
     */
    fun uploadFiles(urls: MutableList<String>) {
        // The same list is reused and cleared per batch, so a list handed to an earlier
        // uploadOssResult call is emptied when a new batch starts.
        if (pathResult == null) {
            pathResult = ArrayList()
        } else if (pathResult != null) {
            pathResult?.clear()
        }
        // The caller's list is consumed in place: each handled entry is removed from it.
        ossUploadFiles(urls)
    }

    /**
     * Recursive step: each call handles urls[0] and calls itself again once that entry is skipped
     * or its upload succeeds, so only one upload runs at a time.
     */
    private fun ossUploadFiles(urls: MutableList<String>) {
        //先检测是否还存在
        if (urls.size <= 0) {
            // An empty list, including one given empty from the start, reports success with every
            // key gathered so far.
            callbackOss?.uploadOssResult(UPLOAD_SUCCESS, "", pathResult)
            return
        }
        //取开头的元素
        val uploadFilePath: String = urls[0]

        //判断是否为空
        if (TextUtils.isEmpty(uploadFilePath)) {
            //去掉当前元素，继续上传剩余文件
            urls.removeAt(0)
            // Blank entries are dropped without an upload and add nothing to pathResult.
            ossUploadFiles(urls)
            return
        }
        val file = File(uploadFilePath)
        if (!file.exists()) {
            //去掉当前元素，继续上传剩余文件
            urls.removeAt(0)
            // Missing files are skipped the same way, so the result list can be shorter than the
            // input.
            ossUploadFiles(urls)
            return
        }


        val fileName = file.path
        // Example: "/data/files/img/b.jpg" with env "dev" gives "dev/img/b.jpg"; the key is cut
        // after "files", unlike ossUploadImg.
        val targetPath =
            tokenBean?.env + fileName.substring(fileName.lastIndexOf("files") + 5)
        LogUtils.d("${TAG}:targetPath$targetPath")
        val put =
            PutObjectRequest(tokenBean?.bucketCredentials, targetPath, uploadFilePath)
        val metadata = ObjectMetadata()
        metadata.contentType = "image/jpg"
        put.metadata = metadata
        //设置上传进度回调
        put.progressCallback =
            OSSProgressCallback { _, _, _ -> }

        // The token is checked per file, so a batch stops if the token is gone at any step.
        tokenBean?.let {
            if (oss == null) {
                val credentialProvider = OSSStsTokenCredentialProvider(
                    it.accessKey, tokenBean?.secretKey, ""
                )
                oss = OSSClient(App.CONTEXT, tokenBean?.endPoint, credentialProvider)
            }
            //进行异步上传
            ossAsyncTask = oss?.asyncPutObject(
                put,
                object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(
                        request: PutObjectRequest,
                        result: PutObjectResult
                    ) {
                        //上传成功的回调
                        LogUtils.e("${"上传OSS完成："}${targetPath}")
                        val ossAddress =
                            targetPath.substring(targetPath.indexOf("/") + 1, targetPath.length)
                        // Keys are added in upload order without a leading slash, so pathResult
                        // follows the order of the uploaded input entries.
                        pathResult?.add(ossAddress)

                        //删除本地文件
                        Tools.deleteFile(fileName)

                        //去掉已上传的元素，继续上传剩余文件
                        urls.removeAt(0)
                        // Removing first keeps index 0 pointing at the next file for the recursive
                        // call.
                        ossUploadFiles(urls)
                    }

                    override fun onFailure(
                        request: PutObjectRequest, clientExcepion: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        var msg =
                            if (clientExcepion != null) {
                                // 客户端异常，如网络异常等
                                clientExcepion.printStackTrace()
                                clientExcepion.message.toString()

                            } else if (serviceException != null) {
                                //服务器异常
                                "服务器异常"
                            } else {
                                "上传失败请检查网络"
                            }

                        // A failure stops the batch: the failed entry and those after it stay in
                        // urls, and the result is reported as null.
                        tokenBean = null
                        oss = null
                        // Same expired-token check as the single uploads, but reported through
                        // uploadOssResult.
                        if ("InvalidaccessKey" == serviceException?.errorCode) {
                            callbackOss?.uploadOssResult(UPLOAD_TIME_OUT, msg, null)
                        } else {
                            callbackOss?.uploadOssResult(UPLOAD_FAILED, msg, null)
                        }
                        //上传失败的回调
                        LogUtils.e("${"上传OSS失败"}${targetPath}${" ——msg="}${msg}")
                    }
                })
        } ?: kotlin.run {
            // Also reached in the middle of a batch if an earlier step cleared the token.
            callbackOss?.uploadOssResult(UPLOAD_TIME_OUT, "上传失败", null)
        }


    }

    /**
     * 清除异常任务
     */
    fun clearTask() {
        // Only the latest task is held, so in a batch this is the upload of the current file.
        ossAsyncTask?.let {
            if (!it.isCanceled)
                it.cancel()
        }
    }
}
