/*
 * Brackets an image save: startSave before it runs, and saveEnd with a nullable file afterwards.
 */
package com.zalnevik.agricultural.trade.user.listener

import java.io.File

interface SavePicListener {
    fun startSave()
    fun saveEnd(file: File?)
}
