/*
 * Wraps putFile as a channel producer that emits the object name once on success and then closes,
 * or closes with an AliYunException on failure.
 */
package app.aliyun.oss

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import exception.AliYunException

suspend fun ProducerScope<String>.putFileFlow(
    objectName: String,
    needUrl : Boolean,
    isSecond : Boolean,
    imageData : ByteArray?,
    imagePath : String?) {
    putFile(
        objectName,
        needUrl,
        isSecond,
        imageData,
        imagePath,
        {   trySend(objectName)
            close()
        },
        {   close(AliYunException("putFile failed"))  }
    )
    // Holds the producer open until one of the upload callbacks closes the channel.
    awaitClose()
}
