/*
 * Copies one file into a directory, creating the directory if needed, and returns the new file or
 * null.
 */
package fileutil

import java.io.File
import java.io.FileOutputStream

object FileCopyUtils {

    fun copyFile(sourceFile: File, copyToPath: String): File? {
        return try {
            // A missing source or an empty destination path yields null without touching the disk.
            if (!sourceFile.exists() || copyToPath.isEmpty()) {
                return null
            }

            // 确保目标目录存在
            val targetDir = File(copyToPath)
            if (!targetDir.exists()) {
                targetDir.mkdirs()
            }

            // 处理文件名冲突
            var targetFile = File(targetDir, sourceFile.name)
            if (targetFile.exists()) {
                // On a name clash, the last six digits of the clock prefix the name. For example,
                // millis ending in 1234567 give 234567_report.pdf.
                val timestamp = (System.currentTimeMillis() % 1000000).toInt()
                targetFile = File(targetDir, "${timestamp}_${sourceFile.name}")
            }

            // 执行文件复制
            sourceFile.inputStream().use { input ->
                FileOutputStream(targetFile).use { output ->
                    input.copyTo(output)
                }
            }

            targetFile
        } catch (e: Exception) {
            null
        }
    }

}
