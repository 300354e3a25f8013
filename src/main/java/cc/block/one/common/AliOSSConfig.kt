package cc.block.one.common

import cc.block.one.MainApplication
import cc.block.one.subscribers.SubscriberOnNextListener
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.File
import java.io.IOException

/**
 * Uploads the Q&A photos. Each file goes as a multipart POST (fields "name" and "file") to the API
 * domain's /api/v3/upload, which stores it under OSS_URL/<name> and answers
 * {"code":0,"data":{"url":"..."}}.
 */
class AliOSSConfig private constructor() {
    private val client = OkHttpClient()

    val OSS_URL: String
        get() = MainApplication.getInstance().getDomainName() + "/oss"

    /**
     * Runs on the calling thread; the callback gets the stored file's URL, or the failure.
     */
    fun uploadFile(filePath: String, objectName: String, callback: SubscriberOnNextListener<Any>) {
        val file = File(filePath)
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("name", objectName)
                .addFormDataPart("file", file.name, RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build()
        val request = Request.Builder().url(MainApplication.getInstance().getDomainName() + "/api/v3/upload").post(body).build()
        try {
            client.newCall(request).execute().use { response ->
                val text = response.body()?.string()
                if (!response.isSuccessful || text == null) {
                    callback.onError(IOException("upload failed: " + response.code()))
                    return
                }
                val json = JsonParser().parse(text) as JsonObject
                callback.onNext(json.getAsJsonObject("data").get("url").asString)
            }
        } catch (e: Exception) {
            callback.onError(e)
        }
    }

    companion object {
        private val shared by lazy { AliOSSConfig() }

        @JvmStatic
        fun getInstance(): AliOSSConfig = shared
    }
}
